/*
 * Tests a script interpreter by building command trees and evaluating them in one Scope, which
 * JUnit creates anew for each test method. call builds a q_2 from a command name and arguments,
 * value wraps strings in p_2 and numbers as doubles in g_2, and run evaluates the statements as
 * one e_2 block and returns the result's i() text. Names declared in one run stay visible in later
 * runs within the same test, which the loop test relies on. The last test drives the two hook maps
 * of a ValueHolder with functions made by the same scope.
 */
package app.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.android.gms.internal.measurement.c_2;
import com.google.android.gms.internal.measurement.e_2;
import com.google.android.gms.internal.measurement.g_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.measurement.p_2;
import com.google.android.gms.internal.measurement.q_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.TreeMap;

import messaging.Scope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tracking.EventEnvelope;

@RunWith(RobolectricTestRunner.class)
public class InterpreterTest {
    private final Scope scope = new Scope(new ValueHolder(29));

    /**
     * Lets a prebuilt node through unchanged; any other literal becomes p_2 when it is a String,
     * otherwise g_2 holding the number as a double, so call arguments can mix nodes, text and
     * numbers.
     */
    private static n_2 value(Object literal) {
        if (literal instanceof n_2) {
            return (n_2) literal;
        }
        return literal instanceof String ? new p_2((String) literal) : new g_2(((Number) literal).doubleValue());
    }

    private static q_2 call(String name, Object... arguments) {
        n_2[] nodes = new n_2[arguments.length];
        for (int index = 0; index < arguments.length; index++) {
            nodes[index] = value(arguments[index]);
        }
        return new q_2(name, Arrays.asList(nodes));
    }

    private static q_2 get(String name) {
        return call("GET", name);
    }

    /**
     * Wraps all statements in one e_2 block and evaluates it in the shared scope; the assertions
     * compare the text from i() on the result.
     */
    private String run(n_2... statements) {
        return scope.evaluateBlock(new e_2(Arrays.asList(statements))).i();
    }

    @Test
    public void bitwiseUsesThirtyTwoBitIntegers() {
        assertEquals("8", run(call("BITWISE_AND", 12, 10)));
        // 4294967297 is 2^32 + 1, which wraps to 1 as a 32-bit int, so 1 OR 2 gives 3.
        assertEquals("3", run(call("BITWISE_OR", 4294967297.0, 2)));
        assertEquals("4", run(call("BITWISE_XOR", 5, 1)));
        // 0.5 truncates to 0, and NOT 0 is -1.
        assertEquals("-1", run(call("BITWISE_NOT", 0.5)));
        // The shift count is taken modulo 32, so shifting by 33 is a shift by 1 and turns 1 into
        // 2.
        assertEquals("2", run(call("BITWISE_LEFT_SHIFT", 1, 33)));
        // The signed right shift keeps the sign: -8 shifted by 1 is -4.
        assertEquals("-4", run(call("BITWISE_RIGHT_SHIFT", -8, 1)));
        // The unsigned shift reads -1 as unsigned even with a count of 0, giving 4294967295
        // instead of -1.
        assertEquals("4294967295", run(call("BITWISE_UNSIGNED_RIGHT_SHIFT", -1, 0)));
    }

    @Test
    public void arithmeticJoinsStringsAndUpdatesVariables() {
        // A string operand makes ADD join text, so "a" plus 1 is a1.
        assertEquals("a1", run(call("ADD", "a", 1)));
        // Numbers turned into text keep plain decimal form with no exponent, both for 12345678.5
        // and for 0.0001.
        assertEquals("n=12345678.5 n=0.0001",
                run(call("ADD", call("ADD", "n=", 12345678.5), call("ADD", " n=", 0.0001))));
        // SUBTRACT converts the string "5" to a number, giving 2.
        assertEquals("2", run(call("SUBTRACT", "5", 3)));
        // MODULUS keeps the sign of the dividend: -7 mod 3 is -1.
        assertEquals("-1", run(call("MODULUS", -7, 3)));
        // -1 divided by 0 times 3 gives -Infinity rather than an error.
        assertEquals("-Infinity", run(call("DIVIDE", call("NEGATE", 1), call("MULTIPLY", 0, 3))));
        // POST_INCREMENT yields the old value of x, 1, while its ASSIGN raises x to 2, so the
        // joined result reads 1 2.
        assertEquals("1 2", run(call("VAR", "x"), call("ASSIGN", "x", 1),
                call("ADD", call("ADD", call("POST_INCREMENT", get("x"), call("ASSIGN", "x", call("ADD", get("x"), 1))), " "),
                        get("x"))));
    }

    @Test
    public void comparisonsAndLogic() {
        // EQUALS converts types, so "1" equals 1, while IDENTITY_EQUALS also compares type and
        // gives false.
        assertEquals("true", run(call("EQUALS", "1", 1)));
        assertEquals("false", run(call("IDENTITY_EQUALS", "1", 1)));
        // NULL and UNDEFINED are loosely equal but not identical.
        assertEquals("false", run(call("NOT_EQUALS", call("NULL"), call("UNDEFINED"))));
        assertEquals("true", run(call("IDENTITY_NOT_EQUALS", call("NULL"), call("UNDEFINED"))));
        // Two strings compare as text, while "10" against 9 is compared as a number, so 10 is
        // greater.
        assertEquals("true", run(call("GREATER_THAN", "b", "a")));
        assertEquals("true", run(call("LESS_THAN_EQUALS", 2, 2)));
        assertEquals("true", run(call("GREATER_THAN_EQUALS", "10", 9)));
        // AND returns its first falsy operand, 0, OR returns its first truthy one, x, and NOT of
        // the empty string is true.
        assertEquals("0", run(call("AND", 0, "x")));
        assertEquals("x", run(call("OR", "", "x")));
        assertEquals("true", run(call("NOT", "")));
    }

    @Test
    public void controlFlowAndFunctions() {
        // classify builds out from the SWITCH on n: case 1 appends a and falls through into case
        // 2, which appends b and then breaks; any other n reaches DEFAULT, which sets out to d,
        // and the IF then returns the text default.
        run(call("DEFINE_FUNCTION", "classify", call("QUOTE", "n"), call("VAR", "out"), call("ASSIGN", "out", ""),
                call("SWITCH", get("n"), call("QUOTE", 1, 2), call("QUOTE",
                        call("CASE", call("QUOTE", call("ASSIGN", "out", call("ADD", get("out"), "a")))),
                        call("CASE", call("QUOTE", call("ASSIGN", "out", call("ADD", get("out"), "b")), call("BREAK"))),
                        call("DEFAULT", call("QUOTE", call("ASSIGN", "out", "d"))))),
                call("IF", call("EQUALS", get("out"), "d"), call("QUOTE", call("RETURN", "default"))),
                call("RETURN", call("TERNARY", get("out"), get("out"), "none"))));
        // 1 falls through from the first case into the second, giving ab, while 2 enters at the
        // second case only and gives b.
        assertEquals("ab", run(call("classify", 1)));
        assertEquals("b", run(call("classify", 2)));
        assertEquals("default", run(call("classify", 3)));
        // APPLY calls the object's twice property with the array's elements as arguments, so v is
        // 21 and the result is 42.
        assertEquals("42", run(call("APPLY", call("CREATE_OBJECT", "twice", call("FN", call("NULL"), call("QUOTE", "v"),
                call("RETURN", call("MULTIPLY", get("v"), 2)))), "twice", call("CREATE_ARRAY", 21))));
        // Reading inner after the BLOCK that declared it gives the type undefined.
        assertEquals("undefined", run(call("BLOCK", call("VAR", "inner")), call("TYPEOF", get("inner"))));
    }

    @Test
    public void loops() {
        // These declarations are made in a separate run and stay in the scope for every later run
        // of this test.
        run(call("VAR", "sum", "keys", "i"), call("ASSIGN", "sum", 0), call("ASSIGN", "keys", ""), call("ASSIGN", "i", 0));
        // CONTINUE skips 2 and BREAK stops the loop at 5, so sum adds 1, 3 and 4 to reach 8.
        run(call("FOR_OF", "v", call("CREATE_ARRAY", 1, 2, 3, 4, 5), call("QUOTE",
                call("IF", call("EQUALS", get("v"), 2), call("QUOTE", call("CONTINUE"))),
                call("IF", call("EQUALS", get("v"), 5), call("QUOTE", call("BREAK"))),
                call("ASSIGN", "sum", call("ADD", get("sum"), get("v"))))));
        assertEquals("8", run(get("sum")));
        // FOR_IN_LET binds k to the keys a and b in that order, so keys becomes ab.
        run(call("FOR_IN_LET", "k", call("CREATE_OBJECT", "a", 1, "b", 2), call("QUOTE",
                call("ASSIGN", "keys", call("ADD", get("keys"), get("k"))))));
        assertEquals("ab", run(get("keys")));
        // FOR_LET runs i through 0 to 4, adding 10 to the earlier 8 for 18.
        run(call("FOR_LET", call("QUOTE", "i"), call("LESS_THAN", get("i"), 5),
                call("ASSIGN", "i", call("ADD", get("i"), 1)),
                call("QUOTE", call("ASSIGN", "sum", call("ADD", get("sum"), get("i"))))));
        assertEquals("18", run(get("sum")));
        run(call("WHILE", call("LESS_THAN", get("i"), 50), call("ASSIGN", "i", call("MULTIPLY", get("i"), 2)), n_2.n8,
                call("QUOTE", call("ASSIGN", "sum", call("ADD", get("sum"), 1)))));
        assertEquals("80 23", run(call("ADD", call("ADD", get("i"), " "), get("sum"))));
        // Assigning to the element name inside FOR_OF_CONST throws IllegalStateException, as the
        // name is bound as a constant.
        assertThrows(IllegalStateException.class,
                () -> run(call("FOR_OF_CONST", "c", "ab", call("QUOTE", call("ASSIGN", "c", 1)))));
    }

    @Test
    public void variablesObjectsArraysAndTypes() {
        // Setting index 2 on a one-element array grows it to length 3 with a hole, which prints as
        // nothing between the commas: a,,c.
        run(call("CONST", "limit", 3), call("VAR", "list"), call("ASSIGN", "list", call("CREATE_ARRAY", "a")),
                call("SET_PROPERTY", get("list"), 2, "c"), call("VAR", "box"), call("ASSIGN", "box", call("CREATE_OBJECT")),
                call("SET_PROPERTY", get("box"), "size", get("limit")));
        assertEquals("a,,c 3", run(call("ADD", call("ADD", get("list"), " "), call("GET_PROPERTY", get("list"), "length"))));
        // GET_PROPERTY reads back the 3 stored from limit, and GET_INDEX on a string returns the
        // character at that index, b.
        assertEquals("3 b", run(call("ADD", call("ADD", call("GET_PROPERTY", get("box"), "size"), " "),
                call("GET_INDEX", "abc", 1))));
        // Reassigning a CONST and setting a property on NULL both throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> run(call("ASSIGN", "limit", 4)));
        assertThrows(IllegalStateException.class, () -> run(call("SET_PROPERTY", call("NULL"), "x", 1)));
        // EXPRESSION_LIST yields its last value.
        assertEquals("2", run(call("EXPRESSION_LIST", 1, 2)));
        // TYPEOF gives object for NULL, boolean for the result of NOT, and function for an FN
        // value.
        String[] types = {"undefined", "object", "number", "string", "boolean", "function"};
        n_2[] values = {call("UNDEFINED"), call("NULL"), value(1), value("s"), call("NOT", 1),
                call("FN", call("NULL"), call("QUOTE"))};
        for (int index = 0; index < types.length; index++) {
            assertEquals(types[index], run(call("TYPEOF", values[index])));
        }
    }

    @Test
    public void unknownCommandsAndUndeclaredNamesAreRefused() {
        // An unknown command name and assigning to a name that was never declared throw
        // IllegalArgumentException with exactly these messages.
        assertEquals("Command not found: missing",
                assertThrows(IllegalArgumentException.class, () -> run(call("missing", 1))).getMessage());
        assertEquals("Attempting to assign undefined value ghost",
                assertThrows(IllegalArgumentException.class, () -> run(call("ASSIGN", "ghost", 1))).getMessage());
    }

    @Test
    public void hooksRunInKeyOrderAndRestoreTheEvent() {
        // The holder keeps two TreeMaps of hooks, primary and secondary; keys go in out of order
        // so the trail shows the order the hooks ran.
        ValueHolder hooks = new ValueHolder(28);
        TreeMap first = (TreeMap) hooks.primary;
        first.put(5, hook("b", 0));
        first.put(1, hook("a", 1));
        first.put(3, hook("x", 2));
        first.put(4, hook("y", "done"));
        ((TreeMap) hooks.secondary).put(1, hook("s", 2));
        EventEnvelope envelope = new EventEnvelope() {};
        envelope.event = new c_2(Collections.singletonMap("trail", new p_2("")));
        hooks.runCallbacks(scope, envelope);
        // The final trail abs has a before b, following keys 1 then 5 of the primary map, then s
        // from the secondary map, while the marks of the primary hooks returning 2 and done do not
        // appear.
        assertEquals("abs", ((c_2) envelope.event).parameters.get("trail").i());
    }

    /**
     * Evaluates an FN in the scope that appends mark to the event's trail property and then
     * returns result; the cast expects FN to evaluate to an o_2.
     */
    private o_2 hook(String mark, Object result) {
        return (o_2) scope.evaluate(call("FN", call("NULL"), call("QUOTE", "event"),
                call("SET_PROPERTY", get("event"), "trail", call("ADD", call("GET_PROPERTY", get("event"), "trail"), mark)),
                call("RETURN", result)));
    }
}
