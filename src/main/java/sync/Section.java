package sync;

/** A unit of store upkeep run as one step. */
public interface Section {
    Object flushPending();
}
