/*
 * Carries a Float and three objects for three different callbacks, chosen by which constructor is
 * used: a text row, a navigation transition step and a draggable panel's content. Each public
 * constructor fixes classId, so callers never pass it. Body 1 is not Compose content: its first
 * argument is a Float, and it starts a coroutine instead of drawing.
 */
package live.alist.mpv.musicml.ui.xy

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.navigation3.scene.Scene
import androidx.navigation3.ui.`NavDisplayKt__NavDisplayKt$NavDisplay$12$1$1$1`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.JobKt
import live.alist.mpv.ui.player.controls.components.panels.DraggablePanelKt

/** Shared lambda holder; [classId] selects which body [invoke] runs. */
class XyItemKtExternalSyntheticLambda15 private constructor(
    val classId: Int,
    val font: Float,
    val first: Any?,
    val second: Any?,
    val third: Any?) :
    Function2<Any?, Any?, Any?> {
  constructor(
      font: Float,
      firstContent: Function2<*, *, *>,
      state: MutableFloatState,
      secondContent: Function2<*, *, *>
  ) : this(2, font, firstContent, state, secondContent)

  /**
   * font goes into the separate Float field rather than among the three objects. Body 0 therefore
   * rebuilds the call order text, secondText, font, thirdText.
   */
  constructor(
      text: String,
      secondText: String,
      font: Float,
      thirdText: String
  ) : this(0, font, text, secondText, thirdText)

  constructor(
      scope: CoroutineScope,
      font: Float,
      transitionState: SeekableTransitionState<*>,
      scene: Scene<*>
  ) : this(1, font, scope, transitionState, scene)

  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (classId) {
      0 -> {
        val text = first as String
        val secondText = second as String
        val thirdText = third as String
        val composer = p1 as Composer
        val changed = p2 as Int
        return XyItemKt.`$r8$lambda$ou_L3X1cikf_a8x36mlGPzX1gmo`(
            text, secondText, font, thirdText, composer, changed)
      }
      1 -> {
        val scope = first as CoroutineScope
        val transitionState = second as SeekableTransitionState<*>
        val scene = third as Scene<*>
        val floatValue = p1 as Float
        // Launches on the captured scope and returns at once. The returned job is not kept and p2
        // is ignored, so cancellation depends only on the scope.
        JobKt.`launch$default`(scope, null, null,
            `NavDisplayKt__NavDisplayKt$NavDisplay$12$1$1$1`(
                floatValue, font, transitionState, scene, null), 3)
        return Unit
      }
      else -> {
        // Unlike body 0, the Float here is passed first, ahead of both content lambdas and the
        // shared MutableFloatState.
        val firstContent = first as Function2<*, *, *>
        val state = second as MutableFloatState
        val secondContent = third as Function2<*, *, *>
        val composer = p1 as Composer
        val changed = p2 as Int
        return DraggablePanelKt.`$r8$lambda$bFtrMid10aEm65RbUUPqlObTaJY`(
            font, firstContent, state, secondContent, composer, changed)
      }
    }
  }
}
