/*
 * Wraps a captured three-argument composable block as a two-argument callback taking a Composer
 * and an Int of flags, with classId choosing how the block is hosted. Each of the three emitters
 * first asks shouldExecute whether to run and otherwise calls skipToGroupEnd. One emitter builds a
 * column layout node around the block. The other two run the block directly in a column or
 * flow-row scope.
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.FlowRowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode

/**
 * Composable content wrapper; [classId] selects how [content] is emitted.
 */
class CardLambda0(
    @JvmField val content: Function3<Any?, Composer, Int, Unit>,
    @JvmField val classId: Int,
) : Function2<Any?, Any?, Any?> {
  /**
   * Ids 0 and 2 both emit a column node and 1 uses a flow-row scope. Every other id, negative ones
   * included, runs the block in a column scope without creating a node. The casts throw
   * ClassCastException unless p1 is a Composer and p2 an Int.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    return when (this.classId) {
      0 -> {
        columnContent(p1 as Composer, p2 as Int)
      }
      1 -> {
        flowRowContent(p1 as Composer, p2 as Int)
      }
      2 -> {
        columnContent(p1 as Composer, p2 as Int)
      }
      else -> {
        scopeContent(p1 as Composer, p2 as Int)
      }
    }
  }

  private fun scopeContent(it: Composer, int: Int) {
    val composer = it as GapComposer
    // The first argument is false only when the low two bits of the flags equal 2; for example,
    // flags 6 give 6 and 3 = 2. The second argument passes bit 0 alone.
    if (composer.shouldExecute(int and 3 != 2, int and 1)) {
      content.invoke(ColumnScopeInstance, composer, 0)
    } else {
      composer.skipToGroupEnd()
    }
  }

  private fun columnContent(it: Composer, int: Int) {
    val composer = it as GapComposer
    if (composer.shouldExecute(int and 3 != 2, int and 1)) {
      // Emits a column layout node and runs the content inside it.
      val policy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
      val hashCode = composer.compositeKeyHashCode.hashCode()
      val map = composer.currentCompositionLocalScope()
      val modifier = composer.materializeModifier(Modifier)
      val constructor = ComposeUiNode.Constructor
      composer.startReusableNode()
      // A node is created only while inserting; on recomposition useNode reuses the existing one
      // and the Updater calls write into it.
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
      Updater<ComposeUiNode>(composer).set(map, ComposeUiNode.SetResolvedCompositionLocals)
      Updater<ComposeUiNode>(composer).set(hashCode, ComposeUiNode.SetCompositeKeyHash)
      Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
      Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
      content.invoke(ColumnScopeInstance, composer, 6)
      // end(true) closes the node group opened by startReusableNode, and it must come after the
      // content call so the children land inside this node.
      composer.end(true)
    } else {
      composer.skipToGroupEnd()
    }
  }

  private fun flowRowContent(it: Composer, int: Int) {
    val composer = it as GapComposer
    if (composer.shouldExecute(int and 3 != 2, int and 1)) {
      content.invoke(FlowRowScopeInstance, composer, 6)
    } else {
      composer.skipToGroupEnd()
    }
  }
}
