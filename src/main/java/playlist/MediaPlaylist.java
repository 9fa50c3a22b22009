package playlist;

/** A media playlist; handed in by the caller. */
public interface MediaPlaylist {
}
