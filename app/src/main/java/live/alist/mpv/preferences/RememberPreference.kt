/*
 * Exposes a JSON-encoded preference as Compose MutableState. Reads come from the preference's
 * change flow, decoded leniently, and assignments encode and store the value, which then comes
 * back through that flow into the state.
 */
package live.alist.mpv.preferences

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import live.alist.mpv.preferences.preference.AndroidPreferenceStore

private val preferenceJson = Json { ignoreUnknownKeys = true }

/**
 * The value stored as JSON under [key] ([default] while unset or unreadable), following its
 * changes. Setting the value stores it.
 */
@Composable
fun <T> rememberPreference(key: String, default: T, serializer: KSerializer<T>): MutableState<T> {
    val context = LocalContext.current
    val preference = remember(key) { AndroidPreferenceStore(context).getString(key, "") }
    val decode: (String) -> T = { text ->
        if (text.isBlank()) default else runCatching { preferenceJson.decodeFromString(serializer, text) }.getOrDefault(default)
    }
    val flow = remember(preference) { preference.changes().map(decode) }
    // Starts from the value decoded now, so the first composition shows the stored value rather
    // than default.
    val state = flow.collectAsState(decode(preference.get()))
    return remember(preference, state) { PreferenceState(state) { preference.set(preferenceJson.encodeToString(serializer, it)) } }
}

/**
 * Reads come only from the collected state, so an assigned value appears once the store's change
 * notice returns through the flow, not at the moment of assignment.
 */
class PreferenceState<T>(private val state: State<T>, private val write: (T) -> Unit) : MutableState<T> {
    override var value: T
        get() = state.value
        set(value) = write(value)
    override fun component1(): T = value
    override fun component2(): (T) -> Unit = { value = it }
}
