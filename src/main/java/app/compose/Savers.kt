package app.compose

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver

/** The runtime's saver that keeps the value as it is. */
val AutoSaver: Saver<Any?, Any> = autoSaver()
