package live.alist.mpv.ui.browser.selection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * Multi-selection over the [items] a screen shows, keyed by [keyOf] so a selection survives a
 * reload of the same items. Reads are Compose state.
 */
class SelectionManager<T, K>(
    items: List<T>,
    private val keyOf: (T) -> K,
) {
    var items: List<T> by mutableStateOf(items)

    private var selectedKeys: Set<K> by mutableStateOf(emptySet())

    val isInSelectionMode: Boolean get() = selectedKeys.isNotEmpty()

    val selectedCount: Int get() = getSelectedItems().size

    fun isSelected(item: T): Boolean = keyOf(item) in selectedKeys

    fun toggle(item: T) {
        val key = keyOf(item)
        selectedKeys = if (key in selectedKeys) selectedKeys - key else selectedKeys + key
    }

    fun selectAll() {
        selectedKeys = items.map(keyOf).toSet()
    }

    fun invertSelection() {
        selectedKeys = items.map(keyOf).filterNot { it in selectedKeys }.toSet()
    }

    fun clear() {
        selectedKeys = emptySet()
    }

    /** The selected items among the current ones, in their order. */
    fun getSelectedItems(): List<T> = items.filter { keyOf(it) in selectedKeys }
}

/** A SelectionManager kept across recompositions, following the latest [items]. */
@Composable
fun <T, K> rememberSelectionManager(items: List<T>, keyOf: (T) -> K): SelectionManager<T, K> {
    val manager = remember { SelectionManager(items, keyOf) }
    SideEffect { manager.items = items }
    return manager
}
