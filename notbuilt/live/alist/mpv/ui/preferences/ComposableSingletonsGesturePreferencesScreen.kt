/*
 * Holds fixed composable content blocks as vals of one object, so each lambda is created once and
 * the same instance is reused wherever that slot is filled. Each block only renders a string
 * resource, an icon or a section header, and reads colors and typography from MaterialTheme during
 * composition, so it follows the current theme and locale without keeping state. Blocks with a
 * LazyItemScope or RowScope receiver can only be invoked inside that scope.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import live.alist.mpv.R

internal object `ComposableSingletons$GesturePreferencesScreenKt` {
  /**
   * Heading built from the theme's headlineSmall style, with extra bold weight and primary color
   * layered on top.
   */
  internal val `lambda$192266961`: @Composable () -> Unit = {
      Text(
          text = stringResource(id = R.string.pref_gesture),
          color = MaterialTheme.colorScheme.primary,
          style = MaterialTheme.typography.headlineSmall,
          fontWeight = FontWeight.ExtraBold,
      )
  }

  /**
   * The content description is null, so accessibility services get no label from this icon itself.
   */
  internal val `lambda$1340683825`: @Composable () -> Unit = {
      Icon(
          imageVector = Icons.AutoMirrored.Filled.ArrowBack,
          contentDescription = null,
          tint = MaterialTheme.colorScheme.secondary,
      )
  }

  /**
   * The LazyItemScope receiver means this header can only be emitted as an item of a lazy list.
   */
  internal val `lambda$_480519458`: @Composable LazyItemScope.() -> Unit = {
      PreferenceSectionHeader(stringResource(id = R.string.pref_gesture_double_tap_title))
  }

  internal val `lambda$_1920434009`: @Composable () -> Unit = {
      Text(text = stringResource(id = R.string.pref_player_double_tap_seek_duration))
  }

  /**
   * The RowScope receiver limits this label and the cancel label below to content placed inside a
   * Row.
   */
  internal val `lambda$_2042058444`: @Composable RowScope.() -> Unit = {
      Text(text = stringResource(id = R.string.generic_ok))
  }

  internal val `lambda$_1844238`: @Composable RowScope.() -> Unit = {
      Text(text = stringResource(id = R.string.generic_cancel))
  }

  internal val `lambda$632397389`: @Composable () -> Unit = {
      Text(text = stringResource(id = R.string.pref_player_double_tap_seek_duration))
  }

  internal val `lambda$1796658972`: @Composable () -> Unit = {
      Text(text = stringResource(id = R.string.pref_gesture_custom_seek_duration_dialog_label))
  }

  internal val `lambda$1397062622`: @Composable () -> Unit = {
      Text(text = stringResource(id = R.string.pref_gesture_double_tap_seek_area_width_title))
  }

  internal val `lambda$_1098110497`: @Composable () -> Unit = {
      Text(text = stringResource(id = R.string.pref_gesture_double_tap_left_title))
  }

  internal val `lambda$_1793489439`: @Composable () -> Unit = {
      Text(text = stringResource(id = R.string.pref_gesture_double_tap_right_title))
  }

  internal val `lambda$_1698192196`: @Composable () -> Unit = {
      Text(text = stringResource(id = R.string.pref_gesture_use_single_tap_for_center_title))
  }

  /**
   * Summary text uses the outline color rather than the default content color, which sets it apart
   * from its title above.
   */
  internal val `lambda$_414268992`: @Composable () -> Unit = {
      Text(
          text = stringResource(id = R.string.pref_gesture_use_single_tap_for_center_summary),
          color = MaterialTheme.colorScheme.outline,
      )
  }

  internal val `lambda$223080115`: @Composable () -> Unit = {
      Text(text = stringResource(id = R.string.pref_gesture_center_vertical_subtitle_position_title))
  }

  internal val `lambda$1417665207`: @Composable () -> Unit = {
      Text(
          text = stringResource(id = R.string.pref_gesture_center_vertical_subtitle_position_summary),
          color = MaterialTheme.colorScheme.outline,
      )
  }

  /**
   * Second section header, placed in a lazy list item the same way as the double-tap header.
   */
  internal val `lambda$1888486422`: @Composable LazyItemScope.() -> Unit = {
      PreferenceSectionHeader(stringResource(id = R.string.pref_gesture_media_title))
  }

  /**
   * The previous, play and next labels carry no styling of their own beyond plain Text.
   */
  internal val `lambda$1967509801`: @Composable () -> Unit = {
      Text(text = stringResource(id = R.string.pref_gesture_media_previous))
  }

  internal val `lambda$990039136`: @Composable () -> Unit = {
      Text(text = stringResource(id = R.string.pref_gesture_media_play))
  }

  internal val `lambda$_1505133983`: @Composable () -> Unit = {
      Text(text = stringResource(id = R.string.pref_gesture_media_next))
  }
}
