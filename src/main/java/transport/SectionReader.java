package transport;

/** Gathers the sections on a PID for the payload reader it wraps. */
public final class SectionReader {
    public final ProgramMapReader payloadReader;

    public SectionReader(ProgramMapReader payloadReader) {
        this.payloadReader = payloadReader;
    }
}
