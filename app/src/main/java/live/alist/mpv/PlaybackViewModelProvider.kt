/*
 * Supplies a PlaybackViewModel through a zero-argument function that can back a lazy property or
 * be called directly. Each invoke passes the activity's ViewModelStore and Koin scope, with the
 * given qualifier and parameter producer, to Koin's resolveViewModel, which returns the stored
 * instance or builds one.
 */
package live.alist.mpv

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import remix.myplayer.viewmodel.PlaybackViewModel

/**
 * The activity is only read inside invoke, not at construction. A non-null extrasProducer runs on
 * every invoke, and its result replaces the activity's defaultViewModelCreationExtras.
 */
class PlaybackViewModelProvider(
    private val thisViewModel: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<PlaybackViewModel> {
    /**
     * Keyed into the activity's ViewModelStore, so repeated invokes return one PlaybackViewModel
     * until that store is cleared.
     */
    @OptIn(KoinInternalApi::class)
    override operator fun invoke(): PlaybackViewModel =
        resolveViewModel(
            vmClass = PlaybackViewModel::class,
            viewModelStore = thisViewModel.viewModelStore,
            extras = extrasProducer?.invoke() ?: thisViewModel.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = thisViewModel.getKoinScope(),
            parameters = parameters,
        )
}
