@file:JvmName("ViewModelProviderKt")

package remix.myplayer.viewmodel

import androidx.compose.runtime.Composable

/**
 * Wraps the music player's screens; the view models that screens read through composition locals
 * are provided here.
 */
@Composable
fun ProvideViewModels(content: @Composable () -> Unit) {
    content()
}
