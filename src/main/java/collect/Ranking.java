package collect;

/** An ordering of selectable slices. */
public interface Ranking {
}
