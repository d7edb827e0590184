/*
 * Two composables drive the Composer API directly. Each opens a restart group and packs a
 * three-bit change state per parameter into a dirty mask. It skips its body when every slot reads
 * unchanged, and registers a block that reruns it with bit 0 of changed set. ElementScrollbar
 * remembers layout settings derived from ScrollbarSettings and lays out through
 * BoxWithConstraints. GlideCover loads a model image with theme placeholders. The remaining
 * functions start a coroutine behind a ListenableFuture, wrap arguments in a ParametersHolder, and
 * render Kotlin names and type strings, adding backticks or nullability marks.
 */
@file:JvmName("ParametersHolderKt")

package org.koin.core.parameter

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale

import com.bumptech.glide.integration.compose.Placeholder

import io.ktor.util.TextKt

import java.util.ArrayList

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.Java8ParameterNamesLoader
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.renderer.KeywordStringsGenerated

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.guava.JobListenableFuture
import kotlinx.coroutines.guava.ListenableFutureCoroutine
import kotlinx.coroutines.newCoroutineContext

import my.nanihadesuka.compose.ScrollbarSettings
import my.nanihadesuka.compose.controller.StateController
import my.nanihadesuka.compose.foundation.ScrollbarLayoutSettings
import my.nanihadesuka.compose.generic.`ElementScrollbarKt$ElementScrollbar$1`

import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.ui.theme.LocalTheme

@JvmField
var _cache: Java8ParameterNamesLoader.Cache? = null

fun ElementScrollbar(
    controller: StateController,
    modifier: Modifier,
    settings: ScrollbarSettings,
    composer: Composer,
    changed: Int
) {
    // Assumes the composer passed in is a GapComposer. Any other Composer fails this cast.
    val gapComposer = composer as GapComposer
    gapComposer.startRestartGroup(994785292)
    // Collects for each parameter whether it changed since the last composition.
    var dirty = if ((changed and 0xe) == 0) {
        (if (gapComposer.changed(Orientation.Vertical)) 4 else 2) or changed
    } else {
        changed
    }
    // The composer is asked only when the caller left the slot's bits zero. Bits that the caller
    // already supplied are kept as they are.
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (gapComposer.changed(controller)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (gapComposer.changed(modifier)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (gapComposer.changed(settings)) 2048 else 1024)
    }
    if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (gapComposer.changedInstance(null)) 16384 else 8192)
    }
    // 9362 is 2+16+128+1024+8192, the unchanged value in all five slots. Bit 0 is in the 0xb6db
    // mask, so a rerun started with changed or 1 never matches and is never skipped.
    if ((0xb6db and dirty) == 9362 && gapComposer.skipping) {
        gapComposer.skipToGroupEnd()
    } else {
        // A new ScrollbarLayoutSettings is built only when the settings slot reads changed (2048)
        // or nothing is remembered yet. Otherwise the lambda receives the same instance as the
        // last composition.
        gapComposer.startReplaceableGroup(101308633)
        val settingsChanged = (dirty and 0x1c00) == 2048
        var remembered = gapComposer.rememberedValue()
        if (settingsChanged || remembered === Composer.Empty) {
            val created = ScrollbarLayoutSettings(
                settings.scrollbarPadding,
                settings.thumbShape,
                settings.thumbThickness,
                settings.thumbUnselectedColor,
                settings.thumbSelectedColor,
                settings.side,
                settings.selectionActionable,
                settings.hideDisplacement,
                settings.hideDelayMillis,
                settings.hideEasingAnimation,
                settings.durationAnimationMillis
            )
            gapComposer.updateRememberedValue(created)
            remembered = created
        }
        val layoutSettings = remembered as ScrollbarLayoutSettings
        gapComposer.end(false)
        // The modifier's slot is moved into the first slot. For example, a changed modifier sets
        // 0x100, and 0x100 shr 6 and 0xe gives 4. 0xc00 is then added to that value.
        OffsetKt.BoxWithConstraints(
            modifier,
            null,
            Expect_jvmKt.composableLambda(
                gapComposer,
                -2094287646,
                `ElementScrollbarKt$ElementScrollbar$1`(controller, settings, layoutSettings)
            ),
            gapComposer,
            (dirty shr 6) and 0xe or 0xc00,
            6
        )
    }
    // The block is attached only when endRestartGroup returns a scope. It passes the original
    // arguments again, with bit 0 set.
    val scope = gapComposer.endRestartGroup()
    if (scope != null) {
        scope.block = { restartComposer: Composer, _: Int ->
            ElementScrollbar(controller, modifier, settings, restartComposer, changed or 1)
        }
    }
}

fun GlideCover(
    modifier: Modifier,
    model: APlayerModel,
    circle: Boolean,
    applied: Boolean,
    composer: Composer,
    changed: Int
) {
    var wasApplied = applied
    val gapComposer = composer as GapComposer
    gapComposer.startRestartGroup(-1814528795)
    // Three slots are used here: 0x6 for modifier, 0x30 for model and 0x180 for circle. The
    // applied slot is forced to 0xc00 and never asked about.
    var dirty = if ((changed and 6) == 0) {
        (if (gapComposer.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        // When bit 0x40 is set the model is compared by instance. Otherwise it is compared with
        // changed.
        val modelChanged = if ((changed and 0x40) == 0) gapComposer.changed(model) else gapComposer.changedInstance(model)
        dirty = dirty or (if (modelChanged) 32 else 16)
    }
    val dirtyAll = (if ((changed and 0x180) == 0) dirty or (if (gapComposer.changed(circle)) 256 else 128) else dirty) or 0xc00
    // 1170 is 2+16+128+1024, the unchanged value in all four slots. Any other reading passes true
    // as the first argument; bit 0 of the mask is passed as the second.
    if (gapComposer.shouldExecute((dirtyAll and 0x493) != 1170, dirtyAll and 1)) {
        val coverModifier = if (circle) modifier.clip(CircleShape) else modifier
        gapComposer.startReplaceGroup(-5440907)
        // The same theme resource id serves as both the loading placeholder and the failure
        // placeholder.
        val albumPlaceHolder = gapComposer.consume(LocalTheme).albumPlaceHolder
        gapComposer.end(false)
        val failurePlaceholder = Placeholder.OfResourceId(albumPlaceHolder)
        val loadingPlaceholder = Placeholder.OfResourceId(albumPlaceHolder)
        // The model's slot is shifted into the first slot. For example, a changed model (32)
        // becomes 32 shr 3 and 0xe, which is 4. That value is combined with 0x6030.
        TextKt.GlideImage(
            model,
            null,
            coverModifier,
            ContentScale.Crop,
            loadingPlaceholder,
            failurePlaceholder,
            null,
            gapComposer,
            (dirtyAll shr 3) and 0xe or 0x6030,
            0,
            1640
        )
        // Carried into the restart block, so a rerun receives true once this branch has run.
        wasApplied = true
    } else {
        gapComposer.skipToGroupEnd()
    }
    val scope = gapComposer.endRestartGroup()
    if (scope != null) {
        val appliedValue = wasApplied
        scope.block = { restartComposer: Composer, _: Int ->
            GlideCover(modifier, model, circle, appliedValue, restartComposer, changed or 1)
        }
    }
}

/**
 * The context comes from the scope plus EmptyCoroutineContext. The coroutine starts at once with
 * itself as receiver, and the returned future completes with the coroutine's result.
 */
fun `future$default`(
    scope: CoroutineScope,
    function: suspend CoroutineScope.() -> Any?
): JobListenableFuture<Any?> {
    val context = scope.newCoroutineContext(EmptyCoroutineContext)
    val coroutine = ListenableFutureCoroutine<Any?>(context)
    coroutine.start(CoroutineStart.DEFAULT, coroutine, function)
    return coroutine.future
}

/**
 * Create ParametersHolder from given parameters
 *
 * @param parameters - given parameters
 *
 * @return ParametersHolder
 */
fun parametersOf(vararg parameters: Any?): ParametersHolder {
    // The varargs are copied into a new ArrayList, so the holder's list does not share storage
    // with the caller's array.
    return ParametersHolder(2, ArrayList(parameters.asList()))
}

/**
 * Render given Name identifier to String, wrapped in backticks if it is a keyword
 * or contains characters other than letters, digits and '_'
 */
fun render(name: Name): String {
    // For example, a keyword listed in KEYWORDS or a name like "my-name" gets backticks, while
    // "foo_1" is returned unchanged. isLetterOrDigit also accepts non-ASCII letters.
    if (KeywordStringsGenerated.KEYWORDS.contains(
            name.asString()
        ) || !name.asString()
            .all { it.isLetterOrDigit() || it == '_' }
    ) {
        return "`" + name.asString() + "`"
    }
    return name.asString()
}

/**
 * Render FqName segments
 *
 * @param segments - FqName segments
 *
 * @return String representation
 */
fun renderFqName(segments: List<Name>): String {
    // Dots go only between segments, so an empty list gives "". For example, segments a and fun
    // render as a.`fun` when fun is listed in KEYWORDS.
    val builder = StringBuilder()
    for (name in segments) {
        if (builder.length > 0) builder.append(".")
        builder.append(render(name))
    }
    return builder.toString()
}

/**
 * Strips [lhsPrefix] from [lhs] and [rhsPrefix] from [rhs] and compares the remaining parts.
 *
 * @return [replacement] followed by the rest of [lhs] if both rests are equal, the same with a
 * trailing `!` if they differ only in nullability, otherwise null
 */
fun replacePrefixesInTypeRepresentations(
    lhs: String,
    lhsPrefix: String,
    rhs: String,
    rhsPrefix: String,
    replacement: String
): String? {
    // Example: "java.util.List<String>" minus "java.util." leaves "List<String>", and
    // "kotlin.List<String>?" minus "kotlin." leaves "List<String>?". With replacement
    // "kotlin.(Mutable)", these differ only in nullability, so the result is
    // "kotlin.(Mutable)List<String>!".
    if (!lhs.startsWith(lhsPrefix) || !rhs.startsWith(rhsPrefix)) return null

    val lhsSuffix = lhs.substring(lhsPrefix.length)
    val rhsSuffix = rhs.substring(rhsPrefix.length)

    val replacedType = replacement + lhsSuffix

    if (lhsSuffix == rhsSuffix) {
        return replacedType
    }

    if (typeStringsDifferOnlyInNullability(lhsSuffix, rhsSuffix)) {
        return "$replacedType!"
    }

    return null
}

/**
 * Three forms match. First, removing every "?" from supertype leaves subtype, as with Int and
 * Int?. Second, supertype is subtype plus a trailing "?", which covers "Map<K?, V>" against
 * "Map<K?, V>?", where the first check fails. Third, supertype is subtype in parentheses followed
 * by "?".
 */
fun typeStringsDifferOnlyInNullability(subtype: String, supertype: String): Boolean {
    return subtype == supertype.replace("?", "") ||
            supertype.endsWith("?") && "$subtype?" == supertype ||
            "($subtype)?" == supertype
}
