/*
 * Keeps one shared instance of each small composable UI piece the player preferences screen needs:
 * a styled title, a back-arrow icon, section headers shaped as lazy list item content, and plain
 * or muted text labels. Each field is built once, when the object is first touched, by wrapping a
 * body in composableLambdaInstance with a fixed integer key and tracking switched off. The bodies
 * capture nothing from outside. They only read string resources and theme values from whatever
 * composition calls them, which is why one instance can serve every call. Because the fields are
 * private, callers reach them through the getter functions, and each getter returns its field
 * unchanged. Plain slots use the Function2 shape, taking a Composer and change flags; section
 * headers use Function3, which adds a LazyItemScope receiver.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import live.alist.mpv.R

// Memoized composable lambdas used by the player preferences screen.
object `ComposableSingletons$PlayerPreferencesScreenKt` {
  /**
   * The first argument to composableLambdaInstance is the group key Compose uses to identify this
   * lambda's content, and false turns off tracking. That suits a body that captures no outside
   * values. Every field below follows the same key-plus-false pattern.
   */
  private var `_lambda$_1127378849`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  -1127378849,
                  false,
                  @Composable {
                    // The explicit fontWeight and color take precedence over the values inside
                    // headlineSmall. Changing the theme's headline weight alone will therefore not
                    // change this title; it stays ExtraBold in the primary colour.
                    Text(
                            text = stringResource(R.string.pref_player),
                            style = MaterialTheme.typography.headlineSmall,
                            fontWeight = FontWeight.ExtraBold,
                            color = MaterialTheme.colorScheme.primary
                    )
                  }
          )

  /**
   * Only the drawing of the back arrow lives here. Any click handling belongs to whatever button
   * or slot hosts this lambda.
   */
  private var `_lambda$_62497857`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  -62497857,
                  false,
                  @Composable {
                    // The AutoMirrored arrow flips in right-to-left layouts. With a null content
                    // description, the icon adds no label for accessibility services, so any label
                    // has to come from the surrounding control. The tint replaces the default
                    // LocalContentColor with the secondary colour.
                    Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            null,
                            tint = MaterialTheme.colorScheme.secondary
                    )
                  }
          )

  /**
   * The Function3 shape matches the content parameter of LazyListScope.item, which receives a
   * LazyItemScope. The scope is ignored, so the header uses none of the item modifiers such as
   * animateItem. This header opens the general group.
   */
  private var `lambda$1736722348`: Function3<LazyItemScope, Composer, Int, Any?> =
          composableLambdaInstance(
                  1736722348,
                  false,
                  @Composable { _: LazyItemScope ->
                    PreferenceSectionHeader(stringResource(R.string.player_preferences_general_header))
                  }
          )

  /**
   * A plain Text with no style argument falls back to LocalTextStyle.current. The component
   * hosting this label therefore decides its typography and colour, and the same holds for every
   * unstyled label field below.
   */
  private var `_lambda$_83768395`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  -83768395,
                  false,
                  @Composable { Text(stringResource(R.string.pref_player_orientation)) }
          )

  /**
   * The string is resolved against the calling composition's resources each time the body runs.
   * Nothing is cached in the object, only the lambda itself.
   */
  private var `_lambda$_1737166582`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  -1737166582,
                  false,
                  @Composable { Text(stringResource(R.string.pref_player_save_position_on_quit)) }
          )

  /**
   * The label carries no value or state. The setting's current value has to be shown by the host
   * that places this lambda.
   */
  private var `lambda$1688292545`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  1688292545,
                  false,
                  @Composable { Text(stringResource(R.string.pref_player_close_after_eof)) }
          )

  /**
   * Another unstyled general label. It inherits text style from its host, as described for the
   * orientation label.
   */
  private var `lambda$2047706882`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  2047706882,
                  false,
                  @Composable { Text(stringResource(R.string.pref_autoplay_next_video_title)) }
          )

  /**
   * An unstyled label, resolved from resources on each run, with no parameters and no captured
   * state.
   */
  private var `_lambda$_1887846077`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  -1887846077,
                  false,
                  @Composable { Text(stringResource(R.string.pref_player_enable_next_prev_navigation_title)) }
          )

  /**
   * An unstyled general label, so it shares its host's typography with the other titles.
   */
  private var `_lambda$_1528431740`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  -1528431740,
                  false,
                  @Composable { Text(stringResource(R.string.pref_player_remember_brightness)) }
          )

  /**
   * A title label whose muted summary text is the next field, which uses the matching auto
   * picture-in-picture summary resource.
   */
  private var `_lambda$_1169017403`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  -1169017403,
                  false,
                  @Composable { Text(stringResource(R.string.pref_player_auto_picture_in_picture_title)) }
          )

  /**
   * A summary slot. Unlike the title labels, this one sets its own colour.
   */
  private var `lambda$114905801`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  114905801,
                  false,
                  @Composable {
                    // The outline colour overrides the inherited content colour, so this summary
                    // reads quieter than the title above it whatever the host's default is.
                    Text(
                            stringResource(R.string.pref_player_auto_picture_in_picture_summary),
                            color = MaterialTheme.colorScheme.outline
                    )
                  }
          )

  /**
   * An unstyled general label, built once and shared across recompositions.
   */
  private var `_lambda$_809603066`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  -809603066,
                  false,
                  @Composable { Text(stringResource(R.string.pref_player_keep_screen_on_when_paused_title)) }
          )

  /**
   * The last label before the seeking header, inheriting its host's style like the others.
   */
  private var `_lambda$_450188729`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  -450188729,
                  false,
                  @Composable { Text(stringResource(R.string.pref_player_autoplay_after_screen_unlock_title)) }
          )

  /**
   * The seeking section header, in the same lazy item shape as the general header, with the item
   * scope unused.
   */
  private var `_lambda$_2019467548`: Function3<LazyItemScope, Composer, Int, Any?> =
          composableLambdaInstance(
                  -2019467548,
                  false,
                  @Composable { _: LazyItemScope ->
                    PreferenceSectionHeader(stringResource(R.string.pref_player_seeking_title))
                  }
          )

  /**
   * A seeking-group label. It is plain Text, so size and colour come from the host.
   */
  private var `_lambda$_1326417396`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  -1326417396,
                  false,
                  @Composable { Text(stringResource(R.string.show_splash_ovals_on_double_tap_to_seek)) }
          )

  /**
   * A seeking-group label with no parameters and no captured state.
   */
  private var `lambda$2099041731`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  2099041731,
                  false,
                  @Composable { Text(stringResource(R.string.show_time_on_double_tap_to_seek)) }
          )

  /**
   * A seeking-group label, resolved from resources each time it composes.
   */
  private var `_lambda$_1836511228`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  -1836511228,
                  false,
                  @Composable { Text(stringResource(R.string.pref_player_show_horizontal_seek_time)) }
          )

  /**
   * An unstyled seeking-group label.
   */
  private var `_lambda$_1477096891`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  -1477096891,
                  false,
                  @Composable { Text(stringResource(R.string.pref_player_use_precise_seeking)) }
          )

  /**
   * The last seeking-group label. Any duration value has to be rendered by the host, because the
   * lambda shows only the title text.
   */
  private var `lambda$1303911355`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  1303911355,
                  false,
                  @Composable { Text(stringResource(R.string.pref_player_custom_skip_duration_title)) }
          )

  /**
   * The cache section header, a lazy item content lambda that ignores its scope.
   */
  private var `_lambda$_1608718362`: Function3<LazyItemScope, Composer, Int, Any?> =
          composableLambdaInstance(
                  -1608718362,
                  false,
                  @Composable { _: LazyItemScope ->
                    PreferenceSectionHeader(stringResource(R.string.pref_player_cache))
                  }
          )

  /**
   * A cache-group label whose style is inherited from the host.
   */
  private var `_lambda$_915668210`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  -915668210,
                  false,
                  @Composable { Text(stringResource(R.string.pref_player_cache_enable_title)) }
          )

  /**
   * A cache-group label. Any size value shown with it must come from the host, since this lambda
   * displays only text.
   */
  private var `_lambda$_306704940`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  -306704940,
                  false,
                  @Composable { Text(stringResource(R.string.pref_player_cache_size_title)) }
          )

  /**
   * A cache-group label, likewise showing only the title and no value.
   */
  private var `lambda$721281547`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  721281547,
                  false,
                  @Composable { Text(stringResource(R.string.pref_player_cache_duration_title)) }
          )

  /**
   * The section header for skipping intro and outro, in the same item shape as the other headers.
   */
  private var `_lambda$_1197969176`: Function3<LazyItemScope, Composer, Int, Any?> =
          composableLambdaInstance(
                  -1197969176,
                  false,
                  @Composable { _: LazyItemScope ->
                    PreferenceSectionHeader(stringResource(R.string.pref_player_skip_intro_outro_title))
                  }
          )

  /**
   * A label in the skip group, using the plain Text defaults.
   */
  private var `lambda$2125409727`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  2125409727,
                  false,
                  @Composable { Text(stringResource(R.string.pref_player_skip_intro_title)) }
          )

  /**
   * The second label in the skip group, also unstyled.
   */
  private var `lambda$930732470`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  930732470,
                  false,
                  @Composable { Text(stringResource(R.string.pref_player_skip_outro_title)) }
          )

  /**
   * The gestures section header, a lazy item content lambda with its scope unused.
   */
  private var `_lambda$_787219990`: Function3<LazyItemScope, Composer, Int, Any?> =
          composableLambdaInstance(
                  -787219990,
                  false,
                  @Composable { _: LazyItemScope ->
                    PreferenceSectionHeader(stringResource(R.string.pref_player_gestures))
                  }
          )

  /**
   * A gestures-group label inheriting its host's style.
   */
  private var `_lambda$_94169838`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  -94169838,
                  false,
                  @Composable { Text(stringResource(R.string.pref_player_gestures_brightness)) }
          )

  /**
   * A gestures-group label with no state of its own.
   */
  private var `_lambda$_963678007`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  -963678007,
                  false,
                  @Composable { Text(stringResource(R.string.pref_player_gestures_volume)) }
          )

  /**
   * A gestures-group label, resolved from resources on each run.
   */
  private var `_lambda$_604263670`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  -604263670,
                  false,
                  @Composable { Text(stringResource(R.string.pref_player_gestures_pinch_to_zoom)) }
          )

  /**
   * A gestures-group label, unstyled like its neighbours.
   */
  private var `_lambda$_244849333`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  -244849333,
                  false,
                  @Composable { Text(stringResource(R.string.pref_player_show_multiple_speed_player_update)) }
          )

  /**
   * A gestures-group label; any toggle state it pairs with lives in the host.
   */
  private var `lambda$114565004`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  114565004,
                  false,
                  @Composable { Text(stringResource(R.string.pref_player_gestures_horizontal_swipe_to_seek)) }
          )

  /**
   * A gestures-group label. A sensitivity value, if one is shown, must be drawn by the host.
   */
  private var `_lambda$_1758808383`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  -1758808383,
                  false,
                  @Composable { Text(stringResource(R.string.pref_player_gestures_horizontal_swipe_sensitivity)) }
          )

  /**
   * A gestures-group label using the plain Text defaults.
   */
  private var `lambda$1341481656`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  1341481656,
                  false,
                  @Composable { Text(stringResource(R.string.pref_player_gestures_hold_for_multiple_speed)) }
          )

  /**
   * A title label whose muted summary is the next field, drawn from the dynamic speed overlay
   * summary resource.
   */
  private var `lambda$473979341`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  473979341,
                  false,
                  @Composable { Text(stringResource(R.string.pref_player_dynamic_speed_overlay_title)) }
          )

  /**
   * A summary slot that sets its own colour, unlike the title labels.
   */
  private var `lambda$1757902545`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  1757902545,
                  false,
                  @Composable {
                    // The outline colour overrides the inherited content colour, matching the
                    // other summary fields so the muted look stays consistent.
                    Text(
                            stringResource(R.string.pref_player_dynamic_speed_overlay_summary),
                            color = MaterialTheme.colorScheme.outline
                    )
                  }
          )

  /**
   * A title label paired with the muted summary in the next field.
   */
  private var `lambda$833393678`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  833393678,
                  false,
                  @Composable { Text(stringResource(R.string.pref_player_swipe_to_change_episode_title)) }
          )

  /**
   * A summary slot for the swipe-to-change-episode setting.
   */
  private var `lambda$2117316882`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  2117316882,
                  false,
                  @Composable {
                    // Outline-coloured, like the other summaries. Changing colorScheme.outline in
                    // the theme changes all the summaries together.
                    Text(
                            stringResource(R.string.pref_player_swipe_to_change_episode_summary),
                            color = MaterialTheme.colorScheme.outline
                    )
                  }
          )

  /**
   * The controls section header, a lazy item content lambda that ignores its scope.
   */
  private var `_lambda$_1321863003`: Function3<LazyItemScope, Composer, Int, Any?> =
          composableLambdaInstance(
                  -1321863003,
                  false,
                  @Composable { _: LazyItemScope ->
                    PreferenceSectionHeader(stringResource(R.string.pref_player_controls))
                  }
          )

  /**
   * A controls-group label inheriting the host's typography.
   */
  private var `lambda$1116552031`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  1116552031,
                  false,
                  @Composable { Text(stringResource(R.string.pref_player_controls_allow_gestures_in_panels)) }
          )

  /**
   * A controls-group label, unstyled and without captured state.
   */
  private var `_lambda$_68397432`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  -68397432,
                  false,
                  @Composable { Text(stringResource(R.string.swap_the_volume_and_brightness_slider)) }
          )

  /**
   * The last controls-group label, resolved from resources on each run.
   */
  private var `_lambda$_1811454873`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  -1811454873,
                  false,
                  @Composable { Text(stringResource(R.string.pref_player_controls_show_loading_circle)) }
          )

  /**
   * The display section header, in the same item shape as the other headers.
   */
  private var `_lambda$_911113817`: Function3<LazyItemScope, Composer, Int, Any?> =
          composableLambdaInstance(
                  -911113817,
                  false,
                  @Composable { _: LazyItemScope ->
                    PreferenceSectionHeader(stringResource(R.string.pref_player_display))
                  }
          )

  /**
   * A display-group label using the plain Text defaults.
   */
  private var `lambda$1527301217`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  1527301217,
                  false,
                  @Composable { Text(stringResource(R.string.pref_player_display_show_status_bar)) }
          )

  /**
   * A display-group label with no parameters.
   */
  private var `lambda$342351754`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  342351754,
                  false,
                  @Composable { Text(stringResource(R.string.pref_player_display_show_navigation_bar_with_controls)) }
          )

  /**
   * A title label whose muted summary is the next field, from the matching safe area window
   * resource.
   */
  private var `_lambda$_1400705687`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  -1400705687,
                  false,
                  @Composable { Text(stringResource(R.string.pref_player_safe_area_window_title)) }
          )

  /**
   * A summary slot that sets its own colour rather than inheriting it.
   */
  private var `_lambda$_253792027`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  -253792027,
                  false,
                  @Composable {
                    // The outline colour overrides the host's content colour, as in the other
                    // summary fields.
                    Text(
                            stringResource(R.string.pref_player_safe_area_window_summary),
                            color = MaterialTheme.colorScheme.outline
                    )
                  }
          )

  /**
   * The last display-group label, unstyled.
   */
  private var `lambda$1151204168`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  1151204168,
                  false,
                  @Composable { Text(stringResource(R.string.pref_player_display_reduce_player_animation)) }
          )

  /**
   * Unlike the other headers, this passes a fixed literal instead of a stringResource lookup, so
   * the header text is the same in every locale.
   */
  private var `_lambda$_500364631`: Function3<LazyItemScope, Composer, Int, Any?> =
          composableLambdaInstance(
                  -500364631,
                  false,
                  @Composable { _: LazyItemScope -> PreferenceSectionHeader("Animations") }
          )

  /**
   * An animations-group label inheriting its host's style.
   */
  private var `lambda$1653786648`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  1653786648,
                  false,
                  @Composable { Text(stringResource(R.string.pref_animation_controls_style_title)) }
          )

  /**
   * An animations-group label with no state of its own.
   */
  private var `_lambda$_1841427967`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  -1841427967,
                  false,
                  @Composable { Text(stringResource(R.string.pref_animation_video_open_title)) }
          )

  /**
   * An animations-group label, resolved from resources each time it composes.
   */
  private var `lambda$710481888`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  710481888,
                  false,
                  @Composable { Text(stringResource(R.string.pref_animation_nav_style_title)) }
          )

  /**
   * An animations-group label, unstyled like its neighbours.
   */
  private var `_lambda$_1032575553`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  -1032575553,
                  false,
                  @Composable { Text(stringResource(R.string.pref_animation_screen_nav_style_title)) }
          )

  /**
   * The last label field, for animation speed. Any speed value must be rendered by the host.
   */
  private var `lambda$1873863060`: Function2<Composer, Int, Any?> =
          composableLambdaInstance(
                  1873863060,
                  false,
                  @Composable { Text(stringResource(R.string.pref_animation_speed_title)) }
          )

  /**
   * Each getter returns its private field as is, so every call hands back the same instance. A
   * host passing it as a slot argument then sees an equal value across recompositions, which lets
   * a skippable callee skip. The getters are ordered by name, not by on-screen order.
   */
  fun `getLambda$_1032575553$app_standardRelease`(): Function2<Composer, Int, Any?> = `_lambda$_1032575553`

  /**
   * Returns the ExtraBold primary-coloured title. Its style is fixed inside the lambda, so the
   * host cannot restyle it through LocalTextStyle.
   */
  fun `getLambda$_1127378849$app_standardRelease`(): Function2<Composer, Int, Any?> = `_lambda$_1127378849`

  fun `getLambda$_1169017403$app_standardRelease`(): Function2<Composer, Int, Any?> = `_lambda$_1169017403`

  /**
   * Returns a header in the Function3 item shape, which belongs where LazyListScope.item expects
   * content. Passing it to a Function2 slot does not compile, because the types differ.
   */
  fun `getLambda$_1197969176$app_standardRelease`(): Function3<LazyItemScope, Composer, Int, Any?> =
          `_lambda$_1197969176`

  /**
   * Returns the controls section header in the lazy item shape.
   */
  fun `getLambda$_1321863003$app_standardRelease`(): Function3<LazyItemScope, Composer, Int, Any?> =
          `_lambda$_1321863003`

  fun `getLambda$_1326417396$app_standardRelease`(): Function2<Composer, Int, Any?> = `_lambda$_1326417396`

  fun `getLambda$_1400705687$app_standardRelease`(): Function2<Composer, Int, Any?> = `_lambda$_1400705687`

  fun `getLambda$_1477096891$app_standardRelease`(): Function2<Composer, Int, Any?> = `_lambda$_1477096891`

  fun `getLambda$_1528431740$app_standardRelease`(): Function2<Composer, Int, Any?> = `_lambda$_1528431740`

  fun `getLambda$_1608718362$app_standardRelease`(): Function3<LazyItemScope, Composer, Int, Any?> =
          `_lambda$_1608718362`

  fun `getLambda$_1737166582$app_standardRelease`(): Function2<Composer, Int, Any?> = `_lambda$_1737166582`

  fun `getLambda$_1758808383$app_standardRelease`(): Function2<Composer, Int, Any?> = `_lambda$_1758808383`

  fun `getLambda$_1811454873$app_standardRelease`(): Function2<Composer, Int, Any?> = `_lambda$_1811454873`

  fun `getLambda$_1836511228$app_standardRelease`(): Function2<Composer, Int, Any?> = `_lambda$_1836511228`

  fun `getLambda$_1841427967$app_standardRelease`(): Function2<Composer, Int, Any?> = `_lambda$_1841427967`

  fun `getLambda$_1887846077$app_standardRelease`(): Function2<Composer, Int, Any?> = `_lambda$_1887846077`

  /**
   * Returns the seeking section header, another Function3 item content.
   */
  fun `getLambda$_2019467548$app_standardRelease`(): Function3<LazyItemScope, Composer, Int, Any?> =
          `_lambda$_2019467548`

  fun `getLambda$_244849333$app_standardRelease`(): Function2<Composer, Int, Any?> = `_lambda$_244849333`

  /**
   * Returns a summary lambda that carries its own outline colour.
   */
  fun `getLambda$_253792027$app_standardRelease`(): Function2<Composer, Int, Any?> = `_lambda$_253792027`

  fun `getLambda$_306704940$app_standardRelease`(): Function2<Composer, Int, Any?> = `_lambda$_306704940`

  fun `getLambda$_450188729$app_standardRelease`(): Function2<Composer, Int, Any?> = `_lambda$_450188729`

  /**
   * Returns the header built from the fixed literal rather than a resource.
   */
  fun `getLambda$_500364631$app_standardRelease`(): Function3<LazyItemScope, Composer, Int, Any?> =
          `_lambda$_500364631`

  fun `getLambda$_604263670$app_standardRelease`(): Function2<Composer, Int, Any?> = `_lambda$_604263670`

  /**
   * Returns the back-arrow icon lambda. The host must supply the click behaviour and any
   * accessibility label.
   */
  fun `getLambda$_62497857$app_standardRelease`(): Function2<Composer, Int, Any?> = `_lambda$_62497857`

  fun `getLambda$_68397432$app_standardRelease`(): Function2<Composer, Int, Any?> = `_lambda$_68397432`

  fun `getLambda$_787219990$app_standardRelease`(): Function3<LazyItemScope, Composer, Int, Any?> =
          `_lambda$_787219990`

  fun `getLambda$_809603066$app_standardRelease`(): Function2<Composer, Int, Any?> = `_lambda$_809603066`

  fun `getLambda$_83768395$app_standardRelease`(): Function2<Composer, Int, Any?> = `_lambda$_83768395`

  /**
   * Returns the display section header in the lazy item shape.
   */
  fun `getLambda$_911113817$app_standardRelease`(): Function3<LazyItemScope, Composer, Int, Any?> =
          `_lambda$_911113817`

  fun `getLambda$_915668210$app_standardRelease`(): Function2<Composer, Int, Any?> = `_lambda$_915668210`

  fun `getLambda$_94169838$app_standardRelease`(): Function2<Composer, Int, Any?> = `_lambda$_94169838`

  fun `getLambda$_963678007$app_standardRelease`(): Function2<Composer, Int, Any?> = `_lambda$_963678007`

  fun `getLambda$1116552031$app_standardRelease`(): Function2<Composer, Int, Any?> = `lambda$1116552031`

  fun `getLambda$114565004$app_standardRelease`(): Function2<Composer, Int, Any?> = `lambda$114565004`

  fun `getLambda$114905801$app_standardRelease`(): Function2<Composer, Int, Any?> = `lambda$114905801`

  fun `getLambda$1151204168$app_standardRelease`(): Function2<Composer, Int, Any?> = `lambda$1151204168`

  fun `getLambda$1303911355$app_standardRelease`(): Function2<Composer, Int, Any?> = `lambda$1303911355`

  fun `getLambda$1341481656$app_standardRelease`(): Function2<Composer, Int, Any?> = `lambda$1341481656`

  fun `getLambda$1527301217$app_standardRelease`(): Function2<Composer, Int, Any?> = `lambda$1527301217`

  fun `getLambda$1653786648$app_standardRelease`(): Function2<Composer, Int, Any?> = `lambda$1653786648`

  fun `getLambda$1688292545$app_standardRelease`(): Function2<Composer, Int, Any?> = `lambda$1688292545`

  /**
   * Returns the general section header, the first of the Function3 item lambdas on the screen.
   */
  fun `getLambda$1736722348$app_standardRelease`(): Function3<LazyItemScope, Composer, Int, Any?> =
          `lambda$1736722348`

  /**
   * Returns the dynamic speed overlay summary, outline-coloured like the other summaries.
   */
  fun `getLambda$1757902545$app_standardRelease`(): Function2<Composer, Int, Any?> = `lambda$1757902545`

  fun `getLambda$1873863060$app_standardRelease`(): Function2<Composer, Int, Any?> = `lambda$1873863060`

  fun `getLambda$2047706882$app_standardRelease`(): Function2<Composer, Int, Any?> = `lambda$2047706882`

  fun `getLambda$2099041731$app_standardRelease`(): Function2<Composer, Int, Any?> = `lambda$2099041731`

  /**
   * Returns the swipe-to-change-episode summary, another self-coloured summary slot.
   */
  fun `getLambda$2117316882$app_standardRelease`(): Function2<Composer, Int, Any?> = `lambda$2117316882`

  fun `getLambda$2125409727$app_standardRelease`(): Function2<Composer, Int, Any?> = `lambda$2125409727`

  fun `getLambda$342351754$app_standardRelease`(): Function2<Composer, Int, Any?> = `lambda$342351754`

  fun `getLambda$473979341$app_standardRelease`(): Function2<Composer, Int, Any?> = `lambda$473979341`

  fun `getLambda$710481888$app_standardRelease`(): Function2<Composer, Int, Any?> = `lambda$710481888`

  fun `getLambda$721281547$app_standardRelease`(): Function2<Composer, Int, Any?> = `lambda$721281547`

  fun `getLambda$833393678$app_standardRelease`(): Function2<Composer, Int, Any?> = `lambda$833393678`

  /**
   * Returns the second skip-group label. Like every getter here, it only reads the field and
   * creates nothing new.
   */
  fun `getLambda$930732470$app_standardRelease`(): Function2<Composer, Int, Any?> = `lambda$930732470`
}
