/*
 * Routes the argument by classId alone, with no captured data: 1 expects a LazyListScope, and 0 or
 * any other value expects a SemanticsPropertyReceiver.
 */
package live.alist.mpv.musicml.ui.xy

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class XySliderKtExternalSyntheticLambda18(private val classId: Int) : (Any) -> Any {

  override fun invoke(obj: Any): Any = when (classId) {
    0 -> r8Lambda_6CsSEcjdqcN_V8KpR4V_DXzz1oo(obj as SemanticsPropertyReceiver)
    1 -> r8Lambda_xC3cPQ8x07PyVgh_jRnZ762uCp8(obj as LazyListScope)
    else -> r8Lambda_NBeYVef7J4iiq6PzmvdjCBtRITI(obj as SemanticsPropertyReceiver)
  }
}
