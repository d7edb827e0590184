/*
 * Routes a no-argument call to one of thirty static functions on screen, theme, card, dialog and
 * data classes, chosen by the classId captured at construction. Each instance holds only that
 * integer, so one class serves many call sites and the same id always reaches the same target.
 * invoke returns whatever the target returns, typed as Any?, and does no casts or checks of its
 * own.
 */
package live.alist.mpv.ui.browser

import live.alist.mpv.musicml.ui.screens.InterfaceSettingScreenKt
import live.alist.mpv.musicml.ui.screens.ProxyConfigScreenKt
import live.alist.mpv.musicml.ui.screens.SearchScreenKt
import live.alist.mpv.musicml.ui.theme.XyThemeKt
import live.alist.mpv.musicml.ui.web.WebViewKt
import live.alist.mpv.openlist.OpenListScreen
import live.alist.mpv.repository.wyzie.WyzieSeasonDetails
import live.alist.mpv.repository.wyzie.WyzieSubtitle
import live.alist.mpv.repository.wyzie.WyzieTmdbResponse
import live.alist.mpv.repository.wyzie.WyzieTvShowDetails
import live.alist.mpv.ui.browser.cards.FolderCardKt
import live.alist.mpv.ui.browser.cards.NetworkConnectionCardKt
import live.alist.mpv.ui.browser.cards.NetworkFavoriteCardKt
import live.alist.mpv.ui.browser.cards.VideoCardKt
import live.alist.mpv.ui.browser.dialogs.CopyPasteDialogKt
import live.alist.mpv.ui.browser.emby.EmbyScreen
import live.alist.mpv.ui.browser.emby.MusicScreen
import live.alist.mpv.ui.browser.filesystem.FileSystemBrowserRootScreen
import live.alist.mpv.ui.browser.filesystem.FileSystemBrowserScreenKt

// Parameterless lambdas, chosen by classId.
class MainScreenLambda8(private val classId: Int) : Function0<Any?> {
  /**
   * Ids 0 to 28 map one to one onto their branches, and any other value, negative or above 28,
   * reaches the last target, so 29 and 40 call the same function.
   */
  override fun invoke(): Any? {
    when (classId) {
      // This is the only case routed to MainScreen itself.
      0 -> {
        return MainScreen.`$r8$lambda$x1xVhHY__6l5zte2Mm5QiBG51Zk`()
      }

      1 -> {
        return InterfaceSettingScreenKt.`$r8$lambda$mrVY7Hrs7KZqF8cJpGJmWObclxs`()
      }

      // The package is spelled out because an unqualified MainScreenKt resolves to this package's
      // own class. Cases 2 to 5 all call this other one.
      2 -> {
        return live.alist.mpv.musicml.ui.screens.MainScreenKt.`$r8$lambda$sQwABkt1c6h96TJTIw2dG51h6iE`()
      }

      3 -> {
        return live.alist.mpv.musicml.ui.screens.MainScreenKt.`$r8$lambda$FYHIQ1h1DmslhFEWbWQDnROwl_E`()
      }

      4 -> {
        return live.alist.mpv.musicml.ui.screens.MainScreenKt.`$r8$lambda$Mb6a_F6CPBdYwlOORMa_IPoieJg`()
      }

      5 -> {
        return live.alist.mpv.musicml.ui.screens.MainScreenKt.`$r8$lambda$1a9ii_SuhLrXLcvRE6JbdW_2hEo`()
      }

      6 -> {
        return ProxyConfigScreenKt.`$r8$lambda$2vOCvlMr3qNYA2SJThWqjdtGiqw`()
      }

      7 -> {
        return SearchScreenKt.`$r8$lambda$PldKjuz_lsrmWy0ZD1MTIVpVLNw`()
      }

      8 -> {
        return XyThemeKt.`$r8$lambda$0qVRPX2Yu4dZMARpoPlaKfqvD4c`()
      }

      9 -> {
        return XyThemeKt.`$r8$lambda$HMv92w1G9Yaw7rSxxJwxQ18HkeA`()
      }

      10 -> {
        return XyThemeKt.`$r8$lambda$W_wOQID_KoeUAsYtms_xS2tOulQ`()
      }

      11 -> {
        return WebViewKt.`$r8$lambda$i8gzFk7enzt2p5hImL92VTvdBeE`()
      }

      12 -> {
        return OpenListScreen.`$r8$lambda$LM_vXLQFm_JzPa1yoMC01ma0Lh8`()
      }

      // Cases 13 to 16 call functions on the wyzie data classes rather than on screens.
      13 -> {
        return WyzieSeasonDetails.`$r8$lambda$WGWFW5lB1giAHB1zpKYYkPmuuSc`()
      }

      14 -> {
        return WyzieSubtitle.`$r8$lambda$r9dfc_EfmJmbnJycbnUCvdzta4Q`()
      }

      15 -> {
        return WyzieTmdbResponse.`$r8$lambda$WuYU9fgkB6JEHl_SdHVhSLEgjA4`()
      }

      16 -> {
        return WyzieTvShowDetails.`$r8$lambda$mOc1Y0B_JtFGAML20mRsjaifePY`()
      }

      // Unqualified, so this is the browser package's MainScreenKt, not the one used in cases 2 to
      // 5.
      17 -> {
        return MainScreenKt.`$r8$lambda$OYN4wdHU6WcoA3eN2_FvQaVRT_c`()
      }

      18 -> {
        return FolderCardKt.`$r8$lambda$agDkQI92G37V8FGrmx_MRRT3wlg`()
      }

      19 -> {
        return NetworkConnectionCardKt.`$r8$lambda$ND0MEIaLokBJDhi7SR4yepx_bwM`()
      }

      20 -> {
        return NetworkFavoriteCardKt.`$r8$lambda$wIkzaPMLqvHPjUxW9aBpl7mGZm8`()
      }

      21 -> {
        return VideoCardKt.`$r8$lambda$vc0zeNWsqbMyfj3PBuChOPqSp6M`()
      }

      22 -> {
        return CopyPasteDialogKt.`$r8$lambda$SzekXzoOXUoCqOZxueQe76nffXs`()
      }

      23 -> {
        return EmbyScreen.`$r8$lambda$2cle9pHuC82OS8_PsR2_2hX4Az0`()
      }

      24 -> {
        return MusicScreen.`$r8$lambda$_YfadSa3yoes0QQTcTslgt6atkU`()
      }

      25 -> {
        return FileSystemBrowserRootScreen.`$r8$lambda$PlAsMd6blmuQyLvRcCcn28tl9GA`()
      }

      // FileSystemBrowserScreenKt has four targets, at 26, 27, 28 and the default, so changing the
      // default branch also changes what every out-of-range id does.
      26 -> {
        return FileSystemBrowserScreenKt.`$r8$lambda$4jUCcXNFAYqS_oP3VQ5mmZm8c3o`()
      }

      27 -> {
        return FileSystemBrowserScreenKt.`$r8$lambda$D9TyUgRINeTbCZzlgz9anRvEN4o`()
      }

      28 -> {
        return FileSystemBrowserScreenKt.`$r8$lambda$60BcVUMg4RwOTbv7xSlvBnyo3F4`()
      }

      else -> {
        return FileSystemBrowserScreenKt.`$r8$lambda$sOgsb8XrRpvi_t5kumGfcT_loJw`()
      }
    }
  }
}
