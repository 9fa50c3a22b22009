// Stands in for the toolkit's minified enum whose ordinal picks the transform origin (constants keep minified names).
package app.ui.draw;

public enum t_2 {
    a, b, c, d
}
