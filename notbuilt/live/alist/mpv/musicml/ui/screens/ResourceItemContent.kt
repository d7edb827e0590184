/*
 * Renders one resource row of a lazy list through the composer. It works out which inputs changed
 * and skips the row when nothing did. Otherwise it reads the ResourceData at index, marks the row
 * selected when index matches the view model's selectUrlIndex, and passes a remembered click
 * callback to PlexResourceItem.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import live.alist.mpv.musicml.entity.data.ResourceData
import live.alist.mpv.musicml.viewmodel.ConnectionViewModel

class ResourceItemContent(
    private val items: List<Any?>,
    private val connectionViewModel: ConnectionViewModel
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Bits 1–2 of changed describe scope and bits 4–5 describe index. When the caller left
        // them zero, composer.changed fills in 0b100 for changed or 0b010 for unchanged.
        val dirty = when {
            changed and 0b110 == 0 -> changed or if (composer.changed(scope)) 0b100 else 0b010
            else -> changed
        }.let { dirty ->
            when {
                dirty and 0b00110000 == 0 -> dirty or if (composer.changed(index)) 0b00100000 else 0b00010000
                else -> dirty
            }
        }

        // For example, changed 0 with an unchanged scope and a new index gives dirty 0b100010. Its
        // masked value 0b10 differs from 0b10010010, so the row runs instead of skipping to the
        // group end.
        if (composer.shouldExecute(dirty and 0b10010011 != 0b10010010, dirty and 1)) {
            val resourceData = items[index] as ResourceData
            composer.startReplaceGroup(219777486)
            val name = resourceData.name
            val product = resourceData.product
            val addressUrl = resourceData.addressUrl
            val isSelected = index == connectionViewModel.selectUrlIndex

            // 视图模型实例或下标变化时重新创建点击回调
            val invalid = composer.changedInstance(connectionViewModel) or
                ((((dirty and 0b01110000) xor 0b00110000) > 32 && composer.changed(index)) ||
                    (dirty and 0b00110000) == 32)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                onClick = ResourceSelectClick(connectionViewModel, index)
                composer.updateRememberedValue(onClick)
            }

            @Suppress("UNCHECKED_CAST")
            PlexResourceItem(
                null,
                name,
                product,
                addressUrl,
                isSelected,
                onClick as () -> Unit,
                composer,
                0,
                1
            )
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
