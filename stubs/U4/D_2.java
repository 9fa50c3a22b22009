// Stands in for a media library's RTSP message headers.
package U4;

public final class D_2 {
}
