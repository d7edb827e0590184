/*
 * Fills the detail screen's lazy list with two items, a header and then the main detail content.
 * invoke runs with the LazyListScope as its argument and builds one lambda for each item from the
 * stored fields. Both items register through composableLambdaInstance under fixed keys. Several
 * fields, such as item, context, repository and accentColorScheme, go to both item lambdas; the
 * rest go only to the detail item.
 */
package com.welsavo.app.ui.screens.detail

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository
import com.welsavo.player.preferences.PlayerPreferences
import kotlinx.coroutines.CoroutineScope
import remix.myplayer.ui.widget.popup.SongPopupLambda3

/**
 * Content of the detail screen's lazy list: a header item followed by the main detail item.
 */
class DetailScreenLambda90(
    @JvmField val item: BaseItemDto,
    @JvmField val itemId: String,
    @JvmField val context: Context,
    @JvmField val detail: MutableState<*>,
    @JvmField val accentColorScheme: ColorScheme,
    @JvmField val currentWatchingItemId: MutableState<*>,
    @JvmField val finishActivity: Function0<*>,
    @JvmField val otherPlatformId: MutableState<*>,
    @JvmField val coroutineScope: CoroutineScope,
    @JvmField val repository: MediaRepository,
    @JvmField val isLoading: Boolean,
    @JvmField val showExtras: Boolean,
    @JvmField val headerText: String,
    @JvmField val isTvDevice: Boolean,
    @JvmField val linkBar: String,
    @JvmField val basicSettings: Boolean,
    @JvmField val scrollState: ScrollState,
    @JvmField val infoText: String,
    @JvmField val lastPlaybackBadges: CodecBadgeState,
    @JvmField val crewMembers: List<*>,
    @JvmField val castMembers: List<*>,
    @JvmField val listState: List<*>,
    @JvmField val sectionTitle: String,
    @JvmField val urlWithPath: Function1<*, *>,
    @JvmField val getRemotePath: Function1<*, *>,
    @JvmField val getRemoteUrl: Function1<*, *>,
    @JvmField val videoFile: String,
    @JvmField val hrefOpen: Function1<*, *>,
    @JvmField val downloadFilter: Function1<*, *>,
    @JvmField val useIOSPaths: Boolean,
    @JvmField val apkInstaller: MutableState<*>,
    @JvmField val extraState: MutableState<*>,
    @JvmField val linkBarState: State<*>,
    @JvmField val seasonSelectionLaunched: MutableState<*>,
    @JvmField val subtitleSettingsHidden: MutableState<*>,
    @JvmField val appResources: MutableState<*>,
    @JvmField val linkBarItems: List<*>,
    @JvmField val playerPreferences: PlayerPreferences,
    @JvmField val onDownloadFilter: Function2<*, *, *>,
    @JvmField val onRemoteUrl: Function2<*, *, *>,
    @JvmField val layoutFlag: Boolean,
    @JvmField val gradientTopInsetPx: Float,
    @JvmField val tag: String,
    @JvmField val videoSize: MutableState<*>,
    @JvmField val contentSlot: Function3<*, *, *, *>,
    @JvmField val openedEpisodeId: MutableState<*>
) : Function1<Any?, Any?> {

    // The scope arrives untyped and is cast to LazyListScope, so any other argument type throws
    // ClassCastException. Both item lambdas are rebuilt from the current field values on every
    // call.
    override fun invoke(scopeArg: Any?): Any? {
        val scope = scopeArg as LazyListScope
        // The header item gets the item, its id, the context, the detail and watching states, the
        // finish callback and the coroutine scope with the repository.
        val headerLambda = SongPopupLambda3(item, itemId, context, detail, accentColorScheme,
                currentWatchingItemId, finishActivity, otherPlatformId, coroutineScope, repository)
        // This item is added first, so it renders above the detail item. Its fixed key lets the
        // composable lambda keep its identity across recompositions.
        scope.item(content = composableLambdaInstance(-593675980, true, headerLambda))
        // Every remaining field is forwarded here in the positional order the DetailScreenLambda2
        // constructor expects; item, repository and context are shared with the header.
        val detailLambda = DetailScreenLambda2(isLoading, showExtras, accentColorScheme, headerText, isTvDevice,
                linkBar, basicSettings, scrollState, infoText, lastPlaybackBadges, crewMembers, castMembers,
                listState, sectionTitle, urlWithPath, getRemotePath, getRemoteUrl, item, repository, videoFile,
                hrefOpen, downloadFilter, useIOSPaths, context, apkInstaller, extraState, linkBarState,
                seasonSelectionLaunched, subtitleSettingsHidden, appResources, linkBarItems, playerPreferences,
                onDownloadFilter, onRemoteUrl, layoutFlag, gradientTopInsetPx, tag, videoSize, contentSlot,
                openedEpisodeId)
        // The detail content goes in as the second item under its own fixed key.
        scope.item(content = composableLambdaInstance(-1056475669, true, detailLambda))
        return Unit
    }
}
