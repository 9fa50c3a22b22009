package app.sdk

/** The kinds of SDK logging that can be enabled. */
enum class LoggingBehavior {
    APP_EVENTS,
}
