// Stands in for a crash reporter's stack trace trimming strategy.
package t6;

public interface a_2 {
    StackTraceElement[] c(StackTraceElement[] stackTrace);
}
