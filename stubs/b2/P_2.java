// Stands in for a media library's RTSP message headers.
package b2;

public final class P_2 {
}
