package manifest;

import java.util.List;

/** A parsed manifest that can be cut down to the given stream keys; handed in by the caller. */
public interface Manifest {
    Object filter(List streamKeys);
}
