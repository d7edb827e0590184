/*
 * Stores nine captured values in the generic fields f0 to f8 and handles a two-argument call
 * through one of four branches. Each constructor fixes a classId and a field layout, and the
 * matching invoke branch casts the fields back in that layout. Branches 0, 2 and 3 only forward
 * the fields plus the call arguments to other functions. Branch 1 holds the only logic here: on a
 * call with two nullable Ints it may start a coroutine that updates cast tracks. Two different
 * PlayerPreferences types are in play: the imported one for branch 3 and the fully qualified one
 * for branch 1.
 */
package live.alist.mpv.musicml.ui.xy

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation3.runtime.NavBackStack
import com.welsavo.app.cast.CastPlaybackState
import com.welsavo.data.repository.MediaRepository
import kotlin.ranges.ClosedFloatingPointRange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.alist.mpv.preferences.AppearancePreferences
import live.alist.mpv.preferences.PlayerPreferences
import live.alist.mpv.ui.preferences.PlayerControlsPreferencesScreen
import live.alist.mpv.ui.preferences.r8Lambda_qyDz8N4a_H5055W1m7R3eGFx9aU

class XySliderKtExternalSyntheticLambda15 private constructor(
  private val classId: Int,
  private val f0: Any,
  private val f1: Any,
  private val f2: Any,
  private val f3: Any,
  private val f4: Any,
  private val f5: Any,
  private val f6: Any,
  private val f7: Any,
  private val f8: Any
) : (Any?, Any?) -> Any {

  constructor(
    state: MutableFloatState,
    state1: MutableFloatState,
    range: ClosedFloatingPointRange<Float>,
    fs: FloatArray,
    state2: MutableState<*>,
    state3: MutableIntState,
    state4: MutableFloatState,
    state5: MutableFloatState,
    range1: ClosedFloatingPointRange<Float>
  ) : this(0, state, state1, range, fs, state2, state3, state4, state5, range1)

  /**
   * Stored order: scope to f0, state1 to f1, playerPreferences to f2, state3 to f3, state to f4,
   * state4 to f5, context to f6, repository to f7 and state2 to f8.
   */
  constructor(
    scope: CoroutineScope,
    state: MutableState<Boolean>,
    state1: MutableState<*>,
    context: Context,
    repository: MediaRepository,
    playerPreferences: com.welsavo.player.preferences.PlayerPreferences,
    state2: MutableState<*>,
    state3: MutableState<*>,
    state4: MutableState<*>
  ) : this(1, scope, state1, playerPreferences, state3, state, state4, context, repository, state2)

  /**
   * Stored order: function to f0, s to f1, state3 to f2, state5 to f3, state to f4, state6 to f5,
   * state1 to f6, state2 to f7 and state4 to f8.
   */
  constructor(
    function: (String) -> Unit,
    s: String,
    state: MutableState<String?>,
    state1: MutableState<AppearancePreferences>,
    state2: MutableState<Boolean>,
    state3: MutableState<Boolean>,
    state4: MutableState<Boolean>,
    state5: MutableState<Boolean>,
    state6: MutableState<Boolean>
  ) : this(2, function, s, state3, state5, state, state6, state1, state2, state4)

  /**
   * The lists are scattered on storage: list to f6, list1 to f7, list2 to f2 and list3 to f8.
   * Branch 3 reads f6, f7, f2 and f8, so they arrive as list, list1, list2, list3.
   */
  constructor(
    paddingValues: PaddingValues,
    backStack: NavBackStack<Any>,
    list: List<Any>,
    list1: List<Any>,
    list2: List<Any>,
    list3: List<Any>,
    appearancePreferences: AppearancePreferences,
    playerPreferences: PlayerPreferences,
    context: Context
  ) : this(3, paddingValues, backStack, list2, appearancePreferences, playerPreferences, context, list, list1, list3)

  override fun invoke(p0: Any?, p1: Any?): Any = when (classId) {
    // p0 and p1 are cast to non-null Boolean and Float here, so a null argument makes this branch
    // fail.
    0 -> r8Lambda_49G7X_80qa_ot25bnFf8QyFbLTw(
      f0 as MutableFloatState,
      f1 as MutableFloatState,
      f2 as ClosedFloatingPointRange<Float>,
      f3 as FloatArray,
      f4 as MutableState<*>,
      f5 as MutableIntState,
      f6 as MutableFloatState,
      f7 as MutableFloatState,
      f8 as ClosedFloatingPointRange<Float>,
      p0 as Boolean,
      p1 as Float
    )
    1 -> {
      val scope = f0 as CoroutineScope
      val state = f4 as MutableState<Boolean>
      val state1 = f1 as MutableState<*>
      val context = f6 as Context
      val repository = f7 as MediaRepository
      val playerPreferences = f2 as com.welsavo.player.preferences.PlayerPreferences
      val state2 = f8 as MutableState<*>
      val state3 = f3 as MutableState<*>
      val state4 = f5 as MutableState<*>
      // These casts are nullable, so either argument may be null and is passed on as null.
      val i = p0 as Int?
      val i1 = p1 as Int?
      if (!state.value) {
        // The update is skipped while state holds true, and also when the current playback has no
        // item id. Otherwise the coroutine starts in the captured scope, and invoke returns Unit
        // without waiting for it.
        val currentPlayback = state1.value as CastPlaybackState
        currentPlayback.currentItemId?.let { itemId ->
          scope.launch {
            updateCastTracks(context, repository, itemId, i, i1, playerPreferences, state, state1, state2, state3, state4)
          }
        }
      }
      Unit
    }
    // Argument order differs from storage: the AppearancePreferences state held in f6 is passed
    // first.
    2 -> r8Lambda_qyDz8N4a_H5055W1m7R3eGFx9aU(
      f6 as MutableState<AppearancePreferences>,
      f0 as (String) -> Unit,
      f1 as String,
      f4 as MutableState<String?>,
      f7 as MutableState<Boolean>,
      f2 as MutableState<Boolean>,
      f8 as MutableState<Boolean>,
      f3 as MutableState<Boolean>,
      f5 as MutableState<Boolean>,
      p0 as Composer,
      p1 as Int?
    )
    else -> PlayerControlsPreferencesScreen.r8Lambda_8hrC1OtOC93kjxgsZy6EBb5CKNw(
      f0 as PaddingValues,
      f1 as NavBackStack<Any>,
      f6 as List<Any>,
      f7 as List<Any>,
      f2 as List<Any>,
      f8 as List<Any>,
      f3 as AppearancePreferences,
      f4 as PlayerPreferences,
      f5 as Context,
      p0 as Composer,
      p1 as Int?
    )
  }
}
