/*
 * Builds icon content from a captured ImageVector and tint. When invoked with a Composer and
 * change flags, classId 0 calls iconSettingsItemContent and 1 draws a 19dp tinted icon inline in a
 * centred Box. Any other value calls musicItemIconContent.
 */
package com.cyveDex.ui.main.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function2
import live.alist.mpv.musicml.ui.components.musicItemIconContent

internal class SettingsDialogKtExternalSyntheticLambda37(
    private val icon: ImageVector,
    private val tint: Color,
    private val classId: Int,
) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(p: Any?, p2: Any?): Any {
        // Both arguments are cast before the when, so wrong types throw for every classId before
        // any content is drawn.
        val composer = p as Composer
        val changed = p2 as Int
        return when (classId) {
            0 -> iconSettingsItemContent(
                icon,
                tint,
                composer,
                changed
            )

            1 -> {
                // small tinted icon centred in a box
                val iconBox: @Composable () -> Unit = {
                    Box(contentAlignment = Alignment.Center) {
                        // A null content description makes accessibility services treat the icon
                        // as decorative. Its size is fixed at 19dp whatever the box around it.
                        Icon(
                            imageVector = icon,
                            contentDescription = null,
                            modifier = Modifier.size(19.dp),
                            tint = tint
                        )
                    }
                }
                // a compiled composable lambda takes the composer and change flags as its arguments
                @Suppress("UNCHECKED_CAST")
                val body = iconBox as (Composer, Int) -> Unit
                body(composer, changed)
                Unit
            }

            else -> musicItemIconContent(
                icon,
                tint,
                composer,
                changed
            )
        }
    }
}
