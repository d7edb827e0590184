/*
 * Routes a two-argument call to one of 29 bodies chosen by classId: cases 0 to 27, and the else
 * branch for every other value. Each body casts the two captured values and the call's arguments
 * to the types it expects. Some bodies react to gestures: case 0 drags the desktop lyric window,
 * case 12 shifts an animated value, and case 27 opens the playing screen on an upward swipe.
 * Others emit Compose UI from the Composer passed as the first argument, and the rest forward to
 * actions such as moving playlist items or exporting a playlist. The captures are fixed at
 * construction, and no case shares state with another.
 */
package remix.myplayer.lyric

import android.content.Context
import android.content.Intent
import android.view.WindowManager
import android.webkit.MimeTypeMap

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.CardKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavHostController
import androidx.palette.graphics.Palette
import androidx.room.Room

import com.google.android.gms.internal.measurement.zzxf

import kotlin.math.roundToInt
import kotlin.text.RegexKt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.JobKt

import live.alist.mpv.R
import live.alist.mpv.billing.BillingManager
import live.alist.mpv.preferences.AudioPreferences
import live.alist.mpv.preferences.FoldersPreferences
import live.alist.mpv.preferences.PlayerButton
import live.alist.mpv.preferences.SeekbarStyle
import live.alist.mpv.repository.wyzie.WyzieSubtitle
import live.alist.mpv.ui.browser.dialogs.AddToPlaylistDialogKt
import live.alist.mpv.ui.browser.networkstreaming.viewer.NetworkImageViewerKt
import live.alist.mpv.ui.browser.playlist.PlaylistDetailScreen
import live.alist.mpv.ui.browser.playlist.PlaylistDetailViewModel
import live.alist.mpv.ui.player.controls.components.sheets.AudioTracksSheetKt
import live.alist.mpv.ui.player.controls.components.sheets.OnlineSubtitleSearchSheetKt
import live.alist.mpv.ui.preferences.ConfigEditorScreen
import live.alist.mpv.ui.preferences.ControlLayoutEditorScreen
import live.alist.mpv.ui.preferences.FoldersPreferencesScreen
import live.alist.mpv.ui.preferences.PlayerControlsPreferencesScreen
import live.alist.mpv.ui.preferences.ProScreen

import me.zhanghai.compose.preference.Icons

import okhttp3.MediaType

import remix.myplayer.data.db.room.entity.Smb
import remix.myplayer.data.db.room.entity.WebDav
import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.data.model.audio.Song
import remix.myplayer.ui.activity.LockScreenLambda
import remix.myplayer.ui.dialog.DialogState
import remix.myplayer.ui.nav.SnackbarProviderKt
import remix.myplayer.ui.screen.RemoteScreenKt
import remix.myplayer.ui.screen.SearchScreenExternalSyntheticLambda13
import remix.myplayer.ui.screen.TagEditScreenKt
import remix.myplayer.ui.screen.crop.ImageCropState
import remix.myplayer.ui.screen.detail.DetailScreenKt
import remix.myplayer.ui.screen.detail.DetailScreenExternalSyntheticLambda15
import remix.myplayer.ui.screen.playing.PlayingCoverKt
import remix.myplayer.ui.screen.playing.PlayingDropDownMenuKt
import remix.myplayer.ui.screen.playing.PlayingScreenKt
import remix.myplayer.ui.screen.playing.PlayingTopBarKt
import remix.myplayer.ui.screen.setting.logic.lyric.LyricPriorityLogicKt
import remix.myplayer.ui.widget.common.CommonAppBarExternalSyntheticLambda10
import remix.myplayer.ui.widget.lyric.DesktopLyricControl
import remix.myplayer.viewmodel.SmbViewModel
import remix.myplayer.viewmodel.WebDavViewModel
import remix.myplayer.viewmodel.settings.SettingViewModel
import remix.myplayer.viewmodel.settings.SettingsState

/**
 * Two-argument callback holding two captured values; [classId] selects which body runs.
 */
class LyricManagerExternalSyntheticLambda5(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val classId: Int
) : (Any?, Any?) -> Any? {

    // The third argument is ignored.
    constructor(firstCapture: Any?, secondCapture: Any?, extra: Int, classId: Int) :
        this(firstCapture, secondCapture, classId)

    /**
     * Each branch casts without checking, so a capture or argument of the wrong type for the
     * chosen classId throws ClassCastException. Branches that take a Composer read obj as it. Some
     * of them read obj2 as change flags, while others ignore obj2 and pass a fixed value through
     * Updater.updateChangedFlags instead.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        // This Compose sentinel is what rememberedValue returns when nothing has been stored yet,
        // so comparing against it detects the first composition of a group.
        val empty = Composer.Companion.Empty
        when (this.classId) {
            0 -> {
                // Drags the desktop lyric window vertically.
                val manager = this.firstCapture as LyricManager
                val view = this.secondCapture as ComposeView
                val floatValue = obj2 as Float
                // Drags smaller than one pixel in either direction are ignored, so jitter does not
                // cause a window relayout. For example, 0.4 is skipped, while -2.6 rounds to -3
                // and moves a window at y = 100 to y = 97.
                if (!(Math.abs(floatValue) < 1.0f)) {
                    // The new position is the composed view's current y plus the rounded delta.
                    // The result is then written into the desktop lyric view's own layout params.
                    val y = (view.layoutParams as WindowManager.LayoutParams).y
                    val newY = floatValue.roundToInt() + y
                    val params = manager.desktopLyricView?.layoutParams as WindowManager.LayoutParams
                    params.y = newY
                    // Changing params.y alone does not move an overlay window; updateViewLayout
                    // must be called for the window manager to apply it.
                    manager.windowManager.updateViewLayout(manager.desktopLyricView, params)
                }
                return Unit
            }
            1 -> {
                // Cases 1 through 10 pass the Composer and the caller's Int flags straight
                // through, along with both captures, so the target receives the flags unchanged.
                return AddToPlaylistDialogKt.addToPlaylistDialogContent(
                    this.firstCapture as Function1<*, *>,
                    this.secondCapture as MutableState<*>,
                    obj as Composer,
                    obj2 as Int
                )
            }
            2 -> {
                return NetworkImageViewerKt.onNetworkImageAction(
                    this.firstCapture as CoroutineScope,
                    this.secondCapture as Context,
                    obj as String,
                    obj2 as String
                )
            }
            3 -> {
                return PlaylistDetailScreen.onPlaylistItemMoved(
                    this.firstCapture as CoroutineScope,
                    this.secondCapture as PlaylistDetailViewModel,
                    obj as Int,
                    obj2 as Int
                )
            }
            4 -> {
                return AudioTracksSheetKt.audioTracksSheetContent(
                    this.firstCapture as State<*>,
                    this.secondCapture as AudioPreferences,
                    obj as Composer,
                    obj2 as Int
                )
            }
            5 -> {
                return OnlineSubtitleSearchSheetKt.subtitleItemContent(
                    this.firstCapture as Function0<*>,
                    this.secondCapture as WyzieSubtitle,
                    obj as Composer,
                    obj2 as Int
                )
            }
            6 -> {
                return ConfigEditorScreen.configEditorContent(
                    this.firstCapture as String,
                    this.secondCapture as MutableState<*>,
                    obj as Composer,
                    obj2 as Int
                )
            }
            7 -> {
                return ControlLayoutEditorScreen.playerButtonContent(
                    this.firstCapture as PlayerButton,
                    this.secondCapture as MutableState<*>,
                    obj as Composer,
                    obj2 as Int
                )
            }
            8 -> {
                return FoldersPreferencesScreen.foldersPreferencesContent(
                    this.firstCapture as FoldersPreferences,
                    this.secondCapture as MutableState<*>,
                    obj as Composer,
                    obj2 as Int
                )
            }
            9 -> {
                return PlayerControlsPreferencesScreen.seekbarStyleContent(
                    this.firstCapture as SeekbarStyle,
                    this.secondCapture as State<*>,
                    obj as Composer,
                    obj2 as Int
                )
            }
            10 -> {
                return ProScreen.proScreenContent(
                    this.firstCapture as BillingManager,
                    this.secondCapture as State<*>,
                    obj as Composer,
                    obj2 as Int
                )
            }
            11 -> {
                val mutableState = this.firstCapture as MutableState<*>
                val function0 = this.secondCapture as Function0<*>
                val composer = obj as GapComposer
                val flags = obj2 as Int
                // Under the Compose convention, this is true unless the two low bits equal 2.
                // Together with bit 0, it lets shouldExecute skip the body when inputs are
                // unchanged.
                val changedFlags = (flags and 3) != 2
                if (composer.shouldExecute(changedFlags, flags and 1)) {
                    val changed = composer.changed(mutableState)
                    var remembered = composer.rememberedValue()
                    // The click lambda is rebuilt when mutableState changes identity or on first
                    // composition. Otherwise the stored instance is reused, so TextButton sees a
                    // stable onClick across recompositions.
                    if (changed || remembered === empty) {
                        remembered = SearchScreenExternalSyntheticLambda13(mutableState, 24)
                        composer.updateRememberedValue(remembered)
                    }
                    CardKt.TextButton(
                        remembered as Function0<*>,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        Icons.`lambda$343848498`,
                        composer,
                        805306368,
                        510
                    )
                    // The second button takes the captured function0 directly, with no remember
                    // step, because that lambda already comes from the caller.
                    CardKt.TextButton(
                        function0, null, false, null, null, null, null, Icons.`lambda$291328041`, composer, 805306368, 510
                    )
                } else {
                    // When execution is skipped, skipToGroupEnd must still be called so the
                    // composer's slot table stays aligned with the previous composition.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val animatable = this.firstCapture as Animatable<*, *>
                val scope = this.secondCapture as CoroutineScope
                val floatValue = obj2 as Float
                // The target is the current value plus the drag delta. The animation launches if
                // the target is not negative, or if the current value is still above zero. For
                // example, value 0 with delta -4 gives -4 and nothing happens; value 5 with delta
                // -8 gives -3 and still launches; value 0 with delta 3 gives 3 and launches.
                val target = (animatable.value as Number).toFloat() + floatValue
                if (target >= 0.0f || (animatable.value as Number).toFloat() > 0.0f) {
                    // The animation runs in a coroutine on the captured scope, so invoke returns
                    // at once and the Animatable is updated asynchronously.
                    JobKt.`launch$default`(scope, null, null, LockScreenLambda(animatable, target, null, 0), 3)
                }
                return Unit
            }
            13 -> {
                // Cases 13 through 23 (except 19) and case 26 ignore obj2 and pass a fixed value
                // to Updater.updateChangedFlags before calling the target composable.
                SnackbarProviderKt.ProvideSnackBarHostState(
                    this.firstCapture as SnackbarHostState,
                    this.secondCapture as ComposableLambdaImpl,
                    obj as Composer,
                    Updater.updateChangedFlags(55)
                )
                return Unit
            }
            14 -> {
                RemoteScreenKt.WebDavItem(
                    this.firstCapture as WebDav,
                    this.secondCapture as Function1<*, *>,
                    obj as Composer,
                    Updater.updateChangedFlags(1)
                )
                return Unit
            }
            15 -> {
                RemoteScreenKt.Dialogs(
                    this.firstCapture as WebDavViewModel,
                    this.secondCapture as SmbViewModel,
                    obj as Composer,
                    Updater.updateChangedFlags(1)
                )
                return Unit
            }
            16 -> {
                RemoteScreenKt.SmbItem(
                    this.firstCapture as Smb,
                    this.secondCapture as Function1<*, *>,
                    obj as Composer,
                    Updater.updateChangedFlags(1)
                )
                return Unit
            }
            17 -> {
                TagEditScreenKt.EditAlbumArtDialog(
                    this.firstCapture as DialogState,
                    this.secondCapture as Function2<*, *, *>,
                    obj as Composer,
                    Updater.updateChangedFlags(1)
                )
                return Unit
            }
            18 -> {
                RegexKt.ImageCropper(
                    this.firstCapture as ImageCropState,
                    this.secondCapture as Modifier,
                    obj as Composer,
                    Updater.updateChangedFlags(1)
                )
                return Unit
            }
            19 -> {
                val model = this.firstCapture as APlayerModel
                val mutableIntState = this.secondCapture as MutableIntState
                val composer = obj as GapComposer
                val flags = obj2 as Int
                val changedFlags = (flags and 3) != 2
                if (composer.shouldExecute(changedFlags, flags and 1)) {
                    var remembered = composer.rememberedValue()
                    // Unlike cases 11 and the else branch, this lambda is remembered only by the
                    // empty check. It is not keyed on mutableIntState, so it is created once per
                    // composition slot and kept afterwards.
                    if (remembered === empty) {
                        remembered = DetailScreenExternalSyntheticLambda15(mutableIntState, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    // The DetailActions call is skipped along with the rest of the body when
                    // shouldExecute returns false. The else path below keeps the group boundaries
                    // consistent.
                    DetailScreenKt.DetailActions(model, remembered as Function0<*>, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                PlayingCoverKt.PlayingCover(
                    this.firstCapture as Modifier,
                    this.secondCapture as Song,
                    obj as Composer,
                    Updater.updateChangedFlags(7)
                )
                return Unit
            }
            21 -> {
                PlayingDropDownMenuKt.SpeedDialog(
                    this.firstCapture as DialogState,
                    this.secondCapture as SettingsState,
                    obj as Composer,
                    Updater.updateChangedFlags(1)
                )
                return Unit
            }
            22 -> {
                PlayingScreenKt.PlayingIndicator(
                    this.firstCapture as PagerState,
                    this.secondCapture as Palette.Swatch,
                    obj as Composer,
                    Updater.updateChangedFlags(1)
                )
                return Unit
            }
            23 -> {
                PlayingTopBarKt.PlayingTopBar(
                    this.firstCapture as Song,
                    this.secondCapture as Palette.Swatch,
                    obj as Composer,
                    Updater.updateChangedFlags(1)
                )
                return Unit
            }
            24 -> {
                val dialogState = this.firstCapture as DialogState
                // The text is stored in the shared state before the dialog opens, so the dialog's
                // first composition already sees the new value. obj is ignored in this case.
                val mutableState = this.secondCapture as MutableState<String>
                val text = obj2 as String
                mutableState.value = text
                dialogState.setOpen(true)
                return Unit
            }
            25 -> {
                // Asks for a location to export the playlist as an m3u file.
                val launcher = this.firstCapture as ManagedActivityResultLauncher<Intent, *>
                val mutableState = this.secondCapture as MutableState<String>
                // The name is saved in mutableState before the picker launches, so it is still
                // available after the activity result returns.
                val name = obj2 as String
                mutableState.value = name
                val intent = Intent("android.intent.action.CREATE_DOCUMENT")
                // MimeTypeMap returns null for an extension it has no mapping for, in which case
                // the intent carries no type.
                intent.type = MimeTypeMap.getSingleton().getMimeTypeFromExtension("m3u")
                intent.addCategory("android.intent.category.OPENABLE")
                // The suggested file name is the playlist name with the extension appended; for
                // example, "Road Trip" becomes "Road Trip.m3u".
                intent.putExtra("android.intent.extra.TITLE", name + ".m3u")
                launcher.launch(intent)
                return Unit
            }
            26 -> {
                LyricPriorityLogicKt.LyricTip(
                    this.firstCapture as SettingViewModel,
                    this.secondCapture as DialogState,
                    obj as Composer,
                    Updater.updateChangedFlags(1)
                )
                return Unit
            }
            27 -> {
                // An upward swipe opens the playing screen once.
                val controller = this.firstCapture as NavHostController
                val mutableState = this.secondCapture as MutableState<Boolean>
                val floatValue = obj2 as Float
                // Only a drag of more than 10 pixels upward (a negative delta below -10) counts,
                // and only while the flag is false. For example, -12 sets the flag and navigates
                // once; later swipes, even -30, do nothing while the flag stays true.
                if (floatValue < -10.0f && !mutableState.value) {
                    // The flag is set before navigating, so repeated drag events within the same
                    // gesture cannot push "playing_screen" onto the back stack more than once.
                    mutableState.value = true
                    controller.navigate("playing_screen")
                }
                return Unit
            }
            else -> {
                // The else branch covers every classId outside 0 to 27. It draws one clickable
                // desktop lyric control icon, sized and padded from dimension resources and tinted
                // with the control color resource.
                val control = this.firstCapture as DesktopLyricControl
                val mutableIntState = this.secondCapture as MutableIntState
                val composer = obj as GapComposer
                val flags = obj2 as Int
                val changedFlags = (flags and 3) != 2
                if (composer.shouldExecute(changedFlags, flags and 1)) {
                    val changed = composer.changed(control)
                    var remembered = composer.rememberedValue()
                    // The click handler captures both control and mutableIntState but is rebuilt
                    // only when control changes or on first composition. A different
                    // mutableIntState instance alone does not refresh it.
                    if (changed || remembered === empty) {
                        remembered = CommonAppBarExternalSyntheticLambda10(control, mutableIntState, 2)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    // The modifiers wrap from the inside out: first the ripple click, then the
                    // button size, then padding. Because the padding is applied last, it lies
                    // outside the clickable, sized area.
                    val modifier = OffsetKt.padding_3ABfNKs(
                        SizeKt.size_3ABfNKs(
                            MediaType.Companion.clickWithRipple(Modifier.Companion, true, false, onClick, composer, 2),
                            zzxf.dimensionResource(composer, R.dimen.desktop_lyrics_control_button_size)
                        ),
                        zzxf.dimensionResource(composer, R.dimen.desktop_lyrics_control_button_padding)
                    )
                    IconKt.Icon_ww6aTOc_2(
                        control.icon,
                        control.contentDescription,
                        modifier,
                        Room.colorResource(composer, R.color.desktop_lyrics_control_color),
                        composer,
                        0,
                        0
                    )
                } else {
                    // When the flags show nothing changed, the icon is not re-emitted, and the
                    // composer skips to the end of this group.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
