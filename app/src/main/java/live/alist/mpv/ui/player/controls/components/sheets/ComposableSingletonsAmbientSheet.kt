/*
 * Holds fixed pieces of composable UI for the ambient sheet: three bold preset labels meant for a
 * row-scoped slot, and thirteen icons that each request a 20 dp square, have no content
 * description and use the theme's onSurfaceVariant tint. Each piece is a lambda stored in a val of
 * a single object, so the same instance is handed out every time it is read rather than being
 * built anew at each call site. Text and tint are looked up when a lambda is composed, not when
 * its val is created, so they follow the current locale and theme.
 */
package live.alist.mpv.ui.player.controls.components.sheets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Brightness6
import androidx.compose.material.icons.filled.BlurOn
import androidx.compose.material.icons.filled.Gradient
import androidx.compose.material.icons.filled.Grain
import androidx.compose.material.icons.filled.Opacity
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.RoundedCorner
import androidx.compose.material.icons.filled.Thermostat
import androidx.compose.material.icons.filled.Vignette
import androidx.compose.material.icons.filled.WbSunny
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import live.alist.mpv.R

/**
 * The object keeps no mutable state. Its vals are assigned once when the object is first accessed
 * and are read-only afterwards, so sharing them across screens and recompositions cannot carry
 * data from one caller to another.
 */
internal object `ComposableSingletons$AmbientSheetKt` {
  /**
   * The RowScope receiver means this can only be invoked from a row-scoped content slot, such as a
   * button body. It draws the fast preset's label in bold.
   */
  internal val `lambda$67559545`: @Composable RowScope.() -> Unit = {
          Text(
                  text = stringResource(R.string.ambient_preset_fast),
                  fontWeight = FontWeight.Bold,
              )
  }

  /**
   * Built the same way as the fast label and differs from it only in the string resource it reads.
   */
  internal val `lambda$1744001264`: @Composable RowScope.() -> Unit = {
          Text(
                  text = stringResource(R.string.ambient_preset_balanced),
                  fontWeight = FontWeight.Bold,
              )
  }

  /**
   * Label for the hq preset, using the same bold weight as the other two labels.
   */
  internal val `lambda$287588209`: @Composable RowScope.() -> Unit = {
          Text(
                  text = stringResource(R.string.ambient_preset_hq),
                  fontWeight = FontWeight.Bold,
              )
  }

  /**
   * A null contentDescription makes accessibility services skip the icon, so any spoken label must
   * come from the component around it. The 20 dp size is a request that the parent's constraints
   * can still limit.
   */
  internal val `lambda$_328905365`: @Composable () -> Unit = { Icon(
                  imageVector = Icons.Filled.BlurOn,
                  contentDescription = null,
                  modifier = Modifier.size(20.dp),
                  tint = MaterialTheme.colorScheme.onSurfaceVariant,
              ) }

  /**
   * Draws the same BlurOn icon as the previous val but is a separate instance, so editing one does
   * not change the other.
   */
  internal val `lambda$1462709246`: @Composable () -> Unit = { Icon(
                  imageVector = Icons.Filled.BlurOn,
                  contentDescription = null,
                  modifier = Modifier.size(20.dp),
                  tint = MaterialTheme.colorScheme.onSurfaceVariant,
              ) }

  internal val `lambda$1534513827`: @Composable () -> Unit = { Icon(
                  imageVector = Icons.Filled.Gradient,
                  contentDescription = null,
                  modifier = Modifier.size(20.dp),
                  tint = MaterialTheme.colorScheme.onSurfaceVariant,
              ) }

  /**
   * Has the same relation to the Gradient icon above: identical content, held in its own val.
   */
  internal val `lambda$1605582279`: @Composable () -> Unit = { Icon(
                  imageVector = Icons.Filled.Gradient,
                  contentDescription = null,
                  modifier = Modifier.size(20.dp),
                  tint = MaterialTheme.colorScheme.onSurfaceVariant,
              ) }

  internal val `lambda$_1288174876`: @Composable () -> Unit = { Icon(
                  imageVector = Icons.Filled.Brightness6,
                  contentDescription = null,
                  modifier = Modifier.size(20.dp),
                  tint = MaterialTheme.colorScheme.onSurfaceVariant,
              ) }

  /**
   * Pairs with the Brightness6 icon above in the same way: same image, size and tint, but a
   * distinct val.
   */
  internal val `lambda$1631960831`: @Composable () -> Unit = { Icon(
                  imageVector = Icons.Filled.Brightness6,
                  contentDescription = null,
                  modifier = Modifier.size(20.dp),
                  tint = MaterialTheme.colorScheme.onSurfaceVariant,
              ) }

  internal val `lambda$1656382310`: @Composable () -> Unit = { Icon(
                  imageVector = Icons.Filled.Palette,
                  contentDescription = null,
                  modifier = Modifier.size(20.dp),
                  tint = MaterialTheme.colorScheme.onSurfaceVariant,
              ) }

  internal val `lambda$1778250793`: @Composable () -> Unit = { Icon(
                  imageVector = Icons.Filled.Vignette,
                  contentDescription = null,
                  modifier = Modifier.size(20.dp),
                  tint = MaterialTheme.colorScheme.onSurfaceVariant,
              ) }

  internal val `lambda$1801212416`: @Composable () -> Unit = { Icon(
                  imageVector = Icons.Filled.RoundedCorner,
                  contentDescription = null,
                  modifier = Modifier.size(20.dp),
                  tint = MaterialTheme.colorScheme.onSurfaceVariant,
              ) }

  internal val `lambda$184103717`: @Composable () -> Unit = { Icon(
                  imageVector = Icons.Filled.WbSunny,
                  contentDescription = null,
                  modifier = Modifier.size(20.dp),
                  tint = MaterialTheme.colorScheme.onSurfaceVariant,
              ) }

  internal val `lambda$1970464001`: @Composable () -> Unit = { Icon(
                  imageVector = Icons.Filled.Grain,
                  contentDescription = null,
                  modifier = Modifier.size(20.dp),
                  tint = MaterialTheme.colorScheme.onSurfaceVariant,
              ) }

  internal val `lambda$305972200`: @Composable () -> Unit = { Icon(
                  imageVector = Icons.Filled.Opacity,
                  contentDescription = null,
                  modifier = Modifier.size(20.dp),
                  tint = MaterialTheme.colorScheme.onSurfaceVariant,
              ) }

  /**
   * Like every icon here, this takes no parameters, so a caller controls its placement only
   * through the slot it is passed into.
   */
  internal val `lambda$_1166306393`: @Composable () -> Unit = { Icon(
                  imageVector = Icons.Filled.Thermostat,
                  contentDescription = null,
                  modifier = Modifier.size(20.dp),
                  tint = MaterialTheme.colorScheme.onSurfaceVariant,
              ) }
}
