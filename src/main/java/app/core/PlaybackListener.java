package app.core;

/** Receives playback events. */
public interface PlaybackListener {
}
