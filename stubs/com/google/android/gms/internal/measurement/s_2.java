// Stands in for the measurement library's command handler entry and its loop, function and comparison helpers.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import messaging.Scope;

public final class s_2 {
    // The names this handler runs.
    public final ArrayList<E_2> a = new ArrayList<>();
    public final int b;

    public s_2(int handler) {
        this.b = handler;
        for (E_2 command : E_2.values()) {
            if (command.handler == handler) {
                a.add(command);
            }
        }
    }

    // Refuses a name this handler does not run.
    public void a(String name) {
        throw new IllegalArgumentException(String.format("Command not supported: %s", name));
    }

    // Runs the body once per item: a break ends the loop, a return leaves it with its control value.
    public static n_2 b(A_2 binding, Iterator<n_2> items, n_2 body) {
        while (items.hasNext()) {
            n_2 result = binding.a(items.next()).evaluateBlock((e_2) body);
            if (result instanceof h_2) {
                String control = ((h_2) result).b;
                if ("break".equals(control)) {
                    break;
                }
                if ("return".equals(control)) {
                    return result;
                }
            }
        }
        return n_2.i8;
    }

    // Builds a function from a name (a string, or anything else for none), a list of parameter
    // names and the statements of its body. A call runs the body in a child of the defining scope.
    public static o_2 c(Scope scope, List<n_2> arguments) {
        n_2 name = scope.evaluate(arguments.get(0));
        n_2 parameters = scope.evaluate(arguments.get(1));
        if (!(parameters instanceof e_2)) {
            throw new IllegalArgumentException("Function parameters must be a list");
        }
        e_2 parameterNames = (e_2) parameters;
        e_2 body = new e_2(arguments.subList(2, arguments.size()));
        return new o_2(name instanceof p_2 ? name.i() : null) {
            @Override
            public n_2 b(Scope callerScope, List<n_2> callArguments) {
                Scope callScope = scope.newChild();
                for (int index = 0; index < parameterNames.n(); index++) {
                    n_2 value = index < callArguments.size() ? callerScope.evaluate(callArguments.get(index)) : n_2.i8;
                    callScope.declare(parameterNames.k(index).i(), value);
                }
                n_2 result = callScope.evaluateBlock(body);
                if (result instanceof h_2 && "return".equals(((h_2) result).b)) {
                    return ((h_2) result).c;
                }
                return n_2.i8;
            }
        };
    }

    // Loose equality: null and undefined equal each other, booleans compare as numbers, a number
    // and a string compare as numbers, an object compares by its string form.
    public static boolean d(n_2 left, n_2 right) {
        if (left.getClass() == right.getClass()) {
            return d2_2.o(left, right);
        }
        boolean leftEmpty = left instanceof t_2 || left instanceof NullValue;
        boolean rightEmpty = right instanceof t_2 || right instanceof NullValue;
        if (leftEmpty || rightEmpty) {
            return leftEmpty && rightEmpty;
        }
        if (left instanceof f_2 || right instanceof f_2) {
            return d(left instanceof f_2 ? new g_2(left.f()) : left, right instanceof f_2 ? new g_2(right.f()) : right);
        }
        boolean leftPrimitive = left instanceof g_2 || left instanceof p_2;
        boolean rightPrimitive = right instanceof g_2 || right instanceof p_2;
        if (leftPrimitive && rightPrimitive) {
            return left.f().doubleValue() == right.f().doubleValue();
        }
        if (leftPrimitive != rightPrimitive) {
            return d(leftPrimitive ? left : new p_2(left.i()), rightPrimitive ? right : new p_2(right.i()));
        }
        return false;
    }

    // Runs the body once per value of an array, or per character of a string.
    public static n_2 e(A_2 binding, n_2 source, n_2 body) {
        List<n_2> values = new ArrayList<>();
        if (source instanceof e_2) {
            values = ((e_2) source).v();
        } else if (source instanceof p_2) {
            for (char character : source.i().toCharArray()) {
                values.add(new p_2(String.valueOf(character)));
            }
        } else {
            throw new IllegalArgumentException("Non-iterable type in for...of loop.");
        }
        return b(binding, values.iterator(), body);
    }

    // Less than: two strings compare by text, anything else by number (NaN is never less).
    public static boolean f(n_2 left, n_2 right) {
        if (isText(left) && isText(right)) {
            return left.i().compareTo(right.i()) < 0;
        }
        return left.f() < right.f();
    }

    // Less than or equal, by the same rules.
    public static boolean g(n_2 left, n_2 right) {
        if (isText(left) && isText(right)) {
            return left.i().compareTo(right.i()) <= 0;
        }
        return left.f() <= right.f();
    }

    // Strings and objects compare by their string form.
    private static boolean isText(n_2 value) {
        return value instanceof p_2 || value instanceof i_2 || value instanceof o_2;
    }
}
