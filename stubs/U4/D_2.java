// Stands in for a media library's RTSP session timing; c is the default timing.
package U4;

public final class D_2 {
    public static final D_2 c = new D_2();

    private D_2() {}
}
