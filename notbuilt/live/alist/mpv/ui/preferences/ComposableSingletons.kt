/*
 * Holds the about screen's small composable pieces as shared lambda objects, each built once when
 * AboutScreenKt initialises. In init, each private field is set to a ComposableLambdaImpl that
 * wraps one public @JvmStatic method. That method forwards to a private body, which either draws
 * its content or calls skipToGroupEnd on the composer. The getLambda getters return these same
 * instances, so every read gives the one object built in init. The pieces are two headline titles,
 * two button labels, two back-arrow icons in different theme colours, an item spacer and an empty
 * padding-content body.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.IconKt
import androidx.compose.material3.`MaterialTheme$Values`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.text.font.FontWeight

import com.google.android.material.behavior.HideLeftViewOnScrollDelegate

import kotlin.math.MathKt

import live.alist.mpv.R

/**
 * Serves only as a namespace and holds nothing but the nested AboutScreenKt object.
 */
object ComposableSingletons {

    // Shared composable lambdas of the about screen, created once.
    object AboutScreenKt {

        /**
         * Each field is assigned once in init and never reassigned. Function2 fields take
         * (Composer, changed), and Function3 fields take a scope receiver first, which is
         * RowScope, LazyItemScope or PaddingValues.
         */
        private val lambda_748092769: Function2<Composer, Int, Any?>

        /**
         * Wraps backIconSecondary. It differs from lambda1197661451 only in tinting the arrow with
         * the secondary colour instead of primary.
         */
        private val lambda1846930943: Function2<Composer, Int, Any?>

        private val lambda90273572: Function3<RowScope, Composer, Int, Any?>

        private val lambda_1507012275: Function3<RowScope, Composer, Int, Any?>

        private val lambda_1224264696: Function3<LazyItemScope, Composer, Int, Any?>

        private val lambda_304438869: Function2<Composer, Int, Any?>

        private val lambda1197661451: Function2<Composer, Int, Any?>

        private val lambda_760304070: Function3<PaddingValues, Composer, Int, Any?>

        /**
         * Public entry that init passes to ComposableLambdaImpl as a method reference. It only
         * forwards to the private body and returns Unit, and the other seven entries follow the
         * same pattern.
         */
        @JvmStatic
        fun backIconSecondary(
            composer: Composer,
            changed: Int,
        ): Unit {
            lambda_1846930943_lambda_0(composer, changed)
            return Unit
        }

        @JvmStatic
        fun aboutTitle(
            composer: Composer,
            changed: Int,
        ): Unit {
            lambda_748092769_lambda_0(composer, changed)
            return Unit
        }

        @JvmStatic
        fun ossLibrariesTitle(
            composer: Composer,
            changed: Int,
        ): Unit {
            lambda_304438869_lambda_0(composer, changed)
            return Unit
        }

        @JvmStatic
        fun backIconPrimary(
            composer: Composer,
            changed: Int,
        ): Unit {
            lambda_1197661451_lambda_0(composer, changed)
            return Unit
        }

        @JvmStatic
        fun itemSpacer(
            itemScope: LazyItemScope,
            composer: Composer,
            changed: Int,
        ): Unit {
            lambda_1224264696_lambda_0(itemScope, composer, changed)
            return Unit
        }

        @JvmStatic
        fun gitHubButtonLabel(
            scope: RowScope,
            composer: Composer,
            changed: Int,
        ): Unit {
            lambda_1507012275_lambda_0(scope, composer, changed)
            return Unit
        }

        @JvmStatic
        fun emptyContent(
            paddingValues: PaddingValues,
            composer: Composer,
            changed: Int,
        ): Unit {
            lambda_760304070_lambda_0(paddingValues, composer, changed)
            return Unit
        }

        @JvmStatic
        fun ossLibrariesButtonLabel(
            scope: RowScope,
            composer: Composer,
            changed: Int,
        ): Unit {
            lambda_90273572_lambda_0(scope, composer, changed)
            return Unit
        }

        private fun lambda_1846930943_lambda_0(
            composer: Composer,
            changed: Int,
        ): Unit {
            // hasChanges is false only when the low two bits of changed are exactly 2. For
            // example, changed = 2 gives false, while 0, 1 and 3 give true. forceFlag keeps only
            // bit 0, and both values go to shouldExecute.
            val hasChanges = (changed and 3) != 2
            val forceFlag = changed and 1
            val gapComposer = composer as GapComposer
            if (gapComposer.shouldExecute(hasChanges, forceFlag)) {
                // Draws the arrow from HideLeftViewOnScrollDelegate.getArrowBack() with a null
                // content description. Its tint is read from the current MaterialTheme values
                // through consume on _localMaterialTheme, so it follows theme changes.
                IconKt.Icon_ww6aTOc_2(HideLeftViewOnScrollDelegate.getArrowBack(), null, null, (gapComposer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.secondary, gapComposer, 48, 4)
            } else {
                // When shouldExecute returns false, this branch emits nothing and jumps to the end
                // of the group instead.
                gapComposer.skipToGroupEnd()
            }
            return Unit
        }

        private fun lambda_90273572_lambda_0(
            scope: RowScope,
            composer: Composer,
            changed: Int,
        ): Unit {
            // Scoped bodies test mask 0x11 against 16. The result is false only when bit 4 is set
            // and bit 0 is clear, so changed = 16 gives false, 17 gives true, and 0 gives true.
            // Bits 1 to 3 do not affect the result.
            val hasChanges = (changed and 0x11) != 16
            val forceFlag = changed and 1
            val gapComposer = composer as GapComposer
            if (gapComposer.shouldExecute(hasChanges, forceFlag)) {
                // The button label text comes from the pref_about_oss_libraries resource and is
                // styled with titleMedium plus SemiBold weight. It shares the same string as the
                // OSS headline in lambda_304438869_lambda_0.
                val text = MathKt.stringResource(gapComposer, R.string.pref_about_oss_libraries)
                val titleMedium = (gapComposer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).typography.titleMedium
                TextKt.Text_Nvy7gAk(text, null, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, titleMedium, gapComposer, 1572864, 0, 131006)
            } else {
                gapComposer.skipToGroupEnd()
            }
            return Unit
        }

        private fun lambda_1197661451_lambda_0(
            composer: Composer,
            changed: Int,
        ): Unit {
            val hasChanges = (changed and 3) != 2
            val forceFlag = changed and 1
            val gapComposer = composer as GapComposer
            if (gapComposer.shouldExecute(hasChanges, forceFlag)) {
                // Same drawing as the secondary back icon, but the tint is the theme's primary
                // colour.
                IconKt.Icon_ww6aTOc_2(HideLeftViewOnScrollDelegate.getArrowBack(), null, null, (gapComposer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.primary, gapComposer, 48, 4)
            } else {
                gapComposer.skipToGroupEnd()
            }
            return Unit
        }

        private fun lambda_748092769_lambda_0(
            composer: Composer,
            changed: Int,
        ): Unit {
            val hasChanges = (changed and 3) != 2
            val forceFlag = changed and 1
            val gapComposer = composer as GapComposer
            if (gapComposer.shouldExecute(hasChanges, forceFlag)) {
                // The about headline uses headlineSmall with ExtraBold weight and the primary
                // colour. The theme local is consumed twice, once for typography and once for the
                // colour scheme.
                val text = MathKt.stringResource(gapComposer, R.string.pref_about_title)
                val local = MaterialThemeKt._localMaterialTheme
                val headlineSmall = (gapComposer.consume(local) as `MaterialTheme$Values`).typography.headlineSmall
                val weight = FontWeight.ExtraBold
                TextKt.Text_Nvy7gAk(text, null, (gapComposer.consume(local) as `MaterialTheme$Values`).colorScheme.primary, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, headlineSmall, gapComposer, 1572864, 0, 131002)
            } else {
                gapComposer.skipToGroupEnd()
            }
            return Unit
        }

        private fun lambda_304438869_lambda_0(
            composer: Composer,
            changed: Int,
        ): Unit {
            val hasChanges = (changed and 3) != 2
            val forceFlag = changed and 1
            val gapComposer = composer as GapComposer
            if (gapComposer.shouldExecute(hasChanges, forceFlag)) {
                // Identical to the about title except for the string resource. Editing one body
                // does not change the other, so style tweaks must be made in both.
                val text = MathKt.stringResource(gapComposer, R.string.pref_about_oss_libraries)
                val local = MaterialThemeKt._localMaterialTheme
                val headlineSmall = (gapComposer.consume(local) as `MaterialTheme$Values`).typography.headlineSmall
                val weight = FontWeight.ExtraBold
                TextKt.Text_Nvy7gAk(text, null, (gapComposer.consume(local) as `MaterialTheme$Values`).colorScheme.primary, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, headlineSmall, gapComposer, 1572864, 0, 131002)
            } else {
                gapComposer.skipToGroupEnd()
            }
            return Unit
        }

        private fun lambda_1507012275_lambda_0(
            scope: RowScope,
            composer: Composer,
            changed: Int,
        ): Unit {
            val hasChanges = (changed and 0x11) != 16
            val forceFlag = changed and 1
            val gapComposer = composer as GapComposer
            if (gapComposer.shouldExecute(hasChanges, forceFlag)) {
                val titleMedium = (gapComposer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).typography.titleMedium
                // The label is the fixed string "GitHub" rather than a resource lookup. Its
                // styling matches the OSS button label.
                TextKt.Text_Nvy7gAk("GitHub", null, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, titleMedium, gapComposer, 1572870, 0, 131006)
            } else {
                gapComposer.skipToGroupEnd()
            }
            return Unit
        }

        private fun lambda_1224264696_lambda_0(
            itemScope: LazyItemScope,
            composer: Composer,
            changed: Int,
        ): Unit {
            val hasChanges = (changed and 0x11) != 16
            val forceFlag = changed and 1
            val gapComposer = composer as GapComposer
            if (gapComposer.shouldExecute(hasChanges, forceFlag)) {
                // Emits a Spacer of height 8.0f on the bare Modifier companion, which gives a
                // fixed gap between lazy list items. The itemScope parameter is not read.
                OffsetKt.Spacer(gapComposer, SizeKt.height_3ABfNKs(`Modifier$Companion`.`$$INSTANCE`, 8.0f))
            } else {
                gapComposer.skipToGroupEnd()
            }
            return Unit
        }

        private fun lambda_760304070_lambda_0(
            paddingValues: PaddingValues,
            composer: Composer,
            changed: Int,
        ): Unit {
            val hasChanges = (changed and 0x11) != 16
            val forceFlag = changed and 1
            val gapComposer = composer as GapComposer
            // This body never draws anything in either branch. paddingValues is ignored, and the
            // only action is skipping the group when shouldExecute returns false.
            if (!gapComposer.shouldExecute(hasChanges, forceFlag)) {
                gapComposer.skipToGroupEnd()
            }
            return Unit
        }

        /**
         * Each getter returns the instance created in init rather than building a new one.
         */
        fun getLambda_1224264696(): Function3<LazyItemScope, Composer, Int, Any?> {
            return lambda_1224264696
        }

        fun getLambda_1507012275(): Function3<RowScope, Composer, Int, Any?> {
            return lambda_1507012275
        }

        fun getLambda_304438869(): Function2<Composer, Int, Any?> {
            return lambda_304438869
        }

        fun getLambda_748092769(): Function2<Composer, Int, Any?> {
            return lambda_748092769
        }

        fun getLambda_760304070(): Function3<PaddingValues, Composer, Int, Any?> {
            return lambda_760304070
        }

        fun getLambda1197661451(): Function2<Composer, Int, Any?> {
            return lambda1197661451
        }

        fun getLambda1846930943(): Function2<Composer, Int, Any?> {
            return lambda1846930943
        }

        fun getLambda90273572(): Function3<RowScope, Composer, Int, Any?> {
            return lambda90273572
        }

        /**
         * Runs when AboutScreenKt is first accessed, and every field is filled here. Each
         * ComposableLambdaImpl gets three arguments: an integer key equal to the number in its
         * field name (negative where the name has a leading underscore), false, and a reference to
         * the matching public method.
         */
        init {
            lambda_748092769 = ComposableLambdaImpl(-748092769, false, this::aboutTitle)
            lambda1846930943 = ComposableLambdaImpl(1846930943, false, this::backIconSecondary)
            lambda90273572 = ComposableLambdaImpl(90273572, false, this::ossLibrariesButtonLabel)
            lambda_1507012275 = ComposableLambdaImpl(-1507012275, false, this::gitHubButtonLabel)
            lambda_1224264696 = ComposableLambdaImpl(-1224264696, false, this::itemSpacer)
            lambda_304438869 = ComposableLambdaImpl(-304438869, false, this::ossLibrariesTitle)
            lambda1197661451 = ComposableLambdaImpl(1197661451, false, this::backIconPrimary)
            lambda_760304070 = ComposableLambdaImpl(-760304070, false, this::emptyContent)
        }
    }
}
