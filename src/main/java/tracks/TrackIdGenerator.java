package tracks;

/** Hands out track ids, starting at the first id and stepping by the increment, with a format id for each. */
public final class TrackIdGenerator {
    private final int increment;
    private int trackId;

    public TrackIdGenerator(int firstTrackId, int increment) {
        this.increment = increment;
        this.trackId = firstTrackId - increment;
    }

    public void generateNewId() {
        trackId += increment;
    }

    public int getTrackId() {
        return trackId;
    }

    public String getFormatId() {
        return Integer.toString(trackId);
    }
}
