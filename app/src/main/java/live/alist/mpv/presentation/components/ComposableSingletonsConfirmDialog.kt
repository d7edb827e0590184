/*
 * Holds reusable composable lambdas for dialog button labels, each showing a localized string
 * resource.
 */
package live.alist.mpv.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import live.alist.mpv.R

/**
 * Cancel uses medium weight, which reads lighter than the bold confirm label.
 */
internal val cancelButtonLambda: @Composable (RowScope.() -> Unit) =
  { Text(text = stringResource(id = R.string.generic_cancel), fontWeight = FontWeight.Medium) }
/**
 * Bold weight marks this as the main action of the pair.
 */
internal val confirmButtonLambda: @Composable (RowScope.() -> Unit) =
  { Text(text = stringResource(id = R.string.generic_confirm), fontWeight = FontWeight.Bold) }
