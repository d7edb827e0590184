/*
 * Packs about thirty small bodies into one Function2 object that captures a single MutableState,
 * with the index choosing the body on every call. Index 0 and indexes 6 to 27 forward the state
 * and both arguments to functions defined elsewhere and return their result. Indexes 1 and 2
 * compute a TransformOrigin from two IntRects and store it in the state. Indexes 3, 4, 5 and the
 * fallback are composable bodies written against GapComposer directly. Index 5 reuses this class
 * with index 4 as its button content, so both instances read the same state.
 */
package live.alist.mpv.ui.browser

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.material.`TextFieldImplKt$$ExternalSyntheticOutline0`
import androidx.compose.material3.CardKt
import androidx.compose.material3.`ChipKt$$ExternalSyntheticLambda3`
import androidx.compose.material3.IconKt
import androidx.compose.material3.MenuKt
import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda2`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.unit.IntRect
import androidx.core.util.Preconditions
import com.cyveDex.ui.main.coupon.CouponWebViewActivityKt
import kotlin.enums.EnumEntriesKt
import kotlin.math.MathKt
import live.alist.mpv.R
import live.alist.mpv.database.entities.DanmakuServerEntity
import live.alist.mpv.domain.danmu.dandanplay.dto.SearchAnimeEpisodes
import live.alist.mpv.musicml.ui.screens.ConnectionScreenKt
import live.alist.mpv.ui.browser.dialogs.AddConnectionDialogKt
import live.alist.mpv.ui.browser.dialogs.AddToPlaylistDialogKt
import live.alist.mpv.ui.browser.dialogs.EditConnectionDialogKt
import live.alist.mpv.ui.browser.dialogs.RenameDialogKt
import live.alist.mpv.ui.browser.dialogs.SortDialogKt
import live.alist.mpv.ui.browser.networkstreaming.viewer.NetworkImageViewerKt
import live.alist.mpv.ui.browser.playlist.PlaylistScreen
import live.alist.mpv.ui.browser.recentlyplayed.RecentlyPlayedScreen
import live.alist.mpv.ui.browser.states.PermissionDeniedStateKt
import live.alist.mpv.ui.browser.videolist.VideoListScreen
import live.alist.mpv.ui.mediainfo.MediaInfoActivity
import live.alist.mpv.ui.player.controls.components.panels.VideoSettingsFilterPresetsCardKt
import live.alist.mpv.ui.player.controls.components.sheets.BookmarksSheetKt
import live.alist.mpv.ui.player.controls.components.sheets.CastSheetKt
import live.alist.mpv.ui.player.controls.components.sheets.DanmakuSheetKt
import live.alist.mpv.ui.player.controls.components.sheets.PlaylistSheetKt
import me.zhanghai.compose.preference.Icons
import remix.myplayer.ui.screen.SearchScreenActions

/** Two-argument lambda over a captured state; [classId] selects which body runs. */
class MainScreenStateLambda(
    val state: MutableState<Any?>,
    val classId: Int
) : Function2<Any?, Any?, Any> {
    override operator fun invoke(p1: Any?, p2: Any?): Any {
        // Composer.Empty is the sentinel that rememberedValue returns for an empty slot. The
        // remember blocks below compare against it to detect the first composition.
        val empty = Composer.Companion.Empty
        if (this.classId == 0) {
            // Index 0 is handled before the when, and its content result is returned as is. Every
            // other branch that draws or stores something returns Unit.
            return MainScreen.primaryStateContent(this.state, p1 as Composer, p2 as Int)
        } else {
            val unit = Unit
            when (this.classId) {
                1 -> {
                    // Gives the menu transform origin for the anchor and popup rectangles, passed
                    // in that order. It is wrapped in a TransformOrigin and written to state,
                    // which schedules a recomposition for any reader of that state.
                    val transformOrigin = MenuKt.calculateTransformOrigin(
                        p1 as IntRect,
                        p2 as IntRect
                    )
                    this.state.value = TransformOrigin(transformOrigin)
                    return unit
                }
                2 -> {
                    // Same computation as case 1. Both indexes leave the same kind of value in the
                    // captured state.
                    val transformOrigin2 = MenuKt.calculateTransformOrigin(
                        p1 as IntRect,
                        p2 as IntRect
                    )
                    this.state.value = TransformOrigin(transformOrigin2)
                    return unit
                }
                3 -> {
                    // The two arguments follow the composable calling convention: p1 is the
                    // composer, and p2 holds the change flags.
                    val composer = p1 as GapComposer
                    val i = p2 as Int
                    // The low two bits of the flags decide whether this group may be skipped. For
                    // i = 6, i and 3 is 2, so the first argument is false and i and 1 is 0. For i
                    // = 7, i and 3 is 3, so the body is asked to run.
                    if (composer.shouldExecute(i and 3 != 2, i and 1)) {
                        // Creates the semantics lambda only on the first composition and stores it
                        // in the slot table. Later passes read back the same object, so the
                        // modifier built from it stays equal between recompositions.
                        var rememberedValue = composer.rememberedValue()
                        if (rememberedValue == empty) {
                            rememberedValue = `ChipKt$$ExternalSyntheticLambda3`(27)
                            composer.updateRememberedValue(rememberedValue)
                        }

                        // The second argument is false, so descendants are not merged into this
                        // node's semantics.
                        val composeUiKt = SemanticsModifierKt.semantics(
                            Modifier.Companion,
                            false,
                            rememberedValue as Function1<Any?, Unit>
                        )
                        // Children are placed at the top-start corner, and the minimum constraints
                        // are not passed down to them.
                        val boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                        // The key hash, the current composition locals and the materialized
                        // modifier are all read before the node starts. The updaters below then
                        // write them onto the node.
                        val mCompositeKeyHashCode =
                            composer.compositeKeyHashCode.hashCode()
                        val mCurrentCompositionLocalScope =
                            composer.currentCompositionLocalScope()
                        val materializeModifier = ZIndexModifierKt.materializeModifier(
                            composer,
                            composeUiKt
                        )
                        val constructor = ComposeUiNode.Companion.Constructor
                        // A reusable layout node is opened. While inserting, a fresh node is built
                        // with the ComposeUiNode constructor, and on later passes the existing
                        // node is used. Calling createNode outside insertion, or useNode during
                        // it, would break the node tree.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        // Each set_impl records a value and applies it to the node only when it is
                        // new or differs from the last one. Unchanged measure policies, locals and
                        // modifiers therefore cost nothing on recomposition.
                        Updater.set_impl(
                            composer,
                            boxMeasurePolicy,
                            ComposeUiNode.Companion.SetMeasurePolicy
                        )
                        Updater.set_impl(
                            composer,
                            mCurrentCompositionLocalScope,
                            ComposeUiNode.Companion.SetResolvedCompositionLocals
                        )
                        Updater.set_impl(
                            composer,
                            mCompositeKeyHashCode,
                            ComposeUiNode.Companion.SetCompositeKeyHash
                        )
                        // Runs the deactivated-node check on every pass, not only when a value
                        // changes.
                        Updater.reconcile_impl(
                            composer,
                            ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                        )
                        Updater.set_impl(
                            composer,
                            materializeModifier,
                            ComposeUiNode.Companion.SetModifier
                        )
                        // The state value must be a two-argument function, since it is cast here
                        // and passed to m with the composer. A value of any other type, or null,
                        // throws at this point.
                        `TextFieldImplKt$$ExternalSyntheticOutline0`.m(
                            0,
                            this.state.value as Function2<Any?, Any?, Any>,
                            composer,
                            true
                        )
                    } else {
                        // When skipping, the previously emitted content of this group is kept
                        // unchanged.
                        composer.skipToGroupEnd()
                    }
                    return unit
                }
                4 -> {
                    val composer2 = p1 as GapComposer
                    val i2 = p2 as Int
                    // Same skip test as case 3, using the flags in i2.
                    if (composer2.shouldExecute(i2 and 3 != 2, i2 and 1)) {

                        // The state must hold a Boolean, or the casts throw. True selects the
                        // first icon and the hide-password text, and false selects the other icon
                        // and the show-password text. Both parts are read from the same value, so
                        // they always switch together.
                        IconKt.Icon_ww6aTOc_2(
                            if (this.state.value as Boolean) {
                                EnumEntriesKt.getVisibilityOff()
                            } else {
                                Preconditions.getVisibility()
                            },
                            if (this.state.value as Boolean) {
                                // Each branch opens a replace group with its own key, so switching
                                // the Boolean swaps the string lookup's slots instead of mixing
                                // them. Every group is closed with end(false) before its string is
                                // returned.
                                composer2.startReplaceGroup(-2074476098)
                                val hideStringResource = MathKt.stringResource(
                                    composer2,
                                    R.string.auth_hide_password
                                )
                                composer2.end(false)
                                hideStringResource
                            } else {
                                composer2.startReplaceGroup(-2074364002)
                                val showStringResource = MathKt.stringResource(
                                    composer2,
                                    R.string.auth_show_password
                                )
                                composer2.end(false)
                                showStringResource
                            },
                            null,
                            0L,
                            composer2,
                            0,
                            12
                        )
                    } else {
                        composer2.skipToGroupEnd()
                    }
                    return unit
                }
                5 -> {
                    val composer3 = p1 as GapComposer
                    val i3 = p2 as Int
                    // The skip test is named here, but it works the same way as in cases 3 and 4.
                    val changed = i3 and 3 != 2
                    if (composer3.shouldExecute(changed, i3 and 1)) {
                        var rememberedValue5 = composer3.rememberedValue()
                        if (rememberedValue5 == empty) {
                            // The click handler is built from the captured state with index 14 and
                            // remembered on first composition only. Nothing here compares the
                            // state again on later passes.
                            rememberedValue5 = `TooltipKt$$ExternalSyntheticLambda2`(this.state, 14)
                            composer3.updateRememberedValue(rememberedValue5)
                        }

                        // The button content is a remembered composable lambda whose body is this
                        // class with index 4. The button therefore shows the icon and text from
                        // case 4 for the same state that the click handler receives.
                        CardKt.IconButton(
                            1572870, 62, null, null,
                            composer3, null, null,
                            rememberedValue5 as Function0<Unit>,
                            Expect_jvmKt.rememberComposableLambda(
                                1063472153,
                                MainScreenStateLambda(this.state, 4),
                                composer3
                            ),
                            false
                        )
                    } else {
                        composer3.skipToGroupEnd()
                    }
                    return unit
                }
                // Indexes 6 to 25 and 27 each forward the state, the composer and the flags to one
                // content function. Whatever that function returns is returned unchanged.
                6 -> return CouponWebViewActivityKt.couponStateContent(this.state, p1 as Composer, p2 as Int)
                7 -> return ConnectionScreenKt.primaryConnectionContent(this.state, p1 as Composer, p2 as Int)
                8 -> return ConnectionScreenKt.secondaryConnectionContent(this.state, p1 as Composer, p2 as Int)
                9 -> return MainScreen.secondaryStateContent(this.state, p1 as Composer, p2 as Int)
                10 -> return AddConnectionDialogKt.addConnectionContent(this.state, p1 as Composer, p2 as Int)
                11 -> return AddToPlaylistDialogKt.addToPlaylistContent(this.state, p1 as Composer, p2 as Int)
                12 -> return EditConnectionDialogKt.editConnectionContent(this.state, p1 as Composer, p2 as Int)
                13 -> return RenameDialogKt.renameContent(this.state, p1 as Composer, p2 as Int)
                14 -> return SortDialogKt.sortContent(this.state, p1 as Composer, p2 as Int)
                15 -> return NetworkImageViewerKt.imageViewerContent(this.state, p1 as Composer, p2 as Int)
                16 -> return PlaylistScreen.primaryPlaylistContent(this.state, p1 as Composer, p2 as Int)
                17 -> return PlaylistScreen.secondaryPlaylistContent(this.state, p1 as Composer, p2 as Int)
                18 -> return RecentlyPlayedScreen.recentlyPlayedContent(this.state, p1 as Composer, p2 as Int)
                19 -> return PermissionDeniedStateKt.permissionDeniedContent(this.state, p1 as Composer, p2 as Int)
                20 -> return VideoListScreen.videoListContent(this.state, p1 as Composer, p2 as Int)
                21 -> return MediaInfoActivity.mediaInfoContent(this.state, p1 as Composer, p2 as Int)
                22 -> return VideoSettingsFilterPresetsCardKt.filterPresetsContent(this.state, p1 as Composer, p2 as Int)
                23 -> return BookmarksSheetKt.primaryBookmarksContent(this.state, p1 as Composer, p2 as Int)
                24 -> return BookmarksSheetKt.secondaryBookmarksContent(this.state, p1 as Composer, p2 as Int)
                25 -> return CastSheetKt.castContent(this.state, p1 as Composer, p2 as Int)
                // Index 26 is not a composable body. Its arguments are an episode search result
                // and a danmaku server entity, cast in that order.
                26 -> return DanmakuSheetKt.onEpisodesFound(this.state, p1 as SearchAnimeEpisodes, p2 as DanmakuServerEntity)
                27 -> return PlaylistSheetKt.playlistSheetContent(this.state, p1 as Composer, p2 as Int)
                else -> {
                    // Any index above 27, or any negative one, runs this TextButton body.
                    val composer4 = p1 as GapComposer
                    val changed2 = p2 as Int
                    val z2 = changed2 and 3 != 2
                    if (composer4.shouldExecute(z2, changed2 and 1)) {
                        // Unlike case 5, the click handler is rebuilt when the composer reports
                        // that the captured state object differs from last time. It is also built
                        // on the first composition.
                        val changed3 = composer4.changed(this.state)
                        var rememberedValue6 = composer4.rememberedValue()
                        if (changed3 || rememberedValue6 == empty) {
                            rememberedValue6 = SearchScreenActions(this.state, 18)
                            composer4.updateRememberedValue(rememberedValue6)
                        }
                        // The button gets the remembered handler and a fixed content lambda. The
                        // numbers after the composer are the change and default flags for the
                        // parameters left at their defaults.
                        CardKt.TextButton(
                            rememberedValue6 as Function0<Unit>,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            Icons.`lambda$1275149359`,
                            composer4,
                            805306368,
                            510
                        )
                    } else {
                        // When nothing changed, the earlier button is kept as composed.
                        composer4.skipToGroupEnd()
                    }
                    return unit
                }
            }
        }
    }
}
