package playlist;

import loading.Parser;

/** Creates playlist parsers; handed in by the caller. */
public interface PlaylistParserFactory {
    Parser createParser();

    Parser createParserFor(MultivariantPlaylist multivariantPlaylist, MediaPlaylist previousPlaylist);
}
