/*
 * Holds fixed composable lambdas for an expandable card's icon, body and title slots.
 */
package live.alist.mpv.presentation.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * A null content description marks the arrow as decorative, so accessibility services skip it.
 */
internal val expandableCardIconLambda: @Composable () -> Unit =
  { Icon(Icons.Filled.ArrowDropDown, null) }
/**
 * Ignores its Boolean argument and shows the same text whether expanded or not.
 */
internal val expandableCardVisibleLambda: @Composable (Boolean) -> Unit =
  { Text("Hello World") }
internal val expandableCardTextLambda: @Composable () -> Unit = { Text("SPOjao;sjd") }
