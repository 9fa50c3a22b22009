// Stands in for the services library's Handler bound to a looper.
package D5;

import android.os.Handler;
import android.os.Looper;

public class e_2 extends Handler {
    /** The kind picks one of the library class's roles; every kind posts alike here. */
    public e_2(Looper looper, int kind) {
        super(looper);
    }
}
