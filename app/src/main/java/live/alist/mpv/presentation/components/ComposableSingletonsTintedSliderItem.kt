/*
 * One composable lambda that emits no UI, for an empty slot.
 */
package live.alist.mpv.presentation.components

import androidx.compose.runtime.Composable

internal val tintedSliderItemLambda: @Composable () -> Unit = {}
