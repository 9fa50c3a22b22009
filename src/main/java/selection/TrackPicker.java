package selection;

import collect.Ranking;

public final class TrackPicker {
    /** The ordering slices are ranked by; the app sets it. */
    public static Ranking ranking;

    private TrackPicker() {
    }
}
