package remix.myplayer.data.prefs

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A group of settings kept in one SharedPreferences file named [name]. Each setting is a property
 * delegated to [boolean] or [string]; the property's name is its key.
 */
abstract class AbstractPref(private val context: Context, val name: String) {
    val sp: SharedPreferences by lazy { context.getSharedPreferences(name, Context.MODE_PRIVATE) }

    protected fun boolean(default: Boolean) = object : ReadWriteProperty<Any, Boolean> {
        override fun getValue(thisRef: Any, property: KProperty<*>) = sp.getBoolean(property.name, default)
        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) =
            sp.edit().putBoolean(property.name, value).apply()
    }

    protected fun string(default: String) = object : ReadWriteProperty<Any, String> {
        override fun getValue(thisRef: Any, property: KProperty<*>) = sp.getString(property.name, default) ?: default
        override fun setValue(thisRef: Any, property: KProperty<*>, value: String) =
            sp.edit().putString(property.name, value).apply()
    }
}
