/*
 * Builds composable content from a captured text and text size. When invoked with a Composer and
 * change flags, it uses its classId to pick one of six bodies: the settings title content, an
 * inline centred label, or one of four sheet item contents from the player controls. The text and
 * size are fixed when the instance is made, so showing a new label needs a new instance.
 */
package com.cyveDex.ui.main.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import kotlin.jvm.functions.Function2
import live.alist.mpv.ui.player.controls.components.sheets.danmakuSheetItemContent
import live.alist.mpv.ui.player.controls.components.sheets.openSubtitlesItemContent
import live.alist.mpv.ui.player.controls.components.sheets.subtitleDownloadItemContent
import live.alist.mpv.ui.player.controls.components.sheets.xunleiSubtitleItemContent

internal class SettingsDialogKtExternalSyntheticLambda36(
    private val text: String,
    private val size: TextUnit,
    private val classId: Int,
) :
    Function2<Any?, Any?, Any?> {
    /**
     * The first argument must be the Composer and the second the Int change flags; any other types
     * make the casts throw.
     */
    override fun invoke(p: Any?, p2: Any?): Any {
        return when (classId) {
            0 -> settingsTitleContent(
                text,
                size,
                p as Composer,
                p2 as Int
            )

            // Draws the label here rather than in a named function: a box that fills its parent
            // and centres the text.
            1 -> {
                val composer = p as Composer
                val changed = p2 as Int
                // bold white text centred in the available space
                val label: @Composable () -> Unit = {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = text,
                            color = Color.White,
                            fontSize = size,
                            fontWeight = FontWeight.Bold,
                            lineHeight = size,
                            style = TextStyle(platformStyle = PlatformTextStyle())
                        )
                    }
                }
                // a compiled composable lambda takes the composer and change flags as its arguments
                @Suppress("UNCHECKED_CAST")
                val body = label as (Composer, Int) -> Unit
                // Passes on the caller's composer and flags unchanged, so the label composes
                // inside the caller's composition.
                body(composer, changed)
                // Returns Unit explicitly so this branch, like the others, gives the when a value.
                Unit
            }

            // This branch and the ones after it pass the same text, size, composer and flags. Any
            // classId outside 0 to 4 ends in xunleiSubtitleItemContent.
            2 -> danmakuSheetItemContent(
                text,
                size,
                p as Composer,
                p2 as Int
            )

            3 -> openSubtitlesItemContent(
                text,
                size,
                p as Composer,
                p2 as Int
            )

            4 -> subtitleDownloadItemContent(
                text,
                size,
                p as Composer,
                p2 as Int
            )

            else -> xunleiSubtitleItemContent(
                text,
                size,
                p as Composer,
                p2 as Int
            )
        }
    }
}
