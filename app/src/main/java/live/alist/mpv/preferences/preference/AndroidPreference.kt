/*
 * Builds typed preferences on one SharedPreferences file. The sealed base handles reading with a
 * fallback, writing through an editor, and the change flow; each subclass only supplies the
 * matching typed getter and putter. All preferences of a store share one stream of changed keys,
 * which each filters for its own key before re-reading its value.
 */
package live.alist.mpv.preferences.preference

import android.content.SharedPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * A [Preference] stored under [key] in [preferences]. [keyChanges] emits the key of every write to
 * that file (null when the whole file is cleared). An unset or unreadable value reads as
 * [defaultValue].
 */
sealed class AndroidPreference<T>(
    private val preferences: SharedPreferences,
    private val keyChanges: Flow<String?>,
    private val key: String,
    private val defaultValue: T,
) : Preference<T> {

    protected abstract fun read(preferences: SharedPreferences, key: String, defaultValue: T): T

    protected abstract fun write(editor: SharedPreferences.Editor, key: String, value: T)

    /**
     * Only type clashes are caught here; for Object, read already turns every deserializer failure
     * into the default.
     */
    override fun get(): T = try {
        read(preferences, key, defaultValue)
    } catch (e: ClassCastException) {
        // Stored under the same key with another type
        defaultValue
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background; the
     * change listener then reports the key, which is how changes() learns of the write.
     */
    override fun set(value: T) {
        val editor = preferences.edit()
        write(editor, key, value)
        editor.apply()
    }

    /**
     * Removing the key makes get() return the default again, and listeners are still notified, so
     * changes() emits the default.
     */
    override fun delete() {
        preferences.edit().remove(key).apply()
    }

    /**
     * Keeps only this key's notices and whole-file clears, and emits once at the start so the
     * current value comes first. It re-reads the value on each notice and drops repeats, so
     * calling set(true) on a preference already true emits nothing new.
     */
    override fun changes(): Flow<T> = keyChanges
        .filter { it == key || it == null }
        .onStart { emit(key) }
        .map { get() }
        .distinctUntilChanged()

    /**
     * Each primitive subclass maps to the SharedPreferences getter and putter of the same type, so
     * a clash with a key's stored type surfaces as the ClassCastException caught in get().
     */
    class BooleanPrimitive(
        preferences: SharedPreferences,
        keyChanges: Flow<String?>,
        key: String,
        defaultValue: Boolean,
    ) : AndroidPreference<Boolean>(preferences, keyChanges, key, defaultValue) {
        override fun read(preferences: SharedPreferences, key: String, defaultValue: Boolean) =
            preferences.getBoolean(key, defaultValue)

        override fun write(editor: SharedPreferences.Editor, key: String, value: Boolean) {
            editor.putBoolean(key, value)
        }
    }

    class FloatPrimitive(
        preferences: SharedPreferences,
        keyChanges: Flow<String?>,
        key: String,
        defaultValue: Float,
    ) : AndroidPreference<Float>(preferences, keyChanges, key, defaultValue) {
        override fun read(preferences: SharedPreferences, key: String, defaultValue: Float) =
            preferences.getFloat(key, defaultValue)

        override fun write(editor: SharedPreferences.Editor, key: String, value: Float) {
            editor.putFloat(key, value)
        }
    }

    class IntPrimitive(
        preferences: SharedPreferences,
        keyChanges: Flow<String?>,
        key: String,
        defaultValue: Int,
    ) : AndroidPreference<Int>(preferences, keyChanges, key, defaultValue) {
        override fun read(preferences: SharedPreferences, key: String, defaultValue: Int) =
            preferences.getInt(key, defaultValue)

        override fun write(editor: SharedPreferences.Editor, key: String, value: Int) {
            editor.putInt(key, value)
        }
    }

    class StringPrimitive(
        preferences: SharedPreferences,
        keyChanges: Flow<String?>,
        key: String,
        defaultValue: String,
    ) : AndroidPreference<String>(preferences, keyChanges, key, defaultValue) {
        override fun read(preferences: SharedPreferences, key: String, defaultValue: String) =
            preferences.getString(key, defaultValue) ?: defaultValue

        override fun write(editor: SharedPreferences.Editor, key: String, value: String) {
            editor.putString(key, value)
        }
    }

    class StringSetPrimitive(
        preferences: SharedPreferences,
        keyChanges: Flow<String?>,
        key: String,
        defaultValue: Set<String>,
    ) : AndroidPreference<Set<String>>(preferences, keyChanges, key, defaultValue) {
        /**
         * toSet() hands callers a separate Kotlin Set rather than the set SharedPreferences
         * returned, which must not be modified.
         */
        override fun read(preferences: SharedPreferences, key: String, defaultValue: Set<String>) =
            preferences.getStringSet(key, defaultValue)?.toSet() ?: defaultValue

        override fun write(editor: SharedPreferences.Editor, key: String, value: Set<String>) {
            editor.putStringSet(key, value)
        }
    }

    /**
     * A value kept as the string [serializer] makes; a string [deserializer] rejects reads as the
     * default.
     */
    class Object<T>(
        preferences: SharedPreferences,
        keyChanges: Flow<String?>,
        key: String,
        defaultValue: T,
        private val serializer: (T) -> String,
        private val deserializer: (String) -> T,
    ) : AndroidPreference<T>(preferences, keyChanges, key, defaultValue) {
        /**
         * An unset key returns the default without calling the deserializer. Any exception the
         * deserializer throws also yields the default, so an enum name no longer among the
         * constants, or a stored "abc" with a toInt deserializer, reads as the default.
         */
        override fun read(preferences: SharedPreferences, key: String, defaultValue: T): T {
            val stored = preferences.getString(key, null) ?: return defaultValue
            return try {
                deserializer(stored)
            } catch (e: Exception) {
                defaultValue
            }
        }

        override fun write(editor: SharedPreferences.Editor, key: String, value: T) {
            editor.putString(key, serializer(value))
        }
    }
}
