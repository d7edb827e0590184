/*
 * A single Function3 serves six bodies, and each one casts the untyped p1 to p3 to the types it
 * needs. Body 0 composes an extended floating action button with a remembered click wrapper. Body
 * 1 is a measure block that enforces a minimum height. Body 2 composes a settings section whose
 * content is body 3, a clickable subtitles settings item. The remaining ids forward to functions
 * in other files. Passing arguments of the wrong type to a body fails with ClassCastException.
 */
package remix.myplayer.ui.widget.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.`BadgeKt$$ExternalSyntheticLambda4`
import androidx.compose.material3.CardKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.core.os.BundleKt
import com.welsavo.app.ui.screens.dashboard.settings.PlayerSettingsScreenKt
import kotlin.math.MathKt
import live.alist.mpv.R
import live.alist.mpv.musicml.ui.screens.DownloadScreenKt
import live.alist.mpv.ui.player.controls.components.sheets.AudioTracksSheetKt
import okhttp3.`Handshake$$ExternalSyntheticLambda0`

public class FAButtonLambda0(
    private val classId: Int,
    private val function: Function0<*>,
) : Function3<Any?, Any?, Any?, Any?> {

    // classId selects which body this shared lambda class runs
    public override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (classId) {
            0 -> {
                // p1 is unused in this body; p2 must be the composer.
                val composer = p2 as GapComposer
                val changed = composer.changed(function)
                var onClick = composer.rememberedValue()
                // The click wrapper is rebuilt only when function differs from the last
                // composition or nothing is remembered yet (Composer.Empty), so later
                // recompositions with the same function reuse one instance.
                if (changed || onClick === Composer.Empty) {
                    onClick = `Handshake$$ExternalSyntheticLambda0`(20, function)
                    composer.updateRememberedValue(onClick)
                }
                CardKt.ExtendedFloatingActionButton_ElI5_7k(
                    `ComposableSingletons$FAButtonKt`.`_lambda$_1399559307`,
                    `ComposableSingletons$FAButtonKt`.`_lambda$_114496778`,
                    onClick as Function0<*>, null, false, null, 0L, 0L,
                    null, composer, 54, 1016
                )
                return Unit
            }

            1 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // Minimum height from the supplied Dp, or none when it is unspecified
                val minHeight = function.invoke() as Dp
                // Example: minHeight 56.dp at density 2 gives 112 px; with a constraints height
                // range of 0 to 100 this is clamped to 100. When minHeight is Unspecified, 0 is
                // raised to the constraints' own minimum.
                val height = constraints.constrainHeight(
                    if (minHeight != Dp.Unspecified) scope.roundToPx(minHeight) else 0
                )
                // Only the minimum height is replaced; width bounds and max height stay as given,
                // and the layout takes the child's measured size.
                val placeable = measurable.measure(constraints.copy(minHeight = height))
                return scope.layout(
                    placeable.width, placeable.height, emptyMap(),
                    `BadgeKt$$ExternalSyntheticLambda4`(placeable, 19)
                )
            }

            2 -> {
                val composer = p2 as GapComposer
                val changed = p3 as Int
                // Runs the body unless the changed flags report no change and the composer allows
                // skipping; in that case skipToGroupEnd keeps this group's previous output.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    PlayerSettingsScreenKt.SettingsSection(
                        Expect_jvmKt.rememberComposableLambda(-930662185, FAButtonLambda0(3, function), composer),
                        composer, 6
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val videoSettings = BundleKt.getVideoSettings()
                    val title = MathKt.stringResource(composer, R.string.player_settings_subtitles)
                    val summary = MathKt.stringResource(composer, R.string.player_settings_subtitles_summary)
                    // The item's color is the primary color of the MaterialTheme read from the
                    // composition local, so it follows the current theme.
                    PlayerSettingsScreenKt.ClickableSettingsItem_RFMEUTM(
                        0,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.primary,
                        composer, videoSettings, title, summary, function, false
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Ids 4 and up need p1 to be a RowScope and pass the raw changed value through
            // unchanged.
            4 -> return DownloadScreenKt.`$r8$lambda$ZSsGfyfVvglIrU6FH9ze211rs0g`(
                function, p1 as RowScope, p2 as Composer, p3 as Int
            )

            else -> return AudioTracksSheetKt.`$r8$lambda$5_lE9RHj5htCJfgWev6nbR2qrQo`(
                function, p1 as RowScope, p2 as Composer, p3 as Int
            )
        }
    }

}
