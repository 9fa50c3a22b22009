// Stands in for the toolkit's minified traversal decision.
package w0;

public enum B0_2 {
    ContinueTraversal, SkipSubtreeAndContinueTraversal, CancelTraversal
}
