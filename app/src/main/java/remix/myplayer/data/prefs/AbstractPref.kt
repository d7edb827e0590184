/*
 * Backs each setting property with reads and writes of one private SharedPreferences file. A
 * subclass declares a setting as a var delegated to one of these helpers with its key and default,
 * and every get reads the file's current value.
 */
package remix.myplayer.data.prefs

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A group of settings kept in one SharedPreferences file named [name]. Each setting is a property
 * delegated to [boolean] or [string] under its key.
 */
abstract class AbstractPref(private val context: Context, val name: String) {
    /**
     * Opened lazily on the first read or write, so building a prefs object does no file work.
     */
    val sp: SharedPreferences by lazy { context.getSharedPreferences(name, Context.MODE_PRIVATE) }

    protected fun boolean(key: String, default: Boolean) = object : ReadWriteProperty<Any, Boolean> {
        override fun getValue(thisRef: Any, property: KProperty<*>) = sp.getBoolean(key, default)
        // apply saves in the background. The new value can be read at once, but a crash right
        // after may lose it.
        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) =
            sp.edit().putBoolean(key, value).apply()
    }

    protected fun string(key: String, default: String) = object : ReadWriteProperty<Any, String> {
        // getString can give null for a key stored as null, so the default is used in its place.
        override fun getValue(thisRef: Any, property: KProperty<*>) = sp.getString(key, default) ?: default
        override fun setValue(thisRef: Any, property: KProperty<*>, value: String) =
            sp.edit().putString(key, value).apply()
    }

    protected fun int(key: String, default: Int) = object : ReadWriteProperty<Any, Int> {
        override fun getValue(thisRef: Any, property: KProperty<*>) = sp.getInt(key, default)
        override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) =
            sp.edit().putInt(key, value).apply()
    }

    protected fun stringSet(key: String) = object : ReadWriteProperty<Any, Set<String>> {
        // toSet copies the returned set, which SharedPreferences must not have changed in place. A
        // missing key gives an empty set.
        override fun getValue(thisRef: Any, property: KProperty<*>): Set<String> = sp.getStringSet(key, null)?.toSet() ?: emptySet()
        override fun setValue(thisRef: Any, property: KProperty<*>, value: Set<String>) =
            sp.edit().putStringSet(key, value).apply()
    }
}
