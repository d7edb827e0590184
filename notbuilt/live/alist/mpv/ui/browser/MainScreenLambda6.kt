/*
 * Dispatches a four-argument call to one of eight composable bodies, picked by the classId fixed
 * at construction. The captured arg1 and arg2 and the call's arguments are cast to whatever each
 * body needs, so a wrong type throws ClassCastException only when invoke runs. Most cases forward
 * to a named function elsewhere, while cases 1 and 6 and the default build their content here. The
 * third argument is always read as the Composer.
 */
package live.alist.mpv.ui.browser

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.EnterAlwaysScrollBehavior
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.Expect_jvmKt

import com.welsavo.app.ui.screens.dashboard.DashboardContainerKt

import kotlin.coroutines.`CombinedContext$$ExternalSyntheticLambda0`
import kotlin.text.UStringsKt

import kotlinx.coroutines.channels.ProduceKt
import kotlinx.coroutines.flow.SharedFlow

import live.alist.mpv.preferences.AdvancedPreferences
import live.alist.mpv.preferences.PlayerButton
import live.alist.mpv.ui.player.Panels
import live.alist.mpv.ui.player.PlayerViewModel
import live.alist.mpv.ui.player.controls.PlayerPanelsKt
import live.alist.mpv.ui.player.controls.components.sheets.MoreSheetKt
import live.alist.mpv.ui.preferences.ControlLayoutEditorScreen

import remix.myplayer.data.model.misc.Library
import remix.myplayer.ui.screen.RemoteScreenKt
import remix.myplayer.ui.screen.library.AlbumScreenKt
import remix.myplayer.ui.screen.library.ArtistScreenKt
import remix.myplayer.ui.screen.library.FolderScreenKt
import remix.myplayer.ui.screen.library.GenreScreenKt
import remix.myplayer.ui.screen.library.PlayListScreenKt
import remix.myplayer.ui.widget.app.MultiSelectBarKt
import remix.myplayer.viewmodel.MultiSelectState

import sh.calvin.reorderable.ReorderableCollectionItemScope
import sh.calvin.reorderable.ReorderableLazyGridState

// Composable lambda bodies with four parameters, chosen by classId.
class MainScreenLambda6(
  private val arg1: Any?,
  private val arg2: Any?,
  private val classId: Int
) :
  Function4<Any, Any, Any, Any, Any> {

  // The boolean only selects this overload; the captured values come in reverse order.
  constructor(arg2: Any?, arg1: Any?, marker: Boolean, classId: Int) : this(arg1, arg2, classId)

  /**
   * Returns the forwarded call's result for cases 0 and 2 to 5 and Unit for the rest, and any
   * classId outside 0 to 6, for example 7 or -1, reaches the final branch.
   */
  override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any): Any {
    when (classId) {
      // Passes both captured values, then the scope, the tab being shown and the composer, keeping
      // the captured order.
      0 -> {
        val selectedTab = arg1 as MutableState<MainTab>
        val tabState = arg2 as State<*>
        val scope = p1 as AnimatedContentScope
        val tab = p2 as MainTab
        val composer = p3 as Composer
        val changed = p4 as Int
        return MainScreen.`$r8$lambda$hOcDV7xuJ9kXV75pznN8b5UscZ8`(
          selectedTab,
          tabState,
          scope,
          tab,
          composer,
          changed
        )
      }

      // Only the composer is read from the call, so p1, p2 and p4 are ignored. The two captured
      // functions go into a remembered inner lambda that ContentWrapper receives, and 6 is passed
      // as its changed value.
      1 -> {
        val onVideoPlay = arg1 as Function1<*, *>
        val setActiveTab = arg2 as Function1<*, *>
        val composer = p3 as Composer
        DashboardContainerKt.ContentWrapper(
          Expect_jvmKt.rememberComposableLambda(
            351352648,
            `CombinedContext$$ExternalSyntheticLambda0`(onVideoPlay, setActiveTab, 7),
            composer
          ),
          composer,
          6
        )
        return Unit
      }

      // Forwards the captured pair, the scope and the target Panels value in the order they were
      // captured.
      2 -> {
        val onLetterSelected = arg1 as Function0<*>
        val playerViewModel = arg2 as PlayerViewModel
        val scope = p1 as AnimatedContentScope
        val targetState = p2 as Panels
        val composer = p3 as Composer
        val changed = p4 as Int
        return PlayerPanelsKt.`$r8$lambda$fRJ4gGwigqz28dEO6ziydnQ5jiU`(
          onLetterSelected,
          playerViewModel,
          scope,
          targetState,
          composer,
          changed
        )
      }

      // historyLimits is passed before selectedFilter even though it was captured second, so
      // reordering these arguments changes which value the target receives.
      3 -> {
        val selectedFilter = arg1 as AdvancedPreferences
        val historyLimits = arg2 as State<List<Int>>
        val scope = p1 as LazyItemScope
        val index = p2 as Int
        val composer = p3 as Composer
        val changed = p4 as Int
        return MoreSheetKt.`$r8$lambda$I0jQmndVRtDYjwD8B_Lm_3B134Q`(
          historyLimits,
          selectedFilter,
          scope,
          index,
          composer,
          changed
        )
      }

      // The arguments are swapped here as well: the grid state from arg2 goes before isDragging
      // from arg1.
      4 -> {
        val isDragging = arg1 as MutableState<Boolean>
        val reorderableState = arg2 as ReorderableLazyGridState
        val scope = p1 as LazyGridItemScope
        val itemIndex = p2 as Int
        val composer = p3 as Composer
        val changed = p4 as Int
        return ControlLayoutEditorScreen.`$r8$lambda$z2QA0YX_eJW066gXEMt5c716Eq4`(
          reorderableState,
          isDragging,
          scope,
          itemIndex,
          composer,
          changed
        )
      }

      // Here button from arg2 goes first, then the state from arg1, then the item scope and the
      // dragging flag from the call.
      5 -> {
        val data = arg1 as MutableState<*>
        val button = arg2 as PlayerButton
        val scope = p1 as ReorderableCollectionItemScope
        val isDragging = p2 as Boolean
        val composer = p3 as Composer
        val changed = p4 as Int
        return ControlLayoutEditorScreen.`$r8$lambda$1PfOUHF_SQS2eqJrnOONaUDog2A`(
          button,
          data,
          scope,
          isDragging,
          composer,
          changed
        )
      }

      // p1 and p4 are unused here.
      6 -> {
        val scrollBehavior = arg2 as EnterAlwaysScrollBehavior
        val multiSelectState = arg1 as MutableState<*>
        val visible = p2 as Boolean
        val composer = p3 as Composer
        // Each branch opens and closes a replace group with its own key, so composition treats
        // showing and hiding the bar as different groups instead of reusing one.
        if (visible) {
          val gapComposer = composer as GapComposer
          gapComposer.startReplaceGroup(-163898338)
          // A null state value is passed on as a null selection state, not rejected.
          MultiSelectBarKt.MultiSelectBar(
            multiSelectState.value as MultiSelectState<*>?,
            scrollBehavior,
            null,
            null,
            gapComposer,
            0,
            12
          )
          gapComposer.end(false)
        } else {
          val gapComposer = composer as GapComposer
          gapComposer.startReplaceGroup(-163771486)
          gapComposer.end(false)
        }
        return Unit
      }

      else -> {
        // The page index from p2 picks an entry of the captured tabs list, and the captured
        // SharedFlow is handed only to the song screen.
        val tabs = arg1 as List<*>
        val providers = arg2 as SharedFlow<*>
        val page = p2 as Int
        val composer = p3 as Composer
        // getOrNull makes an out-of-range page, for example 5 with three tabs, compose nothing
        // instead of throwing. A non-null entry that is not a Library still throws on the cast.
        val library = tabs.getOrNull(page) as Library?
        if (library != null) {
          // Each tag has its own group key, so changing a page's screen type replaces the whole
          // group; for example, a Library with tag 5 shows FolderScreen.
          when (library.tag) {
            0 -> {
              val gapComposer = composer as GapComposer
              gapComposer.startReplaceGroup(2004643282)
              UStringsKt.SongScreen(providers, gapComposer, 0)
              gapComposer.end(false)
            }

            1 -> {
              val gapComposer = composer as GapComposer
              gapComposer.startReplaceGroup(2004645183)
              AlbumScreenKt.AlbumScreen(gapComposer, 0)
              gapComposer.end(false)
            }

            2 -> {
              val gapComposer = composer as GapComposer
              gapComposer.startReplaceGroup(2004646528)
              ArtistScreenKt.ArtistScreen(gapComposer, 0)
              gapComposer.end(false)
            }

            3 -> {
              val gapComposer = composer as GapComposer
              gapComposer.startReplaceGroup(2004647871)
              GenreScreenKt.GenreScreen(gapComposer, 0)
              gapComposer.end(false)
            }

            4 -> {
              val gapComposer = composer as GapComposer
              gapComposer.startReplaceGroup(2004649282)
              PlayListScreenKt.PlayListScreen(gapComposer, 0)
              gapComposer.end(false)
            }

            5 -> {
              val gapComposer = composer as GapComposer
              gapComposer.startReplaceGroup(2004650720)
              FolderScreenKt.FolderScreen(gapComposer, 0)
              gapComposer.end(false)
            }

            6 -> {
              val gapComposer = composer as GapComposer
              gapComposer.startReplaceGroup(2004652096)
              RemoteScreenKt.RemoteScreen(gapComposer, 0)
              gapComposer.end(false)
            }

            else -> {
              // Tags outside 0 to 6 get a text placeholder built from the same entry, and
              // tabs[page] cannot throw here because getOrNull already found it.
              val gapComposer = composer as GapComposer
              gapComposer.startReplaceGroup(2004653049)
              ProduceKt.PageContent("Page: ${tabs[page]}", gapComposer, 0)
              gapComposer.end(false)
            }
          }
        }
        return Unit
      }
    }
  }
}
