/*
 * Packs the captured arguments of five different composable calls into seven shared slots, f0 to
 * f6, with classId recording which constructor filled them and so which call invoke makes. Each
 * constructor writes its parameters into the slots in its own order, and each branch casts the
 * slots back to the types that constructor stored. A constructor and its branch must therefore
 * change together, or a cast fails at invoke time. Branches 0 and 4 forward the caller's flags
 * Int, while branches 1 to 3 pass fixed flags through Updater.updateChangedFlags instead.
 */
package live.alist.mpv.ui.lua

import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.IconToggleButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import com.welsavo.app.ui.screens.auth.AuthScreenKt
import com.welsavo.app.ui.screens.auth.SeverSwitchScreenKt
import com.welsavo.data.repository.AuthRepository.SavedServer
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import live.alist.mpv.musicml.ui.components.MusicItemComponentKt

class LuaScriptsUiKtExternalSyntheticLambda2 private constructor(
    val classId: Int,
    val f0: Boolean,
    val f1: Any?,
    val f2: Any?,
    val f3: Boolean,
    val f4: Any?,
    val f5: Any?,
    val f6: Any?,
) : Function2<Any?, Any?, Any?> {
    constructor(
        flag: Boolean,
        colorScheme: ColorScheme,
        content: Function3<*, *, *, *>,
        secondFlag: Boolean,
        callback: Function0<*>,
        text: String?,
        secondText: String?,
    ) : this(0, flag, colorScheme, content, secondFlag, callback, text, secondText)

    /**
     * Stores checked, onCheckedChange, modifier, enabled, colors, shape and content in f0 to f6 in
     * parameter order under classId 1.
     */
    constructor(
        checked: Boolean,
        onCheckedChange: Function1<*, *>,
        modifier: Modifier,
        enabled: Boolean,
        colors: IconToggleButtonColors,
        shape: Shape,
        content: Function2<*, *, *>,
        changed: Int,
    ) : this(1, checked, onCheckedChange, modifier, enabled, colors, shape, content)

    /**
     * Under classId 2 the slots are f0 flag, f1 modifier, f2 callback, f3 secondFlag, f4
     * secondCallback, f5 text and f6 secondText; serverConnectionContent reads them back in
     * parameter order.
     */
    constructor(
        modifier: Modifier,
        text: String?,
        flag: Boolean,
        secondFlag: Boolean,
        secondText: String?,
        callback: Function1<*, *>,
        secondCallback: Function0<*>,
        changed: Int,
    ) : this(2, flag, modifier, callback, secondFlag, secondCallback, text, secondText)

    /**
     * Under classId 3 the server sits in f1 and the modifier in f6, and whoWatchingUserCard casts
     * them back to SavedServer and Modifier.
     */
    constructor(
        server: SavedServer,
        text: String?,
        flag: Boolean,
        secondFlag: Boolean,
        callback: Function1<*, *>,
        secondCallback: Function1<*, *>,
        modifier: Modifier,
        changed: Int,
    ) : this(3, flag, server, callback, secondFlag, secondCallback, text, modifier)

    /**
     * Under classId 4 secondCallback lands in f1, thirdCallback in f2, callback in f4, text in f5
     * and the vector in f6, so the slot order no longer matches the parameter order.
     */
    constructor(
        flag: Boolean,
        secondFlag: Boolean,
        callback: Function0<*>,
        secondCallback: Function1<*, *>,
        thirdCallback: Function0<*>,
        vector: ImageVector,
        text: String?,
    ) : this(4, flag, secondCallback, thirdCallback, secondFlag, callback, text, vector)

    // classId selects which of the merged lambda bodies runs.
    override fun invoke(p1: Any?, p2: Any?): Any? = when (classId) {
        // Slots are read in the same order the first constructor filled them, and both invoke
        // arguments are passed on.
        0 -> LuaScriptsUiKt.`$r8$lambda$AspXzhFRWQ0hqEDJSgA8ivh_amg`(
            f0,
            f1 as ColorScheme,
            f2 as Function3<*, *, *, *>,
            f3,
            f4 as Function0<*>,
            f5 as String?,
            f6 as String?,
            p1 as Composer,
            p2 as Int,
        )
        // Branches 1 to 3 call private helpers that do not use p2. The final branch, reached only
        // by classId 4 from these constructors, casts f4 and f2 to Function0, f1 to Function1, f6
        // to ImageVector and f5 to String to restore the fourth constructor's order.
        1 -> iconToggleButton(p1 as Composer)
        2 -> serverConnectionContent(p1 as Composer)
        3 -> whoWatchingUserCard(p1 as Composer)
        else -> MusicItemComponentKt.`$r8$lambda$1Dl1UsHO6snolPVZZFRWtvRXbcw`(
            f0,
            f3,
            f4 as Function0<*>,
            f1 as Function1<*, *>,
            f2 as Function0<*>,
            f6 as ImageVector,
            f5 as String?,
            p1 as Composer,
            p2 as Int,
        )
    }

    private fun iconToggleButton(composer: Composer): Any? {
        // The flags come from a constant rather than the caller's Int, so the result does not
        // depend on what the caller passes as p2.
        val updateChangedFlags = Updater.updateChangedFlags(12582913)
        CardKt.IconToggleButton(
            f0,
            f1 as Function1<*, *>,
            f2 as Modifier,
            f3,
            f4 as IconToggleButtonColors,
            f5 as Shape,
            f6 as Function2<*, *, *>,
            composer,
            updateChangedFlags,
        )
        return Unit
    }

    private fun serverConnectionContent(composer: Composer): Any? {
        val updateChangedFlags = Updater.updateChangedFlags(7)
        AuthScreenKt.ServerConnectionContent(
            f1 as Modifier,
            f5 as String?,
            f0,
            f3,
            f6 as String?,
            f2 as Function1<*, *>,
            f4 as Function0<*>,
            composer,
            updateChangedFlags,
        )
        return Unit
    }

    private fun whoWatchingUserCard(composer: Composer): Any? {
        val updateChangedFlags = Updater.updateChangedFlags(1572865)
        // Arguments go back in the constructor's order: server, text, both flags, both callbacks
        // and then the modifier.
        SeverSwitchScreenKt.WhoWatchingUserCard(
            f1 as SavedServer,
            f5 as String?,
            f0,
            f3,
            f2 as Function1<*, *>,
            f4 as Function1<*, *>,
            f6 as Modifier,
            composer,
            updateChangedFlags,
        )
        return Unit
    }
}
