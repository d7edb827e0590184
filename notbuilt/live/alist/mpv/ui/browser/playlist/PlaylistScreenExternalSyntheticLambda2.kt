/*
 * Turns a numeric selector into a one-argument function that captures nothing else. Each invoke
 * casts the argument to the type its branch expects and passes it, alone, to a static method. The
 * targets are on the network browser, favorites, streaming, WebDAV client, image viewer, playlist
 * detail and playlist screen classes, and invoke returns the target's result. The selector is the
 * only state, so two instances with the same id behave the same.
 */
package live.alist.mpv.ui.browser.playlist

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import kotlinx.serialization.json.JsonBuilder
import live.alist.mpv.database.entities.NetworkFavoriteEntity
import live.alist.mpv.domain.network.NetworkConnection
import live.alist.mpv.domain.network.NetworkFile
import live.alist.mpv.ui.browser.networkstreaming.NetworkBrowserScreen
import live.alist.mpv.ui.browser.networkstreaming.NetworkBrowserScreenKt
import live.alist.mpv.ui.browser.networkstreaming.NetworkBrowserViewModel
import live.alist.mpv.ui.browser.networkstreaming.NetworkFavoritesScreen
import live.alist.mpv.ui.browser.networkstreaming.NetworkStreamingScreen
import live.alist.mpv.ui.browser.networkstreaming.clients.WebDavClient
import live.alist.mpv.ui.browser.networkstreaming.viewer.NetworkImageViewerKt

// Shared non-capturing lambda holder: `$r8$classId` selects which lambda body runs.
class PlaylistScreenExternalSyntheticLambda2(i: Int) : Function1<Any?, Any?> {
    /**
     * Ids 0 through 28 pick an explicit branch. Every other value, negatives included, runs the
     * last PlaylistScreen branch, which casts to Boolean?.
     */
    @JvmField
    val `$r8$classId`: Int = i

    /**
     * All casts here are nullable, so null reaches any target as null. A non-null argument of the
     * wrong type throws a ClassCastException before the target runs.
     */
    override fun invoke(obj: Any?): Any? {
        return when (`$r8$classId`) {
            0 -> PlaylistScreen.`$r8$lambda$bX1Po_EletzbtW45bUy8eV41fcc`(obj as String?)
            1 -> NetworkBrowserScreen.`$r8$lambda$XW2eRnvF9otWmNP8CzcRhC2gvP0`(obj as NetworkFile?)
            2 -> NetworkBrowserScreen.`$r8$lambda$zpN88XmhE3C7cGR5ivyDIF_n7ks`(obj as Boolean?)
            3 -> NetworkBrowserScreen.`$r8$lambda$yuewIBQiS5W0bRx1E3wLu_JZqek`(obj as String?)
            4 -> NetworkBrowserScreen.`$r8$lambda$g3_O0bjADegPSL59BLiTgsLXPUI`(obj as Boolean?)
            5 -> NetworkBrowserScreenKt.`$r8$lambda$FinOzCDQsYRISVQDWgqMKOEcTDY`(obj as NetworkFile?)
            6 -> NetworkBrowserScreenKt.`$r8$lambda$3H_c0hqf1bstl7Y_Q_0MiVjRCx4`(obj as NetworkFile?)
            7 -> NetworkBrowserScreenKt.`$r8$lambda$sFjmVJN_izoDGnYQ6os6TLTHzhM`(obj as NetworkFile?)
            // Ids 8 and 9 forward configuration builders to NetworkBrowserViewModel: Ktor's
            // ContentNegotiationConfig and kotlinx.serialization's JsonBuilder.
            8 -> NetworkBrowserViewModel.`$r8$lambda$JSNKoDz25XKjN3hWysiCFBnhE_E`(obj as ContentNegotiationConfig?)
            9 -> NetworkBrowserViewModel.`$r8$lambda$A7HuLhpnmPfb7h0h5QZFi1kaX5c`(obj as JsonBuilder?)
            10 -> NetworkFavoritesScreen.`$r8$lambda$mH_QfcuxaPUb35jR6hyNNnJ_N7U`(obj as NetworkFavoriteEntity?)
            11 -> NetworkFavoritesScreen.`$r8$lambda$WhtwQPDos7hYk8ZbM1EbOrFOX88`(obj as Boolean?)
            12 -> NetworkFavoritesScreen.`$r8$lambda$LKZhCHixH2hSHqUkspMkj6HaF_k`(obj as String?)
            13 -> NetworkFavoritesScreen.`$r8$lambda$bA9Ae8HCPynoDv_5Gomuhp5pAZk`(obj as Boolean?)
            14 -> NetworkStreamingScreen.`$r8$lambda$waSS8usjzQtYT0js_vGUH6tudxE`(obj as NetworkConnection?)
            // The cast to List<*>? checks only that the argument is a List; the types of its
            // elements are not checked here.
            15 -> NetworkStreamingScreen.`$r8$lambda$e45nMu6o5jz9SHNGq6Kfcm9t5Tk`(obj as List<*>?)
            16 -> WebDavClient.`$r8$lambda$EKfqe_TKJlXs8Q3EajRgGLNAbOQ`(obj as String?)
            17 -> NetworkImageViewerKt.`$r8$lambda$CSlWXe0LGcQMKHLZuBCx_WBotgY`(obj as Int?)
            18 -> NetworkImageViewerKt.`$r8$lambda$tLHOknbhsp13nCdza6WuCMPzaPk`(obj as Int?)
            19 -> NetworkImageViewerKt.`$r8$lambda$f4Txsbo3qZKViXbhD0Vn7YSstIk`(obj as Int?)
            20 -> NetworkImageViewerKt.`$r8$lambda$jb2d_ssaVX4YCvj0tmLt3GgO1oA`(obj as Int?)
            // Example: id 21 with a PlaylistVideoItem forwards it to PlaylistDetailScreen, while
            // the same id with a PlaylistWithCount throws at this cast.
            21 -> PlaylistDetailScreen.`$r8$lambda$b8Kuk8b2h5B8mnY0QUipE3HE3_4`(obj as PlaylistVideoItem?)
            22 -> PlaylistDetailScreen.`$r8$lambda$DywAVLktIHbMkoyCkZnO58BN_EQ`(obj as Boolean?)
            23 -> PlaylistDetailScreen.`$r8$lambda$OnRrNNxWret5au3fUGlu0ciek_M`(obj as String?)
            24 -> PlaylistDetailScreen.`$r8$lambda$DlTMAb5P9UiH1OXewE06AqgbF34`(obj as Boolean?)
            25 -> PlaylistDetailScreenKt.`$r8$lambda$4ZmX3TSlfZbDaUct9APg9FdvmU4`(obj as String?)
            26 -> PlaylistScreen.`$r8$lambda$8zywLnpXtO2iTSoI_K73FhFr4Mw`(obj as PlaylistWithCount?)
            27 -> PlaylistScreen.`$r8$lambda$aPCebgXsHtpulVaNHPcQ690cUQ4`(obj as Boolean?)
            28 -> PlaylistScreen.`$r8$lambda$4USvOR_Cgpgi0RwTBvBKGDwnB4Q`(obj as Boolean?)
            else -> PlaylistScreen.`$r8$lambda$hZDWxxpiZgdHxeV0vpRnWmpZD9Q`(obj as Boolean?)
        }
    }
}
