package transport;

/** The reader of one program's map table, on that program's PID. */
public final class ProgramMapReader {
    public final TsStreamExtractor extractor;
    public final int pid;

    public ProgramMapReader(TsStreamExtractor extractor, int pid) {
        this.extractor = extractor;
        this.pid = pid;
    }
}
