package safety;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps code that failed switched off: an instance stands for its class. */
public final class CrashGuard {
    /** The throwable that disabled each class. */
    private static final Map<Class<?>, Throwable> failures = new ConcurrentHashMap<>();

    private CrashGuard() {
    }

    /** Records the throwable and disables the named class, or the class of the named instance. */
    public static void report(Object target, Throwable error) {
        failures.put(classOf(target), error);
    }

    public static boolean isDisabled(Object target) {
        return failures.containsKey(classOf(target));
    }

    private static Class<?> classOf(Object target) {
        return target instanceof Class ? (Class<?>) target : target.getClass();
    }
}
