/*
 * A single class, told apart only by its selector, stands in for many two-argument callbacks whose
 * targets sit in the network browser screen and view model, the streaming, image viewer, playlist
 * and playlist detail singletons. invoke casts its two untyped arguments to the types the chosen
 * target expects and returns that target's result. Most targets take a Composer and an Int;
 * selectors 0, 4 and 6 take an Int and a List, 5 takes a String and a Boolean, and 7 and 8 take
 * two Ints.
 */
package live.alist.mpv.ui.browser.networkstreaming

import androidx.compose.runtime.Composer
import live.alist.mpv.ui.browser.networkstreaming.viewer.ComposableSingletonsNetworkImageViewerKt
import live.alist.mpv.ui.browser.playlist.ComposableSingletonsPlaylistDetailScreenKt
import live.alist.mpv.ui.browser.playlist.ComposableSingletonsPlaylistScreenKt

/**
 * classId is the only state, so two instances with the same selector behave alike.
 */
class NetworkBrowserScreenKtExternalSyntheticLambda3(
    val classId: Int,
) : Function2<Any?, Any?, Any?> {
    // classId selects which lambda this shared instance forwards to
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        // A wrong argument type makes the cast throw before any target runs.
        return when (classId) {
            // Example: classId 0 called with 3 and a list calls screenLambda6(3, list).
            0 -> NetworkBrowserScreenKt.screenLambda6(obj as Int, obj2 as List<*>)
            1 -> ComposableSingletonsNetworkStreamingScreenKt.streamingLambda1(obj as Composer, obj2 as Int)
            2 -> ComposableSingletonsNetworkStreamingScreenKt.streamingLambda2(obj as Composer, obj2 as Int)
            3 -> ComposableSingletonsNetworkStreamingScreenKt.streamingLambda3(obj as Composer, obj2 as Int)
            4 -> NetworkBrowserScreenKt.screenLambda7(obj as Int, obj2 as List<*>)
            // Selector 5 is the only one taking a String and a Boolean.
            5 -> NetworkBrowserScreenKt.screenLambda8(obj as String, obj2 as Boolean)
            6 -> NetworkBrowserScreenKt.screenLambda9(obj as Int, obj2 as List<*>)
            // Selectors 7 and 8 reach NetworkBrowserViewModel, both with two Ints.
            7 -> NetworkBrowserViewModel.viewModelLambda1(obj as Int, obj2 as Int)
            8 -> NetworkBrowserViewModel.viewModelLambda2(obj as Int, obj2 as Int)
            // Selectors 9 to 16 map in order to imageLambda1 to imageLambda8, so selector n calls
            // imageLambda(n - 8); for example, 12 calls imageLambda4.
            9 -> ComposableSingletonsNetworkImageViewerKt.imageLambda1(obj as Composer, obj2 as Int)
            10 -> ComposableSingletonsNetworkImageViewerKt.imageLambda2(obj as Composer, obj2 as Int)
            11 -> ComposableSingletonsNetworkImageViewerKt.imageLambda3(obj as Composer, obj2 as Int)
            12 -> ComposableSingletonsNetworkImageViewerKt.imageLambda4(obj as Composer, obj2 as Int)
            13 -> ComposableSingletonsNetworkImageViewerKt.imageLambda5(obj as Composer, obj2 as Int)
            14 -> ComposableSingletonsNetworkImageViewerKt.imageLambda6(obj as Composer, obj2 as Int)
            15 -> ComposableSingletonsNetworkImageViewerKt.imageLambda7(obj as Composer, obj2 as Int)
            16 -> ComposableSingletonsNetworkImageViewerKt.imageLambda8(obj as Composer, obj2 as Int)
            // Selectors 17 to 27 map to detailLambda1 to detailLambda11, so selector n calls
            // detailLambda(n - 16); for example, 20 calls detailLambda4.
            17 -> ComposableSingletonsPlaylistDetailScreenKt.detailLambda1(obj as Composer, obj2 as Int)
            18 -> ComposableSingletonsPlaylistDetailScreenKt.detailLambda2(obj as Composer, obj2 as Int)
            19 -> ComposableSingletonsPlaylistDetailScreenKt.detailLambda3(obj as Composer, obj2 as Int)
            20 -> ComposableSingletonsPlaylistDetailScreenKt.detailLambda4(obj as Composer, obj2 as Int)
            21 -> ComposableSingletonsPlaylistDetailScreenKt.detailLambda5(obj as Composer, obj2 as Int)
            22 -> ComposableSingletonsPlaylistDetailScreenKt.detailLambda6(obj as Composer, obj2 as Int)
            23 -> ComposableSingletonsPlaylistDetailScreenKt.detailLambda7(obj as Composer, obj2 as Int)
            24 -> ComposableSingletonsPlaylistDetailScreenKt.detailLambda8(obj as Composer, obj2 as Int)
            25 -> ComposableSingletonsPlaylistDetailScreenKt.detailLambda9(obj as Composer, obj2 as Int)
            26 -> ComposableSingletonsPlaylistDetailScreenKt.detailLambda10(obj as Composer, obj2 as Int)
            27 -> ComposableSingletonsPlaylistDetailScreenKt.detailLambda11(obj as Composer, obj2 as Int)
            // Selector 28 calls playlistLambda1; every unlisted value, such as 29 or -1, falls
            // through to playlistLambda2.
            28 -> ComposableSingletonsPlaylistScreenKt.playlistLambda1(obj as Composer, obj2 as Int)
            else -> ComposableSingletonsPlaylistScreenKt.playlistLambda2(obj as Composer, obj2 as Int)
        }
    }
}
