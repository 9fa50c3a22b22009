package availability;

/** The process-wide availability checker that API clients share. */
public class AvailabilityService extends AvailabilityChecker {
    public static final AvailabilityService instance = new AvailabilityService();
}
