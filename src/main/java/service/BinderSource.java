package service;

import android.os.IBinder;

/**
 * Supplies a binder.
 */
public interface BinderSource {
    IBinder getBinder();
}
