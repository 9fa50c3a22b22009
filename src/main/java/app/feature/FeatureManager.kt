package app.feature

/** Holds the shared mapping from each feature to the class-name prefixes that belong to it. */
object FeatureManager {
    @JvmField
    val featureMapping: MutableMap<Feature, Array<String>> = HashMap()
}

/** The shared-preferences key under which a feature is recorded: the prefix followed by the feature's name. */
fun featureKey(feature: Feature, prefix: String): String = prefix + feature.name
