package example;

import app.core2.ValueHolder;
import app.stream.MultiProtocolHandler;

import com.google.android.gms.internal.measurement.e_2;
import com.google.android.gms.internal.measurement.g_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.p_2;
import com.google.android.gms.internal.measurement.q_2;

import java.util.Arrays;

import messaging.Scope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's example: a caller's part for a few of the library's uses, under Robolectric, printing what they return. */
@RunWith(RobolectricTestRunner.class)
public class ReadmeExample {
    @Test
    public void run() throws Exception {
        // A status line read and written back.
        System.out.println("status line: " + MultiProtocolHandler.parseStatusLine("HTTP/1.1 404 Not Found"));

        // A script: var total = 0; for (item of [1, 2, 3]) total = total + item; total
        Scope scope = new Scope(new ValueHolder(29));
        n_2 script = new e_2(Arrays.asList(
                call("VAR", new p_2("total")),
                call("ASSIGN", new p_2("total"), new g_2(0.0)),
                call("FOR_OF", new p_2("item"), call("CREATE_ARRAY", new g_2(1.0), new g_2(2.0), new g_2(3.0)),
                        call("QUOTE", call("ASSIGN", new p_2("total"),
                                call("ADD", call("GET", new p_2("total")), call("GET", new p_2("item")))))),
                call("GET", new p_2("total"))));
        System.out.println("script total: " + scope.evaluateBlock((e_2) script).i());

        // A parameter string.
        ValueHolder params = new ValueHolder(new StringBuilder());
        params.addParam(5, "n");
        params.addParam("x", "m");
        System.out.println("parameters: " + params);
    }

    private static q_2 call(String command, n_2... arguments) {
        return new q_2(command, Arrays.asList(arguments));
    }
}
