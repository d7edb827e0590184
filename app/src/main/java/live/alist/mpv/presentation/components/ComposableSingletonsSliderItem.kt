/*
 * Three composable lambdas that emit no UI, for slider slots that need empty content.
 */
package live.alist.mpv.presentation.components

import androidx.compose.runtime.Composable

internal val sliderItemLambda1: @Composable () -> Unit = {}
internal val sliderItemLambda2: @Composable () -> Unit = {}
internal val sliderItemLambda3: @Composable () -> Unit = {}
