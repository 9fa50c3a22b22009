/*
 * Memberless interface that types the entries Tracker keeps in its sparse array.
 */
package tracking;

public interface TrackerEntry {
}
