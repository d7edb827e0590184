/*
 * Gives Compose screens their view models, each scoped through Koin to the hosting
 * ComponentActivity, so every call made under the same activity returns the same instance.
 * ProvideViewModels fetches the timer, WebDAV and SMB models once and publishes them as
 * composition locals for everything inside content. The get functions skip the locals and fetch
 * their model at the call site on each composition.
 */
@file:JvmName("ViewModelProviderKt")

package remix.myplayer.viewmodel

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import org.koin.compose.viewmodel.koinViewModel
import remix.myplayer.viewmodel.settings.SettingViewModel

/**
 * Wraps the music player's screens; the view models that screens read through composition locals
 * are provided here.
 */
@Composable
fun ProvideViewModels(content: @Composable () -> Unit) {
    // The cast throws if the current activity is null or is not a ComponentActivity, so this must
    // run inside a ComponentActivity's content.
    val owner = LocalActivity.current as ComponentActivity
    val timerViewModel: TimerViewModel = koinViewModel(viewModelStoreOwner = owner)
    CompositionLocalProvider(
        LocalTimerViewModel provides timerViewModel,
        LocalWebDavViewModel provides koinViewModel<WebDavViewModel>(viewModelStoreOwner = owner),
        LocalSmbViewModel provides koinViewModel<SmbViewModel>(viewModelStoreOwner = owner),
    ) {
        content()
    }
}

/** The activity's view models: the same instances MainActivity registers with the service. */
@Composable
fun getLibraryViewModel(): LibraryViewModel =
    koinViewModel(viewModelStoreOwner = LocalActivity.current as ComponentActivity)

@Composable
fun getPlaybackViewModel(): PlaybackViewModel =
    koinViewModel(viewModelStoreOwner = LocalActivity.current as ComponentActivity)

@Composable
fun getMainViewModel(): MainViewModel =
    koinViewModel(viewModelStoreOwner = LocalActivity.current as ComponentActivity)

@Composable
fun getSettingViewModel(): SettingViewModel =
    koinViewModel(viewModelStoreOwner = LocalActivity.current as ComponentActivity)

@Composable
fun getTagEditViewModel(): TagEditViewModel =
    koinViewModel(viewModelStoreOwner = LocalActivity.current as ComponentActivity)
