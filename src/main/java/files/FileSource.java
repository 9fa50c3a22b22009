package files;

/** Where a received file came from. */
public interface FileSource {
}
