package app.sdk

/** Whether instrumentation reports are sent; the app switches it on. */
object Instrumentation {
    var isEnabled: Boolean = false
}
