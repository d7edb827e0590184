/*
 * Defines the four top-bar icons of the Lua script editor as private composable bodies and exposes
 * each one as a ComposableLambda built from LuaScriptsScreenLambda0 with a fixed id. When Compose
 * draws an icon, LuaScriptsScreenLambda0.invoke selects the branch for that id, calls the matching
 * public function here, and that function runs the private body. For example, saveIconLambda
 * carries id 4, branch 4 calls saveIcon, and saveIcon runs saveIconContent.
 * LuaScriptsScreenLambda0's constructor only stores its id. So the content fields, declared after
 * the ComposableLambda fields, are read only when an icon is drawn, after the object is fully
 * initialized.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import live.alist.mpv.R

/** Shared icon lambdas used by the Lua script editor's top bar. */
object LuaScriptEditorScreenSingletons {

  /** Back arrow, tinted with the theme's secondary color. */
  internal val backIconLambda: ComposableLambda =
    composableLambdaInstance(-722185327, false, LuaScriptsScreenLambda0(1))

  /** Delete action icon. */
  internal val deleteIconLambda: ComposableLambda =
    composableLambdaInstance(435532758, false, LuaScriptsScreenLambda0(3))

  /** Save action icon. */
  internal val saveIconLambda: ComposableLambda =
    composableLambdaInstance(1280174852, false, LuaScriptsScreenLambda0(4))

  /** Share action icon. */
  internal val shareIconLambda: ComposableLambda =
    composableLambdaInstance(-1521468961, false, LuaScriptsScreenLambda0(2))

  /**
   * Only this icon sets a tint; the other three use Icon's default tint. The description comes
   * from string resources, so it follows the app's locale.
   */
  private val backIconContent: @Composable () -> Unit = {
    Icon(
      Icons.AutoMirrored.Default.ArrowBack,
      tint = MaterialTheme.colorScheme.secondary,
      contentDescription = stringResource(R.string.back),
    )
  }

  private val deleteIconContent: @Composable () -> Unit = {
    Icon(
      Icons.Default.Delete,
      contentDescription = stringResource(R.string.delete_content_description),
    )
  }

  /**
   * Unlike the other three icons, this one loads a drawable through painterResource instead of
   * using an Icons vector.
   */
  private val saveIconContent: @Composable () -> Unit = {
    Icon(
      painterResource(R.drawable.ic_material_symbols_check),
      contentDescription = stringResource(R.string.save_content_description),
    )
  }

  private val shareIconContent: @Composable () -> Unit = {
    Icon(
      Icons.Default.Share,
      contentDescription = stringResource(R.string.share_content_description),
    )
  }

  // Composable lambdas are compiled to (Composer, Int) -> Unit; the dispatcher calls them that way.
  @Suppress("UNCHECKED_CAST")
  fun backIcon(composer: Composer, changed: Int): Unit =
    (backIconContent as (Composer, Int) -> Unit)(composer, changed)

  /**
   * Reached from dispatcher id 3, so the id that deleteIconLambda passes to
   * LuaScriptsScreenLambda0 must stay 3 for this body to be drawn.
   */
  @Suppress("UNCHECKED_CAST")
  fun deleteIcon(composer: Composer, changed: Int): Unit =
    (deleteIconContent as (Composer, Int) -> Unit)(composer, changed)

  @Suppress("UNCHECKED_CAST")
  fun saveIcon(composer: Composer, changed: Int): Unit =
    (saveIconContent as (Composer, Int) -> Unit)(composer, changed)

  @Suppress("UNCHECKED_CAST")
  fun shareIcon(composer: Composer, changed: Int): Unit =
    (shareIconContent as (Composer, Int) -> Unit)(composer, changed)
}
