/*
 * Renders one of many Compose bodies chosen by `classId`, using a single function object that
 * takes one untyped scope argument. Five untyped capture slots hold the values each body needs.
 * The secondary constructors fill those slots in a fixed order. `invoke` casts the slots, and the
 * scope to the receiver type the body expects (a lazy item, column, row or flow row scope, or
 * `PaddingValues`), and then either draws the UI inline or hands the values to another content
 * function. A slot holding the wrong type for its `classId` fails with a `ClassCastException`
 * during composition, not at construction.
 */
package remix.myplayer.ui.dialog

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.sqlite.SQLite
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.welsavo.data.model.BaseItemDto
import com.cyveDex.data.local.room.entity.VideoInfo
import com.cyveDex.ui.main.home.browser.detectedVideos.DetectedVideoFlowRowContent
import com.cyveDex.ui.main.home.browser.detectedVideos.VideoDetectionTabViewModel
import com.cyveDex.ui.main.video.VideoOptionsColumnContent
import kotlin.reflect.TypesJVMKt
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.R
import live.alist.mpv.database.repository.PlaylistRepository
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.router.Navigator
import live.alist.mpv.musicml.ui.components.FloatValueSheetContent
import live.alist.mpv.musicml.ui.components.LongValueSheetContent
import live.alist.mpv.musicml.ui.components.MusicBottomMenuItemContent
import live.alist.mpv.musicml.ui.components.MusicListSheetContent
import live.alist.mpv.musicml.ui.components.MusicMenuItemContent
import live.alist.mpv.musicml.ui.components.MusicPlayerRowContent
import live.alist.mpv.musicml.ui.components.SelectSortSheetContent
import live.alist.mpv.musicml.ui.components.SortOptionRowContent
import live.alist.mpv.musicml.ui.components.SortOrderRowContent
import live.alist.mpv.musicml.ui.screens.AlbumScreenContent
import live.alist.mpv.musicml.ui.screens.ArtistScreenContent
import live.alist.mpv.musicml.ui.screens.LocalScreenContent
import live.alist.mpv.musicml.viewmodel.AlbumViewModel
import live.alist.mpv.musicml.viewmodel.ArtistViewModel
import live.alist.mpv.musicml.viewmodel.LocalViewModel
import live.alist.mpv.musicml.viewmodel.MainViewModel
import live.alist.mpv.musicml.viewmodel.MusicBottomMenuViewModel
import live.alist.mpv.musicml.viewmodel.MusicPlayerViewModel
import live.alist.mpv.ui.browser.networkstreaming.NetworkFavoritesScreen
import live.alist.mpv.ui.browser.networkstreaming.NetworkStreamingViewModel
import live.alist.mpv.ui.browser.sheets.PlaylistActionSheetContent
import live.alist.mpv.ui.player.PlayerViewModel
import live.alist.mpv.ui.player.controls.components.sheets.CastSheetContent
import live.alist.mpv.ui.preferences.CustomButtonScreen
import live.alist.mpv.ui.preferences.SettingsSearchScreen
import org.lanroren.CodeRange
import remix.myplayer.ui.activity.TagEditActivity
import remix.myplayer.ui.activity.base.BaseActivity
import remix.myplayer.ui.widget.common.EditField
import remix.myplayer.ui.widget.common.TextSecondary
import remix.myplayer.util.ext.isPortraitOrientation
import remix.myplayer.viewmodel.TagEditState
import remix.myplayer.viewmodel.TagEditViewModel
import remix.myplayer.viewmodel.TimerState
import remix.myplayer.viewmodel.TimerViewModel
import remix.myplayer.viewmodel.WebDavViewModel
import sh.calvin.reorderable.ReorderableLazyListState

// Captured values are stored untyped; the parameter type at the call site decides the cast.
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.captured(): T = this as T

/**
 * Composable content selected by [classId]; the values each content needs are kept in the five capture slots.
 */
class TimerDialogComposableLambda(
    val capture0: Any?,
    val capture1: Any?,
    val capture2: Any?,
    val capture3: Any?,
    val capture4: Any?,
    val classId: Int
) : @Composable (Any?) -> Unit {

    /**
     * Fixes `classId` to 16 and stores model, scope and navigator in slots 0–2 and the two states
     * in slots 3 and 4. Branch 16 reads slot 3 first, so `LocalScreenContent` gets `state, model,
     * state1, scope, navigator`, which is the parameter order of this constructor.
     */
    constructor(
        state: MutableState<*>,
        model: LocalViewModel,
        state1: MutableState<*>,
        scope: CoroutineScope,
        navigator: Navigator
    ) : this(capture0 = model, capture1 = scope, capture2 = navigator, capture3 = state, capture4 = state1, classId = 16)

    /**
     * Argument order is not slot order: `value0`, `value1`, `value3`, `state2` and `state4` land
     * in slots 0, 1, 3, 2 and 4. The caller picks `classId`, so that branch must cast each slot to
     * what was passed here.
     */
    constructor(
        value0: Any?,
        value1: Any?,
        value3: Any?,
        state2: MutableState<*>,
        state4: MutableState<*>,
        classId: Int
    ) : this(capture0 = value0, capture1 = value1, capture2 = state2, capture3 = value3, capture4 = state4, classId = classId)

    /**
     * The two functions go to slots 3 and 4 and the state to slot 2. Branch 4 reads slots 3 and 4
     * before slot 2, which hands `VideoOptionsColumnContent` the values in this constructor's
     * argument order.
     */
    constructor(
        value0: Any?,
        value1: Any?,
        function3: Function<*>,
        function4: Function<*>,
        state2: MutableState<*>,
        classId: Int
    ) : this(capture0 = value0, capture1 = value1, capture2 = state2, capture3 = function3, capture4 = function4, classId = classId)

    /**
     * Fixes `classId` to 18 and stores the context in slot 0 and the scope in slot 1. Branch 18
     * reads them back as state, scope, repository, context, `state1`, so the scope and the first
     * state trade places compared with the parameters here.
     */
    constructor(
        scope: CoroutineScope,
        state: MutableState<*>,
        repository: PlaylistRepository,
        context: Context,
        state1: MutableState<*>
    ) : this(capture0 = context, capture1 = scope, capture2 = state, capture3 = repository, capture4 = state1, classId = 18)

    /**
     * Fixes `classId` to 5. The context goes to slot 0, the music to slot 1 and `state1` to slot
     * 2. Branch 5 restores the order music, context, scope, sheet state, `state1`.
     */
    constructor(
        music: XyMusic,
        context: Context,
        scope: CoroutineScope,
        state: SheetState,
        state1: MutableState<*>
    ) : this(capture0 = context, capture1 = music, capture2 = state1, capture3 = scope, capture4 = state, classId = 5)

  /**
   * `UNCHECKED_CAST` is suppressed because generic casts such as `MutableState<TimerState>` cannot
   * be checked at runtime. Only the raw type is verified, so a wrong type argument surfaces later,
   * when the value is read.
   */
  @Suppress("UNCHECKED_CAST")
  @Composable
  override operator fun invoke(scope: Any?) {
    // Branches 0–22 are matched explicitly. Every other value, including negatives, falls through
    // to the tag-edit dialog body in `else`.
    when (this.classId) {
      // Timer dial: a circular seek bar with the remaining time drawn as two numbers and a colon
      // centred over it. The scope cast fails unless this is invoked from a lazy list item.
      0 -> {
        val context = capture0 as Context
        val model = capture1 as TimerViewModel
        val timerState = capture2 as MutableState<TimerState>
        val leadingTimeText = capture3 as State<String>
        val trailingTimeText = capture4 as State<String>
        scope as LazyItemScope

        Box(
            modifier = Modifier
                .padding(top = if (context.isPortraitOrientation()) 24.dp else 8.dp, bottom = 36.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // Progress is read from the timer state on every recomposition. Dragging reports the
            // new value to `model.updateProgress` and ignores the callback's second argument, so
            // the dial moves only once the model updates `timerState`.
            CodeRange.CircleSeekBar(
                modifier = Modifier.size(180.dp),
                progress = timerState.value.progress,
                onProgressChanged = { progress, _ -> model.updateProgress(progress) }
            )
            // Being the later child of a `Box` with centre alignment, the row is drawn on top of
            // the seek bar in its middle.
            Row(modifier = Modifier.wrapContentSize(), verticalAlignment = Alignment.CenterVertically) {
                // Reading `.value` inside composition subscribes this body to both text states, so
                // each tick of the timer text recomposes it.
                TextWithLine(leadingTimeText.value)
                TextSecondary(":", Modifier.padding(horizontal = 4.dp), 20.sp)
                TextWithLine(trailingTimeText.value)
            }
        }
      }
      // Poster tile: it loads an image into the full area and falls back to a placeholder. For a
      // `"Series"` item it also shows a count badge.
      1 -> {
        val context = capture0 as Context
        val name = capture1 as String
        val imageUrl = capture2 as MutableState<String?>
        val item = capture3 as BaseItemDto
        val isLoading = capture4 as MutableState<Boolean>
        scope as ColumnScope

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The image request is built even while the URL is `null`. The placeholder box drawn
            // after it covers that area whenever the URL is missing.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(imageUrl.value)
                    .crossfade(true)
                    .build(),
                contentDescription = name,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // The placeholder appears only while `imageUrl` is `null`. Once a URL arrives, the
            // image alone remains, whatever `isLoading` says.
            if (imageUrl.value == null) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            brush = Brush.verticalGradient(
                                colors = listOf(
                                    MaterialTheme.colorScheme.surfaceContainerHigh,
                                    MaterialTheme.colorScheme.surfaceContainer
                                )
                            ),
                            shape = RoundedCornerShape(16.dp)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // With no URL, the loading flag chooses between a small spinner and the name's
                    // initials.
                    if (isLoading.value) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            strokeWidth = 2.dp
                        )
                    } else {
                        Text(
                            text = name.take(2).uppercase(),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
            // Series show the first positive count of episodes, recursive items or children.
            val posterCount = if (item.type == "Series") {
                // Each count is checked in turn, and a `null` counts as 0. For example, with
                // `episodeCount` `null`, `recursiveItemCount` 0 and `childCount` 5, the badge
                // shows 5; if all three are `null` or 0, the result is `null`.
                when {
                    (item.episodeCount ?: 0) > 0 -> item.episodeCount
                    (item.recursiveItemCount ?: 0) > 0 -> item.recursiveItemCount
                    (item.childCount ?: 0) > 0 -> item.childCount
                    else -> null
                }
            } else {
                // Any type other than `"Series"` never gets a badge.
                null
            }
            if (posterCount != null) {
                // Drawn only for a positive count and pinned to the top-right corner, 8dp down and
                // 4dp in.
                TypesJVMKt.PosterCountBadge(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 8.dp, end = 4.dp),
                    count = posterCount
                )
            }
        }
      }
      // Search bar row: a search icon, a single text field with a hint overlay, and a clear
      // button. The query text itself is owned by the caller.
      2 -> {
        val query = capture0 as String
        val onQueryChange = capture1 as (String) -> Unit
        val keyboardController = capture2 as SoftwareKeyboardController?
        val onSearch = capture3 as () -> Unit
        val focusRequester = capture4 as FocusRequester
        scope as ColumnScope

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = stringResource(R.string.search),
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Spacer(modifier = Modifier.width(12.dp))
            // `weight(1f)` gives the field all the width left after the icon and spacer. That
            // leaves the clear button only its own 24dp.
            Box(modifier = Modifier.weight(1f)) {
                // The field shows `query` as passed in and forwards every edit to `onQueryChange`.
                // Typing has no visible effect unless the caller stores the new text and
                // recomposes with it.
                BasicTextField(
                    value = query,
                    onValueChange = onQueryChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                    textStyle = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 16.sp
                    ),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = {
                        keyboardController?.hide()
                        onSearch()
                    }),
                    cursorBrush = SolidColor(MaterialTheme.colorScheme.primary)
                )
                // The hint sits in the same `Box` as the field, behind the text, and disappears as
                // soon as the query has any character.
                if (query.isEmpty()) {
                    Text(
                        text = stringResource(R.string.search_hint),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 16.sp
                    )
                }
            }
            // The clear button exists only while there is text. It clears the field through
            // `onQueryChange("")`, so the caller's state is the one that empties.
            if (query.isNotEmpty()) {
                IconButton(
                    onClick = { onQueryChange("") },
                    modifier = Modifier.size(24.dp)
                ) {
                    Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                }
            }
        }
      }
      // Branches 3–21 pass the five slots plus the cast scope to another content function. A slot
      // read with `captured()` takes its type from the parameter it is passed to, so the raw type
      // is not checked at this point.
      3 -> DetectedVideoFlowRowContent(
          capture0.captured(), capture1 as String, capture2.captured(), capture3 as VideoInfo,
          capture4 as VideoDetectionTabViewModel, scope as FlowRowScope
      )
      4 -> VideoOptionsColumnContent(
          capture0.captured(), capture1.captured(), capture3.captured(), capture4.captured(),
          capture2.captured(), scope as ColumnScope
      )
      5 -> MusicMenuItemContent(
          capture1 as XyMusic, capture0 as Context, capture3 as CoroutineScope, capture4 as SheetState,
          capture2.captured(), scope as LazyItemScope
      )
      // Slot 3 is read before slot 2: the sheet state comes from slot 3, and slots 2 and 4 follow
      // as the last two values.
      6 -> MusicBottomMenuItemContent(
          capture0 as MusicBottomMenuViewModel, capture1 as CoroutineScope, capture3 as SheetState,
          capture2.captured(), capture4.captured(), scope as LazyItemScope
      )
      // Branches 7 and 8 share one slot layout: coroutine scope, sheet state, two untyped values,
      // and then a long or float state in slot 4 that must match the branch.
      7 -> LongValueSheetContent(
          capture0 as CoroutineScope, capture1 as SheetState, capture2.captured(), capture3.captured(),
          capture4 as MutableLongState, scope as ColumnScope
      )
      8 -> FloatValueSheetContent(
          capture0 as CoroutineScope, capture1 as SheetState, capture2.captured(), capture3.captured(),
          capture4 as MutableFloatState, scope as ColumnScope
      )
      9 -> MusicListSheetContent(
          capture0.captured(), capture1 as Navigator, capture2 as CoroutineScope, capture3 as SheetState,
          capture4.captured(), scope as ColumnScope
      )
      10 -> MusicPlayerRowContent(
          capture0 as MusicPlayerViewModel, capture1.captured(), capture2 as CoroutineScope,
          capture3.captured(), capture4.captured(), scope as RowScope
      )
      11 -> SelectSortSheetContent(
          capture0.captured(), capture1.captured(), capture2 as SheetState, capture3.captured(),
          capture4.captured(), scope as ColumnScope
      )
      // Here slots 3 and 4 come before slot 2. This differs from branch 13, which reads slots 2 to
      // 4 in order and expects a `MutableIntState` in slot 4.
      12 -> SortOptionRowContent(
          capture0 as CoroutineScope, capture1 as SheetState, capture3.captured(), capture4.captured(),
          capture2.captured(), scope as RowScope
      )
      13 -> SortOrderRowContent(
          capture0 as CoroutineScope, capture1 as SheetState, capture2.captured(), capture3.captured(),
          capture4 as MutableIntState, scope as RowScope
      )
      14 -> AlbumScreenContent(
          capture0.captured(), capture1 as Navigator, capture2 as AlbumViewModel, capture3.captured(),
          capture4 as MainViewModel, scope as ColumnScope
      )
      15 -> ArtistScreenContent(
          capture0 as ArtistViewModel, capture1 as CoroutineScope, capture2 as LazyGridState,
          capture3 as Navigator, capture4.captured(), scope as ColumnScope
      )
      // Reads slot 3 first to match the `classId` 16 constructor.
      16 -> LocalScreenContent(
          capture3.captured(), capture0 as LocalViewModel, capture4.captured(), capture1 as CoroutineScope,
          capture2 as Navigator, scope as ColumnScope
      )
      // This branch, and branches 20, 21 and `else`, require the scope argument to be
      // `PaddingValues`. A receiver scope passed here fails the cast.
      17 -> NetworkFavoritesScreen.FavoritesListContent(
          capture0.captured(), capture1.captured(), capture2.captured(), capture3.captured(),
          capture4 as NetworkStreamingViewModel, scope as PaddingValues
      )
      // Reads slots 2, 1, 3, 0, 4 to match the `classId` 18 constructor.
      18 -> PlaylistActionSheetContent(
          capture2.captured(), capture1 as CoroutineScope, capture3 as PlaylistRepository, capture0 as Context,
          capture4.captured(), scope as ColumnScope
      )
      19 -> CastSheetContent(
          capture0 as PlayerViewModel, capture1 as CoroutineScope, capture3.captured(), capture2.captured(),
          capture4.captured(), scope as ColumnScope
      )
      20 -> CustomButtonScreen.CustomButtonListContent(
          capture0 as LazyListState, capture1 as ReorderableLazyListState, capture2.captured(),
          capture3.captured(), capture4.captured(), scope as PaddingValues
      )
      21 -> SettingsSearchScreen.SearchResultsContent(
          capture0 as FocusRequester, capture1 as SoftwareKeyboardController?, capture2.captured(),
          capture3.captured(), capture4.captured(), scope as PaddingValues
      )
      // Server account form with four fields: alias, account, password and server address. Each
      // value arrives as a plain string in a slot.
      22 -> {
        val alias = capture0 as String
        val model = capture1 as WebDavViewModel
        val account = capture2 as String
        val password = capture3 as String
        val server = capture4 as String
        scope as ColumnScope
        // Arranged top-to-bottom and start-aligned, with no padding modifier of its own, so
        // spacing comes from the enclosing column.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each field is marked as an error while empty, and each edit goes to its own
            // `WebDavViewModel` setter. The field shows the slot's string, so edits appear only
            // after the caller rebuilds this object with new values.
            EditField(
                text = alias,
                nameId = R.string.alias,
                isError = alias.isEmpty(),
                onValueChanged = { newValue -> model.setName(newValue) }
            )
            // The username content type lets autofill match this field to saved accounts.
            EditField(
                text = account,
                nameId = R.string.account,
                isError = account.isEmpty(),
                contentType = ContentType.Username,
                onValueChanged = { newValue -> model.setUsername(newValue) }
            )
            // The password is masked on screen by `PasswordVisualTransformation`. It is marked as
            // a password for both the keyboard and autofill.
            EditField(
                text = password,
                nameId = R.string.pwd,
                isError = password.isEmpty(),
                contentType = ContentType.Password,
                keyboardType = KeyboardType.Password,
                visualTransformation = PasswordVisualTransformation(),
                onValueChanged = { newValue -> model.setPassword(newValue) }
            )
            // The URI keyboard type offers a keyboard layout suited to web addresses.
            EditField(
                text = server,
                nameId = R.string.webdav_hint_server,
                isError = server.isEmpty(),
                keyboardType = KeyboardType.Uri,
                onValueChanged = { newValue -> model.setUrl(newValue) }
            )
        }
      }
      else -> {
        // Catch-all for the tag-edit dialog: slots 0–4 must hold the dialog state, album-art
        // state, tag-form state, view model and activity, in that order.
        val dialogState = capture0 as DialogState
        val albumArtState = capture1 as TagEditState.AlbumArtState
        val tagFormState = capture2 as TagEditState.TagFormState
        val model = capture3 as TagEditViewModel
        val activity = capture4 as BaseActivity
        val paddingValues = scope as PaddingValues
        // Every `Text` inside `DialogContent` that does not set its own style inherits the 18sp
        // font size provided here.
        ProvideTextStyle(value = TextStyle(fontSize = 18.sp)) {
            TagEditActivity.DialogContent(paddingValues, dialogState, albumArtState, tagFormState, model, activity)
        }
      }
    }
  }

}
