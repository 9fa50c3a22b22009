package app.sdk

import android.content.Context

/** The SDK's process-wide state: the application context the app hands in and the enabled logging behaviours. */
object SdkContext {
    lateinit var applicationContext: Context

    @JvmField
    val loggingBehaviors: MutableSet<LoggingBehavior> = HashSet()

    fun enableLogging(behavior: LoggingBehavior) {
        loggingBehaviors.add(behavior)
    }
}
