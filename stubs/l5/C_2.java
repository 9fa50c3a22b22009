// Stands in for a media library's utilities; a is the platform SDK level.
package l5;

import android.os.Build;

public final class C_2 {
    public static final int a = Build.VERSION.SDK_INT;

    private C_2() {}
}
