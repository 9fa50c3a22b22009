package availability;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.common.ConnectionResult;

/** Checks that the installed Play services package is at least a given version. */
public class AvailabilityChecker {
    public static final AvailabilityChecker instance = new AvailabilityChecker();

    static final String SERVICES_PACKAGE = "com.google.android.gms";

    /** Answers 0 when the installed version is at least minVersion, a non-zero code otherwise. */
    public int check(Context context, int minVersion) {
        try {
            long installed = context.getPackageManager().getPackageInfo(SERVICES_PACKAGE, 0).getLongVersionCode();
            return installed >= minVersion ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
        } catch (PackageManager.NameNotFoundException notInstalled) {
            return ConnectionResult.SERVICE_MISSING;
        }
    }
}
