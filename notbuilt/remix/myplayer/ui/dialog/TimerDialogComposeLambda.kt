/*
 * Bundles many small Compose content and callback bodies behind one Function3 type. An integer
 * classId, fixed at construction, decides which body invoke runs. Each instance stores up to three
 * captured values, and invoke casts them, together with its three call arguments, to the types its
 * chosen branch expects, so a value of the wrong type fails only at call time. The Compose
 * branches take a receiver scope, the Composer and Int change flags, emit layout nodes or call
 * shared composables, and cache click handlers with rememberedValue. Branches 7 to 9 and 11 to 27
 * forward everything to a single outside function, and branch 10 hands an element to a channel's
 * undelivered-element handler.
 */
package remix.myplayer.ui.dialog

import android.content.Context
import android.webkit.WebView
import androidx.camera.camera2.internal.`ZslControlImpl$$ExternalSyntheticLambda0`
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.style.`StyleOuterNode$$ExternalSyntheticLambda0`
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.IconKt
import androidx.compose.material3.`MaterialTheme$Values`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.MultiChoiceSegmentedButtonRowScope
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.ScrimKt
import androidx.compose.material3.SheetState
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.snapshots.SnapshotStateSet
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.BlurKt
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.os.UserManagerCompat
import androidx.core.view.ViewKt
import androidx.paging.compose.LazyPagingItems
import androidx.room.util.SQLiteConnectionUtil

import com.github.pelriren.fsaf.FileManager
import com.welsavo.app.ui.screens.dashboard.home.DashboardKt
import com.welsavo.app.ui.screens.dashboard.home.StableBaseItem
import com.welsavo.app.ui.screens.player.`ComposableSingletons$PlayerScreenKt`
import com.welsavo.app.ui.screens.player.`PlayerScreenKt$$ExternalSyntheticLambda7`
import com.welsavo.app.ui.screens.player.PlayerViewModel
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.model.UserItemDataDto
import com.welsavo.data.repository.MediaRepository
import com.cyveDex.ui.main.bookmarks.BookmarksDialogKt
import com.cyveDex.ui.main.coupon.CouponWebViewActivityKt
import com.cyveDex.util.downloaders.generic_downloader.models.VideoTaskItem
import com.cyveDex.util.downloaders.youtubedl_downloader.YoutubeDlDownloaderWorker
import com.pelmezo.ToastMgr

import dev.vivvvek.seeker.Segment

import io.ktor.http.URLBuilderKt
import io.ktor.http.cio.MultipartEvent

import kotlin.coroutines.CoroutineContext
import kotlin.math.MathKt

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.BufferedChannelKt
import kotlinx.coroutines.internal.InlineList
import kotlinx.coroutines.selects.SelectImplementation

import live.alist.mpv.R
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.ui.components.AddPlaylistBottomCompnentKt
import live.alist.mpv.musicml.ui.components.AlertDialogObject
import live.alist.mpv.musicml.ui.components.LazyVerticalGridComponentKt
import live.alist.mpv.musicml.ui.components.MusicBottomMenuComponentKt
import live.alist.mpv.musicml.ui.components.MusicPlayerComponentKt
import live.alist.mpv.musicml.ui.components.SwipeRefreshLazyListComponentKt
import live.alist.mpv.musicml.viewmodel.PlaylistBottomViewModel
import live.alist.mpv.preferences.AppearancePreferences
import live.alist.mpv.preferences.AppearancePreferencesKt
import live.alist.mpv.preferences.PlayerPreferences
import live.alist.mpv.preferences.SubtitlesPreferences
import live.alist.mpv.repository.wyzie.WyzieTvShowDetails
import live.alist.mpv.ui.browser.`MainScreen$$ExternalSyntheticLambda5`
import live.alist.mpv.ui.browser.dialogs.`SortDialogKt$$ExternalSyntheticLambda4`
import live.alist.mpv.ui.player.IFilterPreset
import live.alist.mpv.ui.player.controls.PlayerControlsSharedKt
import live.alist.mpv.ui.player.controls.components.panels.VideoSettingsFilterPresetsCardKt
import live.alist.mpv.ui.player.controls.components.sheets.ChaptersSheetKt
import live.alist.mpv.ui.player.controls.components.sheets.OnlineSubtitleSearchSheetKt
import live.alist.mpv.ui.player.controls.components.sheets.SubtitleItem
import live.alist.mpv.ui.player.controls.components.sheets.SubtitleTracksSheetKt
import live.alist.mpv.ui.preferences.AboutScreen
import live.alist.mpv.ui.preferences.FoldersPreferencesScreen
import live.alist.mpv.ui.preferences.FoldersPreferencesScreenKt
import live.alist.mpv.ui.preferences.PlayerControlsPreferencesScreen
import live.alist.mpv.ui.preferences.SubtitlesPreferencesScreen
import live.alist.mpv.ui.utils.CodecDetector

import okhttp3.`MediaType$Companion`

import remix.myplayer.ui.screen.`EQScreenKt$$ExternalSyntheticLambda1`
import remix.myplayer.ui.theme.AppTheme
import remix.myplayer.ui.theme.LocalThemeKt
import remix.myplayer.ui.widget.common.TextKt
import remix.myplayer.viewmodel.TimerState
import remix.myplayer.viewmodel.TimerViewModel

/**
 * Shared lambda implementation; [classId] selects which body runs on [invoke].
 */
@Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
class TimerDialogComposeLambda :
	Function3<Any?, Any?, Any?, Any?> {
	/**
	 * Set once by a constructor and never changed. Values 0 to 27 select a named branch of invoke,
	 * and any other value falls through to the final else branch, which renders a LazyColumn.
	 */
	@JvmField
	val classId: Int
	/**
	 * The three captured slots hold whatever the constructor received, and their meaning depends
	 * entirely on classId, so each branch of invoke casts them again. They are nullable because
	 * some branches accept null; branch 4 casts all three to nullable types.
	 */
	@JvmField
	val captured0: Any?
	@JvmField
	val captured1: Any?
	@JvmField
	val captured2: Any?

	constructor(
		state: MutableState<*>,
		state1: State<*>,
		state2: MutableState<*>,
	) {
		// Fixes classId at 24 and stores the first state in captured1 and the second in captured0.
		// Branch 24 undoes this crossed order by passing captured1 before captured0 to FileItem.
		this.classId = 24
		this.captured1 = state
		this.captured0 = state1
		this.captured2 = state2
	}

	/**
	 * Stores the three values in captured0, captured1 and captured2 in parameter order. The caller
	 * must pick a classId whose branch casts each slot to the type actually supplied.
	 */
	constructor(
		stableBaseItemFun: Any?,
		playlistFun: Any?,
		userDataDtoFun: Any?,
		classId: Int,
	) {
		this.classId = classId
		this.captured0 = stableBaseItemFun
		this.captured1 = playlistFun
		this.captured2 = userDataDtoFun
	}

	/**
	 * Parameter order differs from slot order here: the Function goes into captured2 and the
	 * MutableState into captured1. A branch reading an instance built this way must expect the
	 * function in captured2.
	 */
	constructor(
		dialogState: Any?,
		function: Function<*>,
		mutableState: MutableState<*>,
		classId: Int,
	) {
		this.classId = classId
		this.captured0 = dialogState
		this.captured2 = function
		this.captured1 = mutableState
	}

	/**
	 * In most branches the parameter names do not match how the values are used. Compose branches
	 * receive a scope, the Composer and Int change flags. Branch 1 receives a Path, a Size and a
	 * LayoutDirection, branch 9 a Float, a Long and a String, and branch 10 a Throwable and a
	 * CoroutineContext in the first and third positions. Inline branches return Unit, and
	 * delegating branches return whatever the callee returns.
	 */
	override fun invoke(
		anyFun: Any?, pagerStateFun: Any?, filterStateFun: Any?,
	): Any? {
		val companion = Modifier
		// Composer.Empty marks a remembered slot that has never been written. Each
		// "rememberedValue() === empty" test below therefore builds the cached lambda on first
		// composition even when no key has changed.
		val empty = Composer.Empty
		return when (classId) {
			0 -> {
				val dialogState = captured0 as DialogState
				val timerState = captured1 as MutableState<*>
				val model = captured2 as TimerViewModel
				val scope = anyFun as LazyItemScope
				val composer = pagerStateFun as Composer
				val changedFlags = filterStateFun as Int
				// The change flags drive skipping. With flags 0x10, masking with 0x11 gives 16, so
				// the body may be skipped; with flags 0x11 the mask gives 17 and the body must
				// run. Bit 1 is passed separately as forceFlag.
				val notSkipped = (changedFlags and 0x11) != 16
				val forceFlag = changedFlags and 1
				val composerImpl = composer as GapComposer
				// shouldExecute makes the final decision. When it declines, skipToGroupEnd leaves
				// the previously emitted nodes and slots in place rather than emitting nothing.
				if (composerImpl.shouldExecute(notSkipped, forceFlag)) {
					val arrangement = OffsetKt.End_2
					val vertical = Alignment.CenterVertically
					// Builds a full-width row with 20 of end padding. The Row node is built inline
					// below rather than through a Row call.
					val rowModifier = OffsetKt.`padding_qDBjuR0$default`(
						SizeKt.fillMaxWidth(companion, 1.0f),
						0.0f, 0.0f, 20.0f, 0.0f, 11,
					)
					val measurePolicy = RowKt.rowMeasurePolicy(arrangement, vertical, composerImpl, 54)
					val keyHash = composerImpl.compositeKeyHashCode.hashCode()
					val localMap = composerImpl.currentCompositionLocalScope()
					val materialized = ZIndexModifierKt.materializeModifier(composerImpl, rowModifier)
					val constructor = ComposeUiNode.Constructor
					// The order is startReusableNode, then createNode on first insertion or
					// useNode on recomposition, then the Updater writes. This opening must stay
					// paired with the end(true) further down, or the composer's group stack goes
					// out of balance.
					composerImpl.startReusableNode()
					if (composerImpl.inserting) {
						composerImpl.createNode(constructor)
					} else {
						composerImpl.useNode()
					}
					// The measure policy, composition locals and key hash are applied before
					// reconcile, and the modifier after it. Every inline node in this class
					// follows the same order.
					Updater.set_impl(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
					Updater.set_impl(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
					Updater.set_impl(composerImpl, keyHash, ComposeUiNode.SetCompositeKeyHash)
					Updater.reconcile_impl(composerImpl, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
					Updater.set_impl(composerImpl, materialized, ComposeUiNode.SetModifier)
					val iconModifier = OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, 0.0f, 4.0f, 0.0f, 11)
					// The info-icon click handler is rebuilt only when changed() reports a new
					// dialogState, or on first composition. Otherwise the cached instance is
					// reused.
					val stateChanged = composerImpl.changed(dialogState)
					var onInfoClick = composerImpl.rememberedValue()
					if (stateChanged || onInfoClick === empty) {
						onInfoClick = `InputDialogKt$$ExternalSyntheticLambda5`(dialogState, 2)
						composerImpl.updateRememberedValue(onInfoClick)
					}
					val clickableModifier = `MediaType$Companion`.clickableWithoutRipple(
						iconModifier, null, false,
						onInfoClick as Function0<*>, composerImpl, 6, 3,
					)
					IconKt.Icon_ww6aTOc(
						ToastMgr.painterResource(R.drawable.ic_info_24dp, composerImpl, 0), "TimerTip",
						clickableModifier, 0L, composerImpl, 56, 8,
					)
					TextKt.TextPrimary_X4uTVBE(
						MathKt.stringResource(composerImpl, R.string.as_default),
						OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, 0.0f, 8.0f, 0.0f, 11), 0L, 0, 0,
						null, null, 0L, composerImpl, 48, 252,
					)
					// Reading timerState.value here subscribes this scope to the state, so a
					// change to timerStartAuto made elsewhere recomposes the switch. The cast
					// requires the state to hold a TimerState.
					val timerStartAuto = (timerState.value as TimerState).timerStartAuto
					// Starts from the default switch colors and replaces two entries with the
					// theme's secondary color and with transparent.
					val colors = SwitchColors.`copy_Q_H9qLU$default`(
						ScrimKt.colors(composerImpl),
						(composerImpl.consume(LocalThemeKt.LocalTheme) as AppTheme).secondary, Color.Transparent,
					)
					val switchModifier = BlurKt.scale(companion, 0.9f, 0.9f)
					// Uses `or` rather than `||` so both checks run on every pass. Each changed()
					// call consumes a composer slot, and short-circuiting would shift the slots
					// that follow.
					val switchChanged = composerImpl.changed(timerState) or composerImpl.changedInstance(model)
					var onCheckedChange = composerImpl.rememberedValue()
					if (switchChanged || onCheckedChange === empty) {
						// The handler captures both model and timerState, so it must be rebuilt
						// when either one changes, which is exactly what switchChanged tracks.
						onCheckedChange = `EQScreenKt$$ExternalSyntheticLambda1`(model, timerState, 25)
						composerImpl.updateRememberedValue(onCheckedChange)
					}
					SwitchKt.Switch(
						timerStartAuto, onCheckedChange as Function1<*, *>, switchModifier, null, false, colors,
						composerImpl, 384, 88,
					)
					// Closes the row node opened by startReusableNode. It is reached only on the
					// executing path.
					composerImpl.end(true)
				} else {
					// On the skipped path, the row and its children stay exactly as they were last
					// composed.
					composerImpl.skipToGroupEnd()
				}
				Unit
			}

			1 -> {
				// Appends a rounded-rectangle outline to the supplied Path, sized to the given
				// Size. The corner radius is recomputed on every call as radiusOf(currentValue()),
				// converted from Dp to pixels through density.
				val density = captured0 as Density
				val radiusOf = captured1 as Function1<Any?, Any?>
				val currentValue = captured2 as Function0<*>
				val path = anyFun as Path
				val size = pagerStateFun as Size
				val direction = filterStateFun as LayoutDirection?
				val radiusPx = density.toPx_0680j_4((radiusOf.invoke(currentValue.invoke()) as Dp).value)
				// The rectangle starts at offset zero and spans the full size, so the outline
				// covers the whole area.
				val rect = ViewKt.Rect_tz77jQw(0L, size.packedValue)
				// Packs the radius into both halves of a corner-radius long
				val packed = (radiusPx.toRawBits().toLong() shl 32) or
					(radiusPx.toRawBits().toLong() and 0xffffffffL)
				// Unpacking both halves gives radiusX and radiusY, each equal to radiusPx. For
				// example, a 12 dp radius at density 2 gives 24 px for both.
				val radiusX = Float.fromBits((packed shr 32).toInt())
				val radiusY = Float.fromBits((packed and 0xffffffffL).toInt())
				val left = rect.left
				val top = rect.top
				val right = rect.right
				val bottom = rect.bottom
				// Repacks the same pair into the long format that RoundRect takes for each corner.
				// All four corners receive this value, so the rounding is uniform.
				val cornerRadius = (radiusX.toRawBits().toLong() shl 32) or
					(0xffffffffL and radiusY.toRawBits().toLong())
				// Adds a contour to the path rather than replacing it, so any contours already in
				// the path are kept.
				Path.`addRoundRect$default`(
					path,
					RoundRect(left, top, right, bottom, cornerRadius, cornerRadius, cornerRadius, cornerRadius),
				)
				Unit
			}

			2 -> {
				// Expects a StableBaseItem, a MediaRepository and a BaseItemDto in captured0 to
				// captured2. Draws a full-size box holding the item's image and, when a played
				// percentage exists, a thin progress bar pinned to the bottom.
				val item = captured0 as StableBaseItem
				val repository = captured1 as MediaRepository
				val dto = captured2 as BaseItemDto
				val scope = anyFun as ColumnScope
				val composer = pagerStateFun as Composer
				val changedFlags = filterStateFun as Int
				val notSkipped = (changedFlags and 0x11) != 16
				val forceFlag = changedFlags and 1
				val composerImpl = composer as GapComposer
				if (composerImpl.shouldExecute(notSkipped, forceFlag)) {
					val boxModifier = SizeKt.fillMaxSize(companion, 1.0f)
					val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
					val keyHash = composerImpl.compositeKeyHashCode.hashCode()
					val localMap = composerImpl.currentCompositionLocalScope()
					val materialized = ZIndexModifierKt.materializeModifier(composerImpl, boxModifier)
					val constructor = ComposeUiNode.Constructor
					composerImpl.startReusableNode()
					if (composerImpl.inserting) {
						composerImpl.createNode(constructor)
					} else {
						composerImpl.useNode()
					}
					Updater.set_impl(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
					Updater.set_impl(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
					Updater.set_impl(composerImpl, keyHash, ComposeUiNode.SetCompositeKeyHash)
					Updater.reconcile_impl(composerImpl, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
					Updater.set_impl(composerImpl, materialized, ComposeUiNode.SetModifier)
					// The image loader receives the item's id and series id, the image-type names
					// "Thumb", "Backdrop" and "Primary", the item's name and type, and the
					// repository and DTO.
					DashboardKt.ImageLoader(
						item.id, item.seriesId, "Thumb", "Backdrop",
						SQLiteConnectionUtil.listOf("Primary"), true, item.name,
						SizeKt.fillMaxSize(companion, 1.0f), 12, 0, repository, dto, item.type, false,
						composerImpl, 907767168, 32768,
					)
					val userData: UserItemDataDto? = item.userData
					val playedPercentage: Double? = userData?.playedPercentage
					// The null and non-null cases use distinct replace-group keys. This keeps the
					// progress bar's slots from being reused when playedPercentage switches
					// between null and a value.
					if (playedPercentage == null) {
						composerImpl.startReplaceGroup(552325051)
						composerImpl.end(false)
					} else {
						composerImpl.startReplaceGroup(552325052)
						val percentage = playedPercentage
						// A manual change check: the previous percentage is kept in the next slot.
						// updateValue records the new value, and the change flag forces the
						// clamped progress to be recomputed.
						val slot = composerImpl.nextSlot()
						val percentageChanged: Boolean
						if (slot is Double && percentage == slot) {
							percentageChanged = false
						} else {
							composerImpl.updateValue(percentage)
							percentageChanged = true
						}
						var progress = composerImpl.rememberedValue()
						if (percentageChanged || progress === empty) {
							// Converts a percentage into a 0..1 fraction and clamps it. For
							// example, 45.0 gives 0.45, 130.0 gives 1.0 and -5.0 gives 0.0.
							progress = (percentage.toFloat() / 100.0f).coerceIn(0.0f, 1.0f)
							composerImpl.updateRememberedValue(progress)
						}
						val progressValue = (progress as Number).toFloat()
						val progressChanged = composerImpl.changed(progressValue)
						var progressProvider = composerImpl.rememberedValue()
						// The progress provider is cached by the clamped fraction, so a new
						// provider is created only when that fraction changes.
						if (progressChanged || progressProvider === empty) {
							progressProvider = `StyleOuterNode$$ExternalSyntheticLambda0`(progressValue, 1)
							composerImpl.updateRememberedValue(progressProvider)
						}
						val provider = progressProvider as Function0<*>
						val barModifier = SizeKt.height_3ABfNKs(SizeKt.fillMaxWidth(companion, 1.0f), 4.0f)
						val alignment = Alignment.BottomCenter
						// Aligns the 4-high full-width bar to the bottom centre of the enclosing
						// box, so it overlays the bottom edge of the image.
						val alignedModifier = BoxScopeInstance.INSTANCE.align(barModifier, alignment)
						val local = MaterialThemeKt._localMaterialTheme
						ProgressIndicatorKt.LinearProgressIndicator_GJbTh5U(
							provider, alignedModifier,
							(composerImpl.consume(local) as `MaterialTheme$Values`).colorScheme.primary,
							(composerImpl.consume(local) as `MaterialTheme$Values`).colorScheme.surfaceVariant, 0,
							0.0f, null, composerImpl, 0, 112,
						)
						composerImpl.end(false)
					}
					// Closes the box node, after both the image and the optional bar have been
					// emitted into it.
					composerImpl.end(true)
				} else {
					composerImpl.skipToGroupEnd()
				}
				Unit
			}

			3 -> {
				// Renders one chip per option, in list order. A chip shows as selected when the
				// selected set contains its string, and its click handler is built from the option
				// and onToggle. With options [A, B] and selected {B}, A is drawn unselected and B
				// selected.
				val options = captured0 as List<String>
				val selected = captured1 as Set<*>
				val onToggle = captured2 as Function1<*, *>
				val scope = anyFun as FlowRowScope
				val composer = pagerStateFun as Composer
				val changedFlags = filterStateFun as Int
				val notSkipped = (changedFlags and 0x11) != 16
				val forceFlag = changedFlags and 1
				val composerImpl = composer as GapComposer
				if (composerImpl.shouldExecute(notSkipped, forceFlag)) {
					for (option in options) {
						val contains = selected.contains(option)
						// Each chip's remembered handler occupies its own slot in loop order and
						// is keyed on onToggle and the option string. Reordering the options
						// therefore rebuilds the handlers of chips that moved.
						val chipChanged = composerImpl.changed(onToggle) or composerImpl.changed(option)
						var onClick = composerImpl.rememberedValue()
						if (chipChanged || onClick === empty) {
							onClick = `SortDialogKt$$ExternalSyntheticLambda4`(1, option, onToggle)
							composerImpl.updateRememberedValue(onClick)
						}
						// The second argument is the selection state computed from the set; the
						// handler is cast to a no-argument function.
						URLBuilderKt.FilterChip(option, contains, onClick as Function0<*>, null, composerImpl, 0)
					}
				} else {
					// Skipping here keeps every chip from the previous pass.
					composerImpl.skipToGroupEnd()
				}
				Unit
			}

			4 -> {
				// All three captured values may be null. A null dto only makes the passed name
				// null, and a null context is passed through unchanged.
				val imageUrl = captured0 as String?
				val dto = captured1 as BaseItemDto?
				val context = captured2 as Context?
				val scope = anyFun as ColumnScope
				val composer = pagerStateFun as Composer
				val changedFlags = filterStateFun as Int
				val notSkipped = (changedFlags and 0x11) != 16
				val forceFlag = changedFlags and 1
				val composerImpl = composer as GapComposer
				if (composerImpl.shouldExecute(notSkipped, forceFlag)) {
					val boxModifier = SizeKt.fillMaxSize(companion, 1.0f)
					val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
					val keyHash = composerImpl.compositeKeyHashCode.hashCode()
					val localMap = composerImpl.currentCompositionLocalScope()
					val materialized = ZIndexModifierKt.materializeModifier(composerImpl, boxModifier)
					val constructor = ComposeUiNode.Constructor
					composerImpl.startReusableNode()
					if (composerImpl.inserting) {
						composerImpl.createNode(constructor)
					} else {
						composerImpl.useNode()
					}
					Updater.set_impl(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
					Updater.set_impl(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
					Updater.set_impl(composerImpl, keyHash, ComposeUiNode.SetCompositeKeyHash)
					Updater.reconcile_impl(composerImpl, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
					Updater.set_impl(composerImpl, materialized, ComposeUiNode.SetModifier)
					// A null, empty or whitespace-only URL falls through to the placeholder
					// branch. For example, "  " shows the size-40 icon instead of an image.
					if (imageUrl != null && !imageUrl.isBlank()) {
						composerImpl.startReplaceGroup(-1687661991)
						// The poster fills the box and is cropped to it, with the DTO's name
						// passed alongside the URL.
						MultipartEvent.JellyfinPosterImage(
							imageUrl, dto?.name,
							SizeKt.fillMaxSize(companion, 1.0f), ContentScale.Crop, null, context,
							null, null, composerImpl, 3456, 208,
						)
						composerImpl.end(false)
					} else {
						// The placeholder is the icon from UserManagerCompat.getPerson() at size
						// 40, tinted with the theme's onSurfaceVariant and centred by the box's
						// Center alignment.
						composerImpl.startReplaceGroup(-1687253225)
						val person = UserManagerCompat.getPerson()
						val iconTint = (composerImpl.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`)
							.colorScheme.onSurfaceVariant
						IconKt.Icon_ww6aTOc_2(
							person, null, SizeKt.size_3ABfNKs(companion, 40.0f), iconTint,
							composerImpl, 432, 0,
						)
						composerImpl.end(false)
					}
					// Closes the centred box after exactly one of the two replace groups has run.
					composerImpl.end(true)
				} else {
					composerImpl.skipToGroupEnd()
				}
				Unit
			}

			5 -> {
				// Builds a translucent, pill-shaped tonal button. This branch has no skip check,
				// so the button is emitted on every invocation.
				val onClickAction = captured0 as Function0<*>
				val state = captured1 as MutableState<*>
				val model = captured2 as PlayerViewModel
				val scope = anyFun as AnimatedVisibilityScope
				val composer = pagerStateFun as Composer
				val changedFlags = filterStateFun as Int
				// A corner radius of 999 is more than half of any usual button height, so the ends
				// round fully into a pill.
				val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(999.0f)
				val defaultPadding = ButtonDefaults.ContentPadding
				// The container is black at 0.52 alpha with white content, and the border below is
				// white at 0.1 alpha with a width of 1.
				val containerColor = Color.`copy_wmQWz5c$default`(Color.Black, 0.52f, 0.0f, 0.0f, 0.0f, 14)
				val contentColor = Color.White
				val colors = ButtonDefaults.filledTonalButtonColors_ro_MJ88(containerColor, contentColor, composer)
				val border = ImageKt.BorderStroke_cXLIe8U(
					1.0f,
					Color.`copy_wmQWz5c$default`(contentColor, 0.1f, 0.0f, 0.0f, 0.0f, 14),
				)
				val elevation = ButtonDefaults.filledTonalButtonElevation_R_JCAzs(28)
				val contentPadding = PaddingValuesImpl(16.0f, 10.0f, 16.0f, 10.0f)
				val composerImpl = composer as GapComposer
				// The click handler closes over onClickAction, model and state, so a change to any
				// of them rebuilds it. Using `or` keeps all three checks running, so slot usage is
				// the same on every pass.
				val clickChanged = composerImpl.changed(onClickAction) or composerImpl.changed(state) or
					composerImpl.changedInstance(model)
				var onClick = composerImpl.rememberedValue()
				if (clickChanged || onClick === empty) {
					onClick = `PlayerScreenKt$$ExternalSyntheticLambda7`(onClickAction, model, state, 1)
					composerImpl.updateRememberedValue(onClick)
				}
				// The button's content comes from a shared singleton rather than being built here,
				// so only the handler and the styling vary per instance.
				CardKt.FilledTonalButton(
					onClick as Function0<*>, null, false, shape, colors, elevation, border, contentPadding,
					`ComposableSingletons$PlayerScreenKt`.buttonContent, composerImpl, 819462144, 262,
				)
				Unit
			}

			// Shows the items as a padded list or, when the list is empty, as centred placeholder
			// text. onItemToggle and onRefresh are handed to the list content lambda.
			6 -> {
				val onItemToggle = captured0 as Function2<*, *, *>
				val onRefresh = captured2 as Function0<*>
				val itemsState: State<*> = captured1 as MutableState<*>
				val padding = anyFun as PaddingValues
				val composer = pagerStateFun as Composer
				var changedFlags = filterStateFun as Int
				// When the caller has not reported whether padding changed (bits 1 and 2 both
				// zero), the composer is asked, which sets 4 for changed or 2 for unchanged.
				if ((changedFlags and 6) == 0) {
					changedFlags = changedFlags or (if ((composer as GapComposer).changed(padding)) 4 else 2)
				}
				// The skip test now includes padding. Flags 0x10 with unchanged padding become
				// 0x12, which masks to 18, so the body may skip. With changed padding they become
				// 0x14, which masks to 0x10, so the body runs.
				val notSkipped = (changedFlags and 0x13) != 18
				val forceFlag = changedFlags and 1
				val composerImpl = composer as GapComposer
				if (composerImpl.shouldExecute(notSkipped, forceFlag)) {
					val topPadding = padding.calculateTopPadding_D9Ej5fM()
					// Horizontal padding is fixed at 16 and the top follows the incoming padding.
					// The bottom adds 16 to the incoming value, so an incoming bottom of 24 gives
					// 40.
					val bottomPadding = padding.calculateBottomPadding_D9Ej5fM() + 16.0f
					val contentPadding = PaddingValuesImpl(16.0f, topPadding, 16.0f, bottomPadding)
					// Reading itemsState.value subscribes to the list, so switching between empty
					// and non-empty swaps the two replace groups.
					if ((itemsState.value as List<*>).isEmpty()) {
						composerImpl.startReplaceGroup(-1032903750)
						val boxModifier = OffsetKt.padding(SizeKt.fillMaxSize(companion, 1.0f), contentPadding)
						val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
						val keyHash = composerImpl.compositeKeyHashCode.hashCode()
						val localMap = composerImpl.currentCompositionLocalScope()
						val materialized = ZIndexModifierKt.materializeModifier(composerImpl, boxModifier)
						val constructor = ComposeUiNode.Constructor
						composerImpl.startReusableNode()
						if (composerImpl.inserting) {
							composerImpl.createNode(constructor)
						} else {
							composerImpl.useNode()
						}
						Updater.set_impl(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
						Updater.set_impl(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
						Updater.set_impl(composerImpl, keyHash, ComposeUiNode.SetCompositeKeyHash)
						Updater.reconcile_impl(composerImpl, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
						Updater.set_impl(composerImpl, materialized, ComposeUiNode.SetModifier)
						val local = MaterialThemeKt._localMaterialTheme
						androidx.compose.material3.TextKt.Text_Nvy7gAk(
							"\u65e0\u9700\u989d\u5916\u6743\u9650", null,
							(composerImpl.consume(local) as `MaterialTheme$Values`).colorScheme.onSurfaceVariant, 0L,
							null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
							(composerImpl.consume(local) as `MaterialTheme$Values`).typography.bodyLarge, composerImpl,
							6, 0, 131066,
						)
						// The first end closes the box node and the second closes the empty-list
						// replace group. The order must mirror the two starts above.
						composerImpl.end(true)
						composerImpl.end(false)
					} else {
						composerImpl.startReplaceGroup(-1032555775)
						val listModifier = SizeKt.fillMaxSize(companion, 1.0f)
						// Places list items 12 apart.
						val spacing = Arrangement.SpacedAligned(
							12.0f, true,
							`ZslControlImpl$$ExternalSyntheticLambda0`(10),
						)
						// The content lambda is rebuilt only when either callback changes.
						// itemsState is captured as the state holder itself, not as its current
						// value.
						val listChanged = composerImpl.changed(onItemToggle) or composerImpl.changed(onRefresh)
						var listContent = composerImpl.rememberedValue()
						if (listChanged || listContent === empty) {
							listContent = `MainScreen$$ExternalSyntheticLambda5`(itemsState, onItemToggle, onRefresh, 7)
							composerImpl.updateRememberedValue(listContent)
						}
						// The computed contentPadding is passed to the list rather than applied as
						// a modifier, so items can scroll into the padded area.
						ViewKt.LazyColumn(
							listModifier, null, contentPadding, spacing, null, null, false, null,
							listContent as Function1<*, *>, composerImpl, 24582, 490,
						)
						composerImpl.end(false)
					}
				} else {
					composerImpl.skipToGroupEnd()
				}
				Unit
			}

			// Branches 7 to 9 and 11 to 27 cast the captured slots and the arguments to the
			// callee's parameter types and return its result. Most of them keep the order
			// captured0, captured1, captured2 followed by the three arguments.
			7 -> BookmarksDialogKt.bookmarksListContent(
				captured0 as List<*>, captured1 as Function1<*, *>,
				captured2 as Function1<*, *>, anyFun as PaddingValues, pagerStateFun as Composer, filterStateFun as Int,
			)

			8 -> CouponWebViewActivityKt.couponWebViewContent(
				captured0 as WebView, captured1 as MutableState<*>,
				captured2 as MutableState<*>, anyFun as PaddingValues, pagerStateFun as Composer, filterStateFun as Int,
			)

			// A progress callback rather than a composable. The arguments are cast to Float, Long
			// and String and forwarded together with the worker, task item and String captured at
			// construction.
			9 -> YoutubeDlDownloaderWorker.onDownloadProgress(
				captured0 as YoutubeDlDownloaderWorker, captured1 as VideoTaskItem,
				captured2 as String, anyFun as Float,
				pagerStateFun as Long, filterStateFun as String,
			)

			// A cleanup hook for a buffered channel's select. Unless captured0 is the
			// closed-channel marker, it is treated as an undelivered element and handed to the
			// channel's onUndeliveredElement together with the select's context.
			10 -> {
				val channel = captured1 as BufferedChannel<*>
				val select = captured2 as SelectImplementation<*>
				val cause = anyFun as Throwable?
				val context = filterStateFun as CoroutineContext?
				if (captured0 !== BufferedChannelKt.CHANNEL_CLOSED) {
					InlineList.callUndeliveredElement(channel.onUndeliveredElement, captured0, select.context)
				}
				Unit
			}

			// The playlist name, view model and coroutine scope come from the captured slots, and
			// the row scope and composer come from the call.
			11 -> AddPlaylistBottomCompnentKt.addPlaylistDialogButtons(
				captured0 as String, captured1 as PlaylistBottomViewModel,
				captured2 as CoroutineScope, anyFun as RowScope, pagerStateFun as Composer, filterStateFun as Int,
			)

			12 -> AddPlaylistBottomCompnentKt.addToPlaylistSheetContent(
				captured0 as PlaylistBottomViewModel,
				captured1 as CoroutineScope,
				captured2 as SheetState, anyFun as ColumnScope, pagerStateFun as Composer, filterStateFun as Int,
			)

			13 -> LazyVerticalGridComponentKt.pagingGridFooter(
				captured0 as Function0<*>, captured1 as Function0<*>,
				captured2 as LazyPagingItems<*>, anyFun as LazyGridItemScope, pagerStateFun as Composer,
				filterStateFun as Int,
			)

			14 -> MusicBottomMenuComponentKt.menuDialogContent(
				captured0 as String, captured1 as MutableState<*>,
				captured2 as MutableState<*>, anyFun as AlertDialogObject, pagerStateFun as Composer,
				filterStateFun as Int,
			)

			15 -> MusicPlayerComponentKt.playerColumnContent(
				captured0 as MusicController, captured1 as Function0<*>,
				captured2 as State<*>, anyFun as ColumnScope, pagerStateFun as Composer, filterStateFun as Int,
			)

			16 -> SwipeRefreshLazyListComponentKt.refreshListItem(
				captured0 as Function0<*>, captured1 as Function0<*>,
				captured2 as Function0<*>, anyFun as LazyItemScope, pagerStateFun as Composer, filterStateFun as Int,
			)

			17 -> AppearancePreferencesKt.segmentedButtonsContent(
				captured0 as ImmutableList<*>,
				captured1 as ImmutableList<*>,
				captured2 as Function1<*, *>, anyFun as MultiChoiceSegmentedButtonRowScope,
				pagerStateFun as Composer, filterStateFun as Int,
			)

			// captured1 must hold a boxed Int here, or the cast fails when the lambda is called.
			18 -> PlayerControlsSharedKt.animatedSelectorContent(
				captured0 as List<*>, captured1 as Int,
				captured2 as Function1<*, *>, anyFun as AnimatedVisibilityScope,
				pagerStateFun as Composer, filterStateFun as Int,
			)

			19 -> VideoSettingsFilterPresetsCardKt.filterPresetChips(
				captured0 as List<*>, captured1 as IFilterPreset,
				captured2 as Function1<*, *>, anyFun as FlowRowScope, pagerStateFun as Composer, filterStateFun as Int,
			)

			20 -> ChaptersSheetKt.chapterSegmentItem(
				captured0 as ImmutableList<*>, captured1 as Segment,
				captured2 as Function1<*, *>, anyFun as Segment, pagerStateFun as Composer, filterStateFun as Int,
			)

			// This branch passes captured2 before captured1, so the callee receives the Function1
			// second and the MutableState third.
			21 -> OnlineSubtitleSearchSheetKt.tvShowDetailsContent(
				captured0 as WyzieTvShowDetails,
				captured2 as Function1<*, *>, captured1 as MutableState<*>,
				anyFun as ColumnScope, pagerStateFun as Composer, filterStateFun as Int,
			)

			22 -> SubtitleTracksSheetKt.subtitleTrackItem(
				captured0 as Function1<*, *>, captured1 as Function1<*, *>,
				captured2 as Function1<*, *>, anyFun as SubtitleItem, pagerStateFun as Composer, filterStateFun as Int,
			)

			23 -> AboutScreen.codecInfoCardContent(
				captured0 as ClipboardManager, captured1 as ColorScheme,
				captured2 as CodecDetector.DeviceCodecInfo, anyFun as ColumnScope, pagerStateFun as Composer,
				filterStateFun as Int,
			)

			// Passes captured1 first and captured0 second, reversing the crossed storage of the
			// three-argument constructor. The callee therefore gets the values in that
			// constructor's parameter order.
			24 -> FoldersPreferencesScreen.FileItem(
				captured1 as MutableState<*>,
				captured0 as State<*>,
				captured2 as MutableState<*>, anyFun as RowScope, pagerStateFun as Composer, filterStateFun as Int,
			)

			25 -> FoldersPreferencesScreenKt.foldersListContent(
				captured0 as List<*>,
				captured1 as MutableState<*>, captured2 as MutableState<*>,
				anyFun as ColumnScope, pagerStateFun as Composer, filterStateFun as Int,
			)

			26 -> PlayerControlsPreferencesScreen.controlsPreferenceItem(
				captured0 as AppearancePreferences, captured1 as PlayerPreferences,
				captured2 as Context, anyFun as LazyItemScope, pagerStateFun as Composer, filterStateFun as Int,
			)

			27 -> SubtitlesPreferencesScreen.subtitlesPreferencesContent(
				captured0 as SubtitlesPreferences,
				captured1 as Context, captured2 as FileManager,
				anyFun as PaddingValues, pagerStateFun as Composer, filterStateFun as Int,
			)

			else -> {
				// The fallback for any classId without its own branch, including negative values
				// and values above 27. It renders a LazyColumn driven by the captured
				// LazyListState, with the incoming padding applied as a modifier.
				val listState = captured0 as LazyListState
				val timerState = captured1 as State<*>
				val selection = captured2 as SnapshotStateSet<*>
				val padding = anyFun as PaddingValues
				val composer = pagerStateFun as Composer
				var changedFlags = filterStateFun as Int
				// Uses the same padding-change probe and skip test as branch 6.
				if ((changedFlags and 6) == 0) {
					changedFlags = changedFlags or (if ((composer as GapComposer).changed(padding)) 4 else 2)
				}
				val notSkipped = (changedFlags and 0x13) != 18
				val forceFlag = changedFlags and 1
				val composerImpl = composer as GapComposer
				if (composerImpl.shouldExecute(notSkipped, forceFlag)) {
					val listModifier = OffsetKt.padding(SizeKt.fillMaxSize(companion, 1.0f), padding)
					// The item content lambda is keyed only on timerState. selection is captured
					// as well but is not a key, so a different set instance alone does not rebuild
					// the lambda.
					val stateChanged = composerImpl.changed(timerState)
					var listContent = composerImpl.rememberedValue()
					if (stateChanged || listContent === empty) {
						listContent = `EQScreenKt$$ExternalSyntheticLambda1`(timerState, selection, 27)
						composerImpl.updateRememberedValue(listContent)
					}
					// Passing listState keeps the scroll position in the caller's state across
					// recompositions, which lets the caller observe or drive scrolling.
					ViewKt.LazyColumn(
						listModifier, listState, null, null, null, null, false, null,
						listContent as Function1<*, *>, composerImpl, 0, 508,
					)
				} else {
					composerImpl.skipToGroupEnd()
				}
				Unit
			}
		}
	}
}
