/*
 * Wraps a material Button that fills the width, inset on both sides by the theme's outer
 * horizontal padding.
 */
package live.alist.mpv.musicml.ui.xy

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import live.alist.mpv.musicml.ui.theme.XyTheme

/** A full-width button of the music client showing [text]. */
@Composable
fun XyButton(onClick: () -> Unit, text: String, modifier: Modifier = Modifier) = Button(
    onClick = onClick,
    modifier = modifier.fillMaxWidth().padding(horizontal = XyTheme.dimens.outerHorizontalPadding),
) {
    // The label is plain text; no icon or style is passed.
    Text(text)
}
