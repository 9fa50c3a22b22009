// Stands in for the minified failed result of a channel poll.
package D9

object k_2
