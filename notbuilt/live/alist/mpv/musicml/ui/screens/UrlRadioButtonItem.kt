/*
 * Renders one URL option of a lazy list as a radio-button row. It fills in the change flags for
 * scope and index and skips the row when the composer allows it. Otherwise it shows the string at
 * index in the theme's bodyMedium style, selected when index equals the view model's
 * selectUrlIndex.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LocalMaterialTheme
import androidx.compose.runtime.Composer
import live.alist.mpv.musicml.ui.xy.XyItemRadioButton
import live.alist.mpv.musicml.viewmodel.ConnectionViewModel

class UrlRadioButtonItem(
    private val items: List<Any>,
    private val connectionViewModel: ConnectionViewModel
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        if (changed and 0b110 == 0) {
            dirty = dirty or if (composer.changed(scope)) 0b100 else 0b010
        }
        if (changed and 0b00110000 == 0) {
            dirty = dirty or if (composer.changed(index)) 0b00100000 else 0b00010000
        }

        if (composer.shouldExecute(dirty and 0b10010011 != 0b10010010, dirty and 1)) {
            val item = items[index] as String
            composer.startReplaceGroup(-1688041961)
            val isSelected = index == connectionViewModel.selectUrlIndex
            val bodyMedium = composer.consume(LocalMaterialTheme).typography.bodyMedium

            // 视图模型实例或下标变化时重新创建点击回调
            val invalid = composer.changedInstance(connectionViewModel) or
                ((((dirty and 0b01110000) xor 0b00110000) > 32 && composer.changed(index)) ||
                    (dirty and 0b00110000) == 32)
            // The callback lives in the composition slot, so recompositions reuse one
            // UrlSelectClick. A new one is built only on first composition, when the slot holds
            // Composer.Empty, or when the flags are invalid.
            var onClick = composer.rememberedValue()
            // With index flags 0b010000 (same), the xor gives 32, which is not over 32, so only a
            // new view model instance rebuilds the callback. Flags of 0b100000 rebuild it
            // directly.
            if (invalid || onClick === Composer.Empty) {
                onClick = UrlSelectClick(connectionViewModel, index)
                composer.updateRememberedValue(onClick)
            }

            @Suppress("UNCHECKED_CAST")
            XyItemRadioButton(
                null,
                item,
                null,
                null,
                bodyMedium,
                isSelected,
                false,
                null,
                onClick as () -> Unit,
                composer,
                3072,
                197
            )
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
