// Stands in for a media library's RTSP session timing; c is the default timing.
package b2;

public final class P_2 {
    public static final P_2 c = new P_2();

    private P_2() {}
}
