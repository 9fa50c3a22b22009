// Stands in for a media library's timestamp seeker of a binary search.
package n2;

public interface i_2 {
    h_2 b(r_2 input, long timeUs);
}
