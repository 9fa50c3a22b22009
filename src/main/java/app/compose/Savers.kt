package app.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.autoSaver

/** The runtime's saver: turns a value into a saveable form and back. */
typealias Saver<Original, Saveable> = androidx.compose.runtime.saveable.Saver<Original, Saveable>

/** The runtime's saver that keeps the value as it is. */
val AutoSaver: Saver<Any?, Any> = autoSaver()

/** The runtime's composition local that hands the saveable-state registry down. */
val LocalSaveableStateRegistry: ProvidableCompositionLocal<SaveableStateRegistry?> =
    androidx.compose.runtime.saveable.LocalSaveableStateRegistry
