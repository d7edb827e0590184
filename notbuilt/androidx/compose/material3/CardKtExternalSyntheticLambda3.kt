/*
 * Holds the arguments of a card, button or screen call and replays that call when the object is
 * invoked with a composer and a changed-flags value. Each constructor copies its arguments into
 * the shared untyped fields `f$0` through `f$10` and records a `$r8$classId`. `invoke` uses that
 * id to pick a branch, casts each field back to the type its target expects, and calls the target.
 * The slot an argument is stored in must match the cast the chosen branch applies to that slot.
 */
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter

import live.alist.mpv.musicml.ui.screens.ConnectionManagementKt
import live.alist.mpv.ui.components.CustomTopAppBarKt

class `CardKt$$ExternalSyntheticLambda3` : Function2<Any?, Any?, Any?> {
    /**
     * Selects the `invoke` branch. 0, 1, 2 and 3 each have their own branch, and every other
     * value, including the 4 set by the top-app-bar constructor, falls to the `else` branch.
     */
    @JvmField val `$r8$classId`: Int
    /**
     * `f$2`, `f$9` and `f$10` keep one type in every layout. The remaining fields change meaning
     * from one constructor to another.
     */
    @JvmField val `f$1`: Modifier?
    @JvmField val `f$2`: Boolean
    /**
     * `f$3` to `f$6` are untyped because each one holds a shape, colors, text, painter, padding or
     * slot lambda, depending on which constructor filled it.
     */
    @JvmField val `f$3`: Any?
    @JvmField val `f$4`: Any?
    @JvmField val `f$5`: Any?
    @JvmField val `f$0`: Function<*>?
    @JvmField val `f$6`: Any?
    @JvmField val `f$8`: Function<*>?
    @JvmField val `f$9`: Int
    @JvmField val `f$10`: Int

    /**
     * Always selects branch 3. The stored `changed` and `defaults` values are passed through
     * unchanged beside the composer and the invocation's own Int.
     */
    constructor(
        modifier: Modifier?,
        enabled: Boolean,
        firstText: String?,
        secondText: String?,
        painter: Painter?,
        firstAction: Function0<*>?,
        valueAction: Function1<*, *>?,
        secondAction: Function0<*>?,
        changed: Int,
        defaults: Int
    ) {
        `$r8$classId` = 3
        `f$1` = modifier
        `f$2` = enabled
        `f$3` = firstText
        `f$4` = secondText
        `f$5` = painter
        `f$0` = firstAction
        `f$6` = valueAction
        `f$8` = secondAction
        `f$9` = changed
        `f$10` = defaults
    }

    /**
     * Always selects branch 1. `border` goes into `f$6` and `contentPadding` into `f$5`, which is
     * the order branch 1 reads them back in.
     */
    constructor(
        onClick: Function0<*>?,
        modifier: Modifier?,
        enabled: Boolean,
        shape: Shape?,
        colors: ButtonColors?,
        border: BorderStroke?,
        contentPadding: PaddingValues?,
        content: Function3<*, *, *, *>?,
        changed: Int,
        defaults: Int
    ) {
        `$r8$classId` = 1
        `f$0` = onClick
        `f$1` = modifier
        `f$2` = enabled
        `f$3` = shape
        `f$4` = colors
        `f$6` = border
        `f$5` = contentPadding
        `f$8` = content
        `f$9` = changed
        `f$10` = defaults
    }

    /**
     * Takes the branch id from the caller. Branch 0 reads `f$6` as a `BorderStroke` and branch 2
     * reads it as `PaddingValues`, so `borderOrPadding` must hold whichever type the passed id
     * expects.
     */
    constructor(
        onClick: Function0<*>?,
        modifier: Modifier?,
        enabled: Boolean,
        shape: Shape?,
        colors: Any?,
        elevation: Any?,
        borderOrPadding: Any?,
        content: Function3<*, *, *, *>?,
        changed: Int,
        defaults: Int,
        classId: Int
    ) {
        `$r8$classId` = classId
        `f$0` = onClick
        `f$1` = modifier
        `f$2` = enabled
        `f$3` = shape
        `f$4` = colors
        `f$5` = elevation
        `f$6` = borderOrPadding
        `f$8` = content
        `f$9` = changed
        `f$10` = defaults
    }

    /**
     * Always selects the `else` branch through id 4. `flag` is stored in `f$2`, the same Boolean
     * slot that the other layouts use for `enabled`.
     */
    constructor(
        title: Function2<*, *, *>?,
        modifier: Modifier?,
        navigationIcon: Function2<*, *, *>?,
        firstSlot: Function3<*, *, *, *>?,
        secondSlot: Function3<*, *, *, *>?,
        thirdSlot: Function3<*, *, *, *>?,
        colors: TopAppBarColors?,
        flag: Boolean,
        changed: Int,
        defaults: Int
    ) {
        `$r8$classId` = 4
        `f$0` = title
        `f$1` = modifier
        `f$3` = navigationIcon
        `f$8` = firstSlot
        `f$4` = secondSlot
        `f$5` = thirdSlot
        `f$6` = colors
        `f$2` = flag
        `f$9` = changed
        `f$10` = defaults
    }

    /**
     * Branches 0 to 2 ignore `changedObject` and return `Unit`. Branch 3 and `else` cast it to
     * Int, so a non-Int value throws there, and they return whatever their target returns.
     */
    override fun invoke(composerObject: Any?, changedObject: Any?): Any? {
        val unit = Unit
        return when (`$r8$classId`) {
            0 -> {
                val composer = composerObject as Composer?
                val updateChangedFlags = Updater.updateChangedFlags(`f$9` or 1)
                CardKt.Card(
                    `f$0` as Function0<*>?, `f$1`, `f$2`, `f$3` as Shape?, `f$4` as CardColors?,
                    `f$5` as CardElevation?, `f$6` as BorderStroke?, `f$8` as Function3<*, *, *, *>?, composer,
                    updateChangedFlags, `f$10`
                )
                unit
            }
            1 -> {
                val composer = composerObject as Composer?
                val updateChangedFlags = Updater.updateChangedFlags(`f$9` or 1)
                // Argument order follows the target's signature: border (`f$6`) comes before
                // padding (`f$5`), the reverse of their field numbering.
                CardKt.OutlinedButton(
                    `f$0` as Function0<*>?, `f$1`, `f$2`, `f$3` as Shape?, `f$4` as ButtonColors?,
                    `f$6` as BorderStroke?, `f$5` as PaddingValues?, `f$8` as Function3<*, *, *, *>?, composer,
                    updateChangedFlags, `f$10`
                )
                unit
            }
            2 -> {
                val composer = composerObject as Composer?
                val updateChangedFlags = Updater.updateChangedFlags(`f$9` or 1)
                // Unlike branch 1, this branch reads elevation from `f$5` and padding from `f$6`.
                CardKt.TextButton(
                    `f$0` as Function0<*>?, `f$1`, `f$2`, `f$3` as Shape?, `f$4` as ButtonColors?,
                    `f$5` as ButtonElevation?, `f$6` as PaddingValues?, `f$8` as Function3<*, *, *, *>?, composer,
                    updateChangedFlags, `f$10`
                )
                unit
            }
            3 -> {
                val composer = composerObject as Composer?
                val intValue = changedObject as Int
                // Both stored Ints are passed first, then the composer and the Int of this
                // invocation.
                ConnectionManagementKt.`$r8$lambda$4FeFmsHPEl5qEFUn8UxKQjOcz4U`(
                    `f$1`, `f$2`, `f$3` as String?, `f$4` as String?, `f$5` as Painter?,
                    `f$0` as Function0<*>?, `f$6` as Function1<*, *>?, `f$8` as Function0<*>?, `f$9`, `f$10`,
                    composer, intValue
                )
            }
            else -> {
                // Handles id 4 and any id not matched above.
                val composer = composerObject as Composer?
                val intValue = changedObject as Int
                CustomTopAppBarKt.`$r8$lambda$yhbbAuXm07UT4S8GMH34fxmsWXQ`(
                    `f$0` as Function2<*, *, *>?, `f$1`, `f$3` as Function2<*, *, *>?,
                    `f$8` as Function3<*, *, *, *>?, `f$4` as Function3<*, *, *, *>?,
                    `f$5` as Function3<*, *, *, *>?, `f$6` as TopAppBarColors?, `f$2`, `f$9`, `f$10`,
                    composer, intValue
                )
            }
        }
    }
}
