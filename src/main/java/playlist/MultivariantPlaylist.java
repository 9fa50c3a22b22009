package playlist;

/** A multivariant playlist; handed in by the caller. */
public interface MultivariantPlaylist {
}
