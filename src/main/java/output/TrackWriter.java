package output;

import format.TrackFormat;

/** One track's output; handed in by the caller. */
public interface TrackWriter {
    void setFormat(TrackFormat format);
}
