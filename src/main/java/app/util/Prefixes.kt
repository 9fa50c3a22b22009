package app.util

/** True when this class name starts with [prefix], a package ending in a dot or a class name. */
fun String.matchesPrefix(prefix: String): Boolean = startsWith(prefix)
