package media;

/** The player whose events are reported. */
public interface Player {
}
