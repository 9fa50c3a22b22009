// Stands in for a media library's binary search seek result.
package n2;

public final class h_2 {
    /** 0: target in this frame, -1: target before, -2: target after. */
    public final int type;
    public final long timestampToUpdate;
    public final long bytePositionToUpdate;

    public h_2(int type, long timestampToUpdate, long bytePositionToUpdate) {
        this.type = type;
        this.timestampToUpdate = timestampToUpdate;
        this.bytePositionToUpdate = bytePositionToUpdate;
    }
}
