/*
 * Creates typed preferences bound to one private SharedPreferences file and one shared stream of
 * changed keys, which every preference handed out filters for its own key.
 */
package live.alist.mpv.preferences.preference

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Hands out [AndroidPreference]s over the app's default preferences file.
 */
class AndroidPreferenceStore(context: Context) {
    /**
     * The name packageName_preferences is the file Android's default-preferences helper also uses,
     * so both see the same values.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)

    /**
     * Cold flow: each collector registers its own listener and removes it when collection ends, so
     * no listener stays registered without a collector. awaitClose keeps a strong reference to the
     * listener, which matters because SharedPreferences holds listeners weakly.
     */
    private val keyChanges: Flow<String?> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> trySend(key) }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    fun getBoolean(key: String, defaultValue: Boolean): Preference<Boolean> =
        AndroidPreference.BooleanPrimitive(preferences, keyChanges, key, defaultValue)

    fun getFloat(key: String, defaultValue: Float): Preference<Float> =
        AndroidPreference.FloatPrimitive(preferences, keyChanges, key, defaultValue)

    fun getInt(key: String, defaultValue: Int): Preference<Int> =
        AndroidPreference.IntPrimitive(preferences, keyChanges, key, defaultValue)

    fun getString(key: String, defaultValue: String): Preference<String> =
        AndroidPreference.StringPrimitive(preferences, keyChanges, key, defaultValue)

    fun getStringSet(key: String, defaultValue: Set<String>): Preference<Set<String>> =
        AndroidPreference.StringSetPrimitive(preferences, keyChanges, key, defaultValue)

    /**
     * The object form works for any type that has string conversions; getEnum builds on it.
     */
    fun <T> getObject(
        key: String,
        defaultValue: T,
        serializer: (T) -> String,
        deserializer: (String) -> T,
    ): Preference<T> = AndroidPreference.Object(preferences, keyChanges, key, defaultValue, serializer, deserializer)
}

/**
 * An enum kept by constant name; a name that is no longer a constant reads as [defaultValue].
 */
inline fun <reified T : Enum<T>> AndroidPreferenceStore.getEnum(key: String, defaultValue: T): Preference<T> =
    getObject(key, defaultValue, { it.name }, { enumValueOf<T>(it) })
