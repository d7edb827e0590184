/*
 * Picks one two-argument function out of thirty fixed targets by an integer id, once per instance,
 * and forwards every invoke call to it. The when block runs while the constructor runs, so the
 * delegate is fixed from then on and classId is read only at that moment. Each branch casts its
 * two untyped arguments to the types its target needs. It returns the target's result as Any?, so
 * callers must cast it themselves.
 */
package live.alist.mpv.musicml.ui.web

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import live.alist.mpv.musicml.localdata.data.download.XyDownload
import live.alist.mpv.musicml.ui.screens.musicScreenLambda1
import live.alist.mpv.musicml.ui.screens.musicScreenLambda2
import live.alist.mpv.musicml.ui.screens.musicScreenLambda3
import live.alist.mpv.musicml.ui.screens.proxyConfigScreenLambda4
import live.alist.mpv.musicml.ui.screens.proxyConfigScreenLambda5
import live.alist.mpv.musicml.ui.screens.searchScreenLambda6
import live.alist.mpv.musicml.ui.screens.searchScreenLambda7
import live.alist.mpv.musicml.ui.screens.searchScreenLambda8
import live.alist.mpv.musicml.ui.screens.searchScreenLambda9
import live.alist.mpv.musicml.ui.screens.selectLibraryScreenLambda10
import live.alist.mpv.musicml.ui.screens.selectLibraryScreenLambda11
import live.alist.mpv.musicml.ui.screens.setBackgroundImageScreenLambda12
import live.alist.mpv.musicml.ui.screens.setBackgroundImageScreenLambda13
import live.alist.mpv.musicml.ui.screens.settingScreenLambda14
import live.alist.mpv.musicml.ui.screens.settingScreenLambda15
import live.alist.mpv.musicml.ui.screens.streamingQualityScreenLambda16
import live.alist.mpv.musicml.ui.screens.streamingQualityScreenLambda17
import live.alist.mpv.musicml.ui.screens.streamingQualityScreenLambda18
import live.alist.mpv.musicml.ui.screens.streamingQualityScreenLambda19
import live.alist.mpv.musicml.ui.screens.streamingQualityScreenLambda20
import live.alist.mpv.musicml.ui.screens.streamingQualityScreenLambda21
import live.alist.mpv.musicml.ui.screens.localScreenLambda22
import live.alist.mpv.openlist.openListScreenLambda23
import live.alist.mpv.openlist.openListScreenLambda24
import live.alist.mpv.presentation.crash.crashActivityLambda25
import live.alist.mpv.ui.browser.cards.networkConnectionCardLambda26
import live.alist.mpv.ui.browser.cards.networkConnectionCardLambda27
import live.alist.mpv.ui.browser.components.browserTopBarLambda28
import live.alist.mpv.ui.browser.components.browserTopBarLambda29

// Dispatches to one of several two-argument lambdas chosen by classId; unknown ids use the last one.
class WebViewLambdaDispatcher1(
    val classId: Int
) : Function2<Any?, Any?, Any?> by when (classId) {

    /**
     * Id 0 is the only branch that takes a SaverScope and a WebViewState, the pair a Compose Saver
     * save function receives. Any other argument types fail the cast with an exception before
     * webViewLambda0 runs.
     */
    0 -> { scope, state -> webViewLambda0(scope as SaverScope, state as WebViewState) }

    /**
     * Ids 1 through 21 and 23 through 29 all take a Composer and an Int. The Int cast rejects null
     * and boxed non-Int numbers such as a Long, so a caller must pass exactly an Int.
     */
    1 -> { composer, changed -> musicScreenLambda1(composer as Composer, changed as Int) }
    2 -> { composer, changed -> musicScreenLambda2(composer as Composer, changed as Int) }
    3 -> { composer, changed -> musicScreenLambda3(composer as Composer, changed as Int) }
    4 -> { composer, changed -> proxyConfigScreenLambda4(composer as Composer, changed as Int) }
    5 -> { composer, changed -> proxyConfigScreenLambda5(composer as Composer, changed as Int) }
    6 -> { composer, changed -> searchScreenLambda6(composer as Composer, changed as Int) }
    7 -> { composer, changed -> searchScreenLambda7(composer as Composer, changed as Int) }
    8 -> { composer, changed -> searchScreenLambda8(composer as Composer, changed as Int) }
    9 -> { composer, changed -> searchScreenLambda9(composer as Composer, changed as Int) }
    10 -> { composer, changed -> selectLibraryScreenLambda10(composer as Composer, changed as Int) }
    11 -> { composer, changed -> selectLibraryScreenLambda11(composer as Composer, changed as Int) }
    12 -> { composer, changed -> setBackgroundImageScreenLambda12(composer as Composer, changed as Int) }
    13 -> { composer, changed -> setBackgroundImageScreenLambda13(composer as Composer, changed as Int) }
    14 -> { composer, changed -> settingScreenLambda14(composer as Composer, changed as Int) }
    15 -> { composer, changed -> settingScreenLambda15(composer as Composer, changed as Int) }
    16 -> { composer, changed -> streamingQualityScreenLambda16(composer as Composer, changed as Int) }
    17 -> { composer, changed -> streamingQualityScreenLambda17(composer as Composer, changed as Int) }
    18 -> { composer, changed -> streamingQualityScreenLambda18(composer as Composer, changed as Int) }
    19 -> { composer, changed -> streamingQualityScreenLambda19(composer as Composer, changed as Int) }
    20 -> { composer, changed -> streamingQualityScreenLambda20(composer as Composer, changed as Int) }
    21 -> { composer, changed -> streamingQualityScreenLambda21(composer as Composer, changed as Int) }
    /**
     * Id 22 breaks the Composer pattern: its first argument must be an Int and its second an
     * XyDownload. Handing it the Composer and Int pair used by the other ids throws at the first
     * cast.
     */
    22 -> { type, download -> localScreenLambda22(type as Int, download as XyDownload) }

    23 -> { composer, changed -> openListScreenLambda23(composer as Composer, changed as Int) }
    24 -> { composer, changed -> openListScreenLambda24(composer as Composer, changed as Int) }

    25 -> { composer, changed -> crashActivityLambda25(composer as Composer, changed as Int) }

    /**
     * Ids 26 and 27 select the two networkConnectionCard targets. As with every branch, the lambda
     * is created once at construction and reused for each later invoke on the same instance.
     */
    26 -> { composer, changed -> networkConnectionCardLambda26(composer as Composer, changed as Int) }
    27 -> { composer, changed -> networkConnectionCardLambda27(composer as Composer, changed as Int) }

    /**
     * Id 28 is the last explicit branch. Every other value, for example 29, 100 or -1, falls to
     * the else target browserTopBarLambda29, so an out-of-range id never throws here and reuses
     * that target instead.
     */
    28 -> { composer, changed -> browserTopBarLambda28(composer as Composer, changed as Int) }
    else -> { composer, changed -> browserTopBarLambda29(composer as Composer, changed as Int) }
}
