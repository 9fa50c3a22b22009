package loading;

import android.net.Uri;

import java.io.IOException;

import source.LoadSpec;

/** Parses what was loaded from a uri; handed in by the caller. */
public interface Parser {
    Object parse(Uri uri, LoadSpec loadSpec) throws IOException;
}
