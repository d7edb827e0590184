/*
 * Selects one single-argument function out of thirty by an integer id at construction and forwards
 * each invoke to it. Every branch casts the lone untyped argument to the receiver type its target
 * expects, calls that target as an extension on it, and returns the result as Any?. A wrong
 * argument type shows up as a cast exception inside invoke, not at construction, because
 * construction only chooses the lambda.
 */
package live.alist.mpv.musicml.ui.web

import android.webkit.WebView
import com.github.skydoves.colorpicker.compose.ColorEnvelope
import live.alist.mpv.musicml.localdata.data.album.XyAlbum
import live.alist.mpv.musicml.localdata.data.artist.XyArtist
import live.alist.mpv.musicml.localdata.data.genre.XyGenre
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.localdata.data.music.XyMusicExtend
import live.alist.mpv.musicml.ui.screens.genresInfoScreenFn1Lambda1
import live.alist.mpv.musicml.ui.screens.genresScreenFn1Lambda2
import live.alist.mpv.musicml.ui.screens.genresScreenFn1Lambda3
import live.alist.mpv.musicml.ui.screens.homeScreenFn1Lambda4
import live.alist.mpv.musicml.ui.screens.homeScreenFn1Lambda5
import live.alist.mpv.musicml.ui.screens.homeScreenFn1Lambda6
import live.alist.mpv.musicml.ui.screens.homeScreenFn1Lambda7
import live.alist.mpv.musicml.ui.screens.homeScreenFn1Lambda8
import live.alist.mpv.musicml.ui.screens.interfaceSettingScreenFn1Lambda9
import live.alist.mpv.musicml.ui.screens.interfaceSettingScreenFn1Lambda10
import live.alist.mpv.musicml.ui.screens.musicScreenFn1Lambda11
import live.alist.mpv.musicml.ui.screens.musicScreenFn1Lambda12
import live.alist.mpv.musicml.ui.screens.searchScreenFn1Lambda13
import live.alist.mpv.musicml.ui.screens.searchScreenFn1Lambda14
import live.alist.mpv.musicml.ui.screens.searchScreenFn1Lambda15
import live.alist.mpv.musicml.ui.screens.settingScreenFn1Lambda16
import live.alist.mpv.musicml.ui.screens.settingScreenFn1Lambda17
import live.alist.mpv.musicml.ui.screens.settingScreenFn1Lambda18
import live.alist.mpv.musicml.viewmodel.mainViewModelFn1Lambda23
import live.alist.mpv.preferences.PlayerButton
import live.alist.mpv.preferences.appearancePreferencesFn1Lambda24
import live.alist.mpv.preferences.appearancePreferencesFn1Lambda25
import live.alist.mpv.preferences.appearancePreferencesFn1Lambda26
import live.alist.mpv.preferences.decoderPreferencesFn1Lambda27
import live.alist.mpv.preferences.decoderPreferencesFn1Lambda28
import live.alist.mpv.preferences.playerPreferencesFn1Lambda29

// Dispatches to one of several one-argument lambdas chosen by classId; unknown ids use the last one.
class WebViewLambdaDispatcher2(
    val classId: Int
) : Function1<Any?, Any?> by when (classId) {

    /**
     * The Map<*, *> cast checks only that the argument is a Map. Key and value types are erased at
     * runtime, so they are not checked before webViewFn1Lambda0 is called.
     */
    0 -> { map -> (map as Map<*, *>).webViewFn1Lambda0() }

    1 -> { album -> (album as XyAlbum).genresInfoScreenFn1Lambda1() }

    2 -> { genre -> (genre as XyGenre).genresScreenFn1Lambda2() }
    3 -> { genre -> (genre as XyGenre).genresScreenFn1Lambda3() }

    /**
     * Ids 4, 5, 9, 16, 17, 18 and 23 expect a Throwable, so any exception or error subclass is
     * accepted.
     */
    4 -> { error -> (error as Throwable).homeScreenFn1Lambda4() }
    5 -> { error -> (error as Throwable).homeScreenFn1Lambda5() }
    6 -> { musicExtend -> (musicExtend as XyMusicExtend).homeScreenFn1Lambda6() }
    7 -> { album -> (album as XyAlbum).homeScreenFn1Lambda7() }
    8 -> { album -> (album as XyAlbum).homeScreenFn1Lambda8() }

    9 -> { error -> (error as Throwable).interfaceSettingScreenFn1Lambda9() }
    10 -> { color -> (color as ColorEnvelope).interfaceSettingScreenFn1Lambda10() }

    11 -> { music -> (music as XyMusic).musicScreenFn1Lambda11() }
    12 -> { music -> (music as XyMusic).musicScreenFn1Lambda12() }

    13 -> { artist -> (artist as XyArtist).searchScreenFn1Lambda13() }
    14 -> { album -> (album as XyAlbum).searchScreenFn1Lambda14() }
    15 -> { music -> (music as XyMusic).searchScreenFn1Lambda15() }

    16 -> { error -> (error as Throwable).settingScreenFn1Lambda16() }
    17 -> { error -> (error as Throwable).settingScreenFn1Lambda17() }
    18 -> { error -> (error as Throwable).settingScreenFn1Lambda18() }

    /**
     * Ids 19 to 22 all need an android.webkit.WebView or a subclass of it. Passing null throws
     * because the cast targets a non-null type.
     */
    19 -> { webView -> (webView as WebView).webViewFn1Lambda19() }
    20 -> { webView -> (webView as WebView).webViewFn1Lambda20() }
    21 -> { webView -> (webView as WebView).webViewFn1Lambda21() }
    22 -> { webView -> (webView as WebView).webViewFn1Lambda22() }

    23 -> { error -> (error as Throwable).mainViewModelFn1Lambda23() }

    /**
     * Ids 24, 25 and 28 require a String argument. Passing a Throwable, the type ids 4 or 23 take,
     * throws a cast exception.
     */
    24 -> { error -> (error as String).appearancePreferencesFn1Lambda24() }
    25 -> { error -> (error as String).appearancePreferencesFn1Lambda25() }
    26 -> { button -> (button as PlayerButton).appearancePreferencesFn1Lambda26() }
    /**
     * As with the Map case, the List<*> cast accepts any list whatever its element type.
     */
    27 -> { deviceInfos -> (deviceInfos as List<*>).decoderPreferencesFn1Lambda27() }
    /**
     * Id 28 is the last explicit case. Any other id, for example 29 or -5, reaches the else
     * target, which needs a Double. A boxed Int such as 1 is not converted to a Double, so it
     * fails the cast.
     */
    28 -> { error -> (error as String).decoderPreferencesFn1Lambda28() }
    else -> { error -> (error as Double).playerPreferencesFn1Lambda29() }
}
