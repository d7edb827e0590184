package live.alist.mpv.musicml.compositionLocal

import androidx.compose.runtime.staticCompositionLocalOf
import live.alist.mpv.musicml.router.Navigator
import live.alist.mpv.musicml.viewmodel.MainViewModel

/** The music client's Navigator, provided by its MainScreen. */
val LocalNavigator = staticCompositionLocalOf<Navigator> { error("No Navigator provided") }

/** The music client's MainViewModel, provided by its MainScreen. */
val LocalMainViewModel = staticCompositionLocalOf<MainViewModel> { error("No MainViewModel provided") }
