/*
 * A shared producer that always yields opaque white, with no state reads.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer

private val WhiteColorProducer = ColorProducer { Color.White }
