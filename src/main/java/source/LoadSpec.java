package source;

/** Describes what a load reads; handed in by the caller and passed on to the parser. */
public interface LoadSpec {
}
