/*
 * Composable callback built around a boolean flag and a no-argument function, with the body chosen
 * by classId. Id 0 recomposes FAButton. Ids 1 and 2 make the identical CastDevicePicker call. Ids
 * 3 and 4 draw a TextButton that is enabled only while flag is false. Any other id forwards to a
 * function in another file.
 */
package remix.myplayer.ui.widget.app

import androidx.compose.material3.CardKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import com.welsavo.app.ui.components.common.CastDevicePickerSheetKt
import com.welsavo.app.ui.screens.auth.AuthScreenLambda28
import com.welsavo.app.ui.screens.auth.`ComposableSingletons$SeverSwitchScreenKt`
import live.alist.mpv.musicml.ui.screens.DownloadScreenKt
import org.lanroren.EncodingList

class FAButtonLambda1(
    private val flag: Boolean,
    private val function: Function0<kotlin.Unit>,
    private val classId: Int,
) : Function2<Composer, Int, kotlin.Unit> {

    /**
     * The changed value is accepted only to match this constructor shape and is discarded.
     */
    constructor(flag: Boolean, function: Function0<kotlin.Unit>, changed: Int, classId: Int) :
        this(flag, function, classId)

    // classId selects which body this shared lambda class runs
    override operator fun invoke(composer: Composer, changed: Int) {
        when (classId) {
            // Ids 0 to 2 ignore the incoming changed argument and send fixed updateChangedFlags
            // values.
            0 -> EncodingList.FAButton(flag, function, composer, Updater.updateChangedFlags(1))

            1 -> CastDevicePickerSheetKt.CastDevicePicker(flag, function, composer, Updater.updateChangedFlags(49))

            2 -> CastDevicePickerSheetKt.CastDevicePicker(flag, function, composer, Updater.updateChangedFlags(49))

            3 -> {
                val gapComposer = composer as GapComposer
                // Skips when the low two changed bits equal 2 and the composer permits skipping,
                // leaving this group's previous output in place.
                if (gapComposer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The content lambda also receives flag and is remembered under a fixed key.
                    val content: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(
                        -1252994531, AuthScreenLambda28(flag, 2), gapComposer
                    )
                    // Third argument is enabled, so flag true gives a disabled button and flag
                    // false an enabled one calling function.
                    CardKt.TextButton(function, null, !flag, null, null, null, null, content, gapComposer, 805306368, 506)
                } else {
                    gapComposer.skipToGroupEnd()
                }
            }

            4 -> {
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Same button as id 3, but its content is a fixed singleton lambda that does
                    // not depend on flag.
                    CardKt.TextButton(
                        function, null, !flag, null, null, null, null,
                        `ComposableSingletons$SeverSwitchScreenKt`.`_lambda$_908166369`, gapComposer, 805306368, 506
                    )
                } else {
                    gapComposer.skipToGroupEnd()
                }
            }

            else -> DownloadScreenKt.`$r8$lambda$IsYF61iP8KQeCstqo0_x_z2jzxI`(flag, function, composer, changed)
        }
    }

}
