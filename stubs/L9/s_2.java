// Stands in for an HTTP library's protocol versions.
package L9;

public enum s_2 {
    HTTP_1_0,
    HTTP_1_1
}
