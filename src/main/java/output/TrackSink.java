package output;

/** Receives the tracks an extractor finds; handed in by the caller. */
public interface TrackSink {
    TrackWriter track(int id, int type);
}
