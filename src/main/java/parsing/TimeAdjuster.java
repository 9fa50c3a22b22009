package parsing;

/** Adjusts sample timestamps; handed in by the caller. */
public interface TimeAdjuster {
}
