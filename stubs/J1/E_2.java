// Stands in for a media library's utilities; a is the platform SDK level.
package J1;

import android.os.Build;

public final class E_2 {
    public static final int a = Build.VERSION.SDK_INT;

    private E_2() {}
}
