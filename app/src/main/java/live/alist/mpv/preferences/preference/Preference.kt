package live.alist.mpv.preferences.preference

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState as collectFlowAsState
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.Flow

/**
 * One stored setting: read with [get], written with [set], reset to its default with [delete].
 * [changes] emits the current value first and then each new value.
 */
interface Preference<T> {
    fun get(): T

    fun set(value: T)

    fun delete()

    fun changes(): Flow<T>
}

/**
 * The preference as Compose state: recomposes readers whenever the stored value changes.
 */
@Composable
fun <T> Preference<T>.collectAsState(): State<T> {
    val flow = remember(this) { changes() }
    return flow.collectFlowAsState(get())
}

operator fun <T> Preference<Set<T>>.plusAssign(item: T) {
    set(get() + item)
}

operator fun <T> Preference<Set<T>>.minusAssign(item: T) {
    set(get() - item)
}
