/*
 * Binds a PlayerView to its player and applies the user's subtitle, gesture and lifecycle settings
 * to it each time the object is invoked with the view. Subtitle values are read from
 * preferences.prefs by key, checked against the allowed option lists, mapped to text size, color,
 * edge and padding values, and pushed into the view's subtitle view. A GestureHelper is built only
 * while the shared MutableState holds null, so it stays tied to the view and callbacks of the
 * first call that saw null. The lifecycle event passed in is forwarded to the view last, after
 * styling and gesture setup.
 */
package com.welsavo.app.ui.screens.player

import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.PlayerView
import com.welsavo.player.preferences.PlayerPreferences
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn

class PlayerViewUpdate(
    private val player: ExoPlayer,
    private val resizeMode: Int,
    private val context: Context,
    private val audioManager: AudioManager,
    private val onTap: () -> Unit,
    private val onSwipeVolume: (Float) -> Unit,
    private val onSwipeBrightness: (Float) -> Unit,
    private val onSwipeSeek: (Float) -> Unit,
    private val onDoubleTap: () -> Unit,
    private val onLongPress: () -> Unit,
    private val onSeekEnd: (Long) -> Unit,
    private val lifecycleEvent: Lifecycle.Event,
    private val preferences: PlayerPreferences,
    private val gestureHelper: MutableState<GestureHelper?>
) : (PlayerView) -> Unit {
    /**
     * Can run many times on one view: each step either overwrites view state or is guarded, by
     * comparing the top padding first or by the null check on the gesture helper.
     */
    override fun invoke(view: PlayerView) {
                    view.player = this.player
                    view.resizeMode = this.resizeMode
                    // Apply CC preferences (size/color/background/positions)
                    view.subtitleView?.let { subtitleView ->
                        subtitleView.setApplyEmbeddedStyles(true)
                        // Embedded styles from the subtitle track stay on, but their font sizes
                        // are ignored so the fractional size chosen below decides the text size.
                        subtitleView.setApplyEmbeddedFontSizes(false)

                        val prefs = preferences.prefs

                        // Text size
                        val storedSize = prefs.getString("subtitle_text_size", "Normal")
                        // A stored name not in the allowed list falls back to "Normal", so the
                        // size choice below sees only listed names.
                        val sizeName = if (PlayerPreferences.SUBTITLE_TEXT_SIZE_OPTIONS.contains(storedSize)) storedSize!! else "Normal"
                        // The size is a fraction of the view height. "Normal" and any other name
                        // not matched here get 0.0533.
                        val fraction = when (sizeName) {
                            "Small" -> 0.04f
                            "Large" -> 0.065f
                            "Extra Large" -> 0.08f
                            else -> 0.0533f
                        }
                        subtitleView.setFractionalTextSize(fraction)

                        // Color + opacity
                        val storedColor = prefs.getString("subtitle_text_color", "White")
                        val colorName = if (PlayerPreferences.SUBTITLE_TEXT_COLOR_OPTIONS.contains(storedColor)) storedColor!! else "White"
                        val opacityPercent = prefs.getInt("subtitle_text_opacity_percent", 100).coerceIn(0, 100)
                        val base = when (colorName) {
                            "Yellow" -> Color.YELLOW
                            "Cyan" -> Color.CYAN
                            "Green" -> Color.GREEN
                            "Black" -> Color.BLACK
                            else -> Color.WHITE
                        }
                        // Turns 0 to 100 percent into an alpha of 0 to 255, for example 50 percent
                        // gives 127.5, which rounds to 128.
                        val alpha = (opacityPercent.coerceIn(0, 100) / 100f * 255).roundToInt().coerceIn(0, 255)
                        // Keeps the red, green and blue of the chosen color and swaps in the
                        // computed alpha.
                        val textColor = Color.argb(alpha, Color.red(base), Color.green(base), Color.blue(base))

                        // Background
                        val storedBackground = prefs.getString("subtitle_background_color", "Transparent")
                        // Unknown or missing background names fall back to "Transparent".
                        val backgroundName = if (PlayerPreferences.SUBTITLE_BACKGROUND_OPTIONS.contains(storedBackground)) storedBackground!! else "Transparent"
                        val bgColor = when (backgroundName) {
                            "Black" -> Color.BLACK
                            "Transparent" -> Color.TRANSPARENT
                            "White" -> Color.WHITE
                            else -> Color.TRANSPARENT
                        }

                        // Edge effect and color
                        val edgeType = when (preferences.subtitleEdgeType) {
                            "Drop Shadow" -> CaptionStyleCompat.EDGE_TYPE_DROP_SHADOW
                            "Raised" -> CaptionStyleCompat.EDGE_TYPE_RAISED
                            "Depressed" -> CaptionStyleCompat.EDGE_TYPE_DEPRESSED
                            "Outline" -> CaptionStyleCompat.EDGE_TYPE_OUTLINE
                            else -> CaptionStyleCompat.EDGE_TYPE_NONE
                        }
                        // Every edge type other than "None" gets a black edge color, including
                        // unrecognized names that mapped to EDGE_TYPE_NONE above.
                        val edgeColor = when (preferences.subtitleEdgeType) {
                            "None" -> Color.TRANSPARENT
                            else -> Color.BLACK
                        }

                        // The final null argument is the typeface, so the default typeface is
                        // used.
                        subtitleView.setStyle(
                            CaptionStyleCompat(
                                textColor, // foreground
                                bgColor,   // background
                                Color.TRANSPARENT, // window color (not used)
                                edgeType,  // edge effect
                                edgeColor, // edge color
                                null
                            )
                        )

                        // Apply bottom edge percent as bottom padding fraction
                        val bottomEdgePercent = prefs.getInt("subtitle_bottom_edge_percent", 10).coerceIn(0, 50)
                        // Stored percent 0 to 50 becomes a fraction 0 to 0.5, for example the
                        // default 10 gives 0.1.
                        val bottomPaddingFraction = (bottomEdgePercent.coerceIn(0, 50)) / 100f
                        subtitleView.setBottomPaddingFraction(bottomPaddingFraction)

                        // Top edge percent: set padding top in pixels to approximate top offset.
                        if (view.height > 0) {
                            val topPercent = prefs.getInt("subtitle_top_edge_percent", 5).coerceIn(0, 50)
                            // For example a 1080 px tall view with the default 5 percent gives 54
                            // px.
                            val topPadding = (view.height * (topPercent.coerceIn(0, 50) / 100f)).roundToInt()
                            // Padding is only reset when it changes, so repeated calls don't
                            // trigger a new layout each time.
                            if (subtitleView.paddingTop != topPadding) {
                                subtitleView.setPadding(
                                    subtitleView.paddingLeft,
                                    topPadding,
                                    subtitleView.paddingRight,
                                    subtitleView.paddingBottom
                                )
                            }
                        }
                    }

                    // Initialize gesture helper
                    if (gestureHelper.value == null) {
                        // A two-finger tap reuses onTap. Later calls keep this helper even if the
                        // view or callbacks passed to them differ.
                        gestureHelper.value =
                                GestureHelper(
                                        context = context,
                                        rootView = view,
                                        audioManager = audioManager,
                                        onTap = onTap,
                                        onTwoFingerTap = onTap,
                                        onSwipeVolume = onSwipeVolume,
                                        onSwipeBrightness = onSwipeBrightness,
                                        onSwipeSeek = onSwipeSeek,
                                        onDoubleTap = onDoubleTap,
                                        onLongPress = onLongPress,
                                        onSeekEnd = onSeekEnd
                                )
                    }

                    // Handle lifecycle events
                    when (lifecycleEvent) {
                        // Only resume and pause are acted on: every other event leaves the view
                        // alone.
                        Lifecycle.Event.ON_RESUME -> view.onResume()
                        Lifecycle.Event.ON_PAUSE -> {
                            view.onPause()
                            // view.player is the player set at the start of this call, so pausing
                            // the view also stops playback.
                            view.player?.pause()
                        }
                        else -> {}
                    }
                }
}
