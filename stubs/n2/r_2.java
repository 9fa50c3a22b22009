// Stands in for a media library's extractor input, with a peek position ahead of the read position.
package n2;

public interface r_2 {
    /** The read position. */
    long d();

    /** The peek position. */
    long n();

    /** The length of the input. */
    long f();

    void q(int length);

    /** Moves the peek position back to the read position. */
    void i();

    void p(byte[] target, int offset, int length);

    /** Peeks up to length bytes, answering how many, or -1 at the end. */
    int g(byte[] target, int offset, int length);
}
