/*
 * Shows a list of media libraries, each row holding a label and a radio button, on top of a view
 * model built from the screen's id and its current library ids. Tapping a row or its radio button
 * starts a coroutine that passes that library's id to the view model's updateLibraryId. Each radio
 * button's checked state is read back from the view model's libraryIds. A library whose id is "-1"
 * keeps a string resource id in its name field, and that id is turned into localized text here.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.ui.ext.brashColor
import org.koin.compose.koinInject
import live.alist.mpv.musicml.config.BackgroundConfig
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import kotlinx.coroutines.launch
import live.alist.mpv.R
import live.alist.mpv.musicml.compositionLocal.LocalNavigator
import live.alist.mpv.musicml.ui.components.ScreenLazyColumn
import live.alist.mpv.musicml.ui.components.TopAppBarComponent
import live.alist.mpv.musicml.ui.theme.XyTheme
import live.alist.mpv.musicml.ui.xy.XyColumnScreen
import live.alist.mpv.musicml.ui.xy.XyIconButton
import live.alist.mpv.musicml.ui.xy.XyTextSubSmall
import live.alist.mpv.musicml.viewmodel.SelectLibraryViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The default view model gets id and libraryIds from Koin as parameters, so these two arguments
 * matter only when no model is passed in.
 */
@Composable
fun SelectLibraryScreen(
    id: Long,
    libraryIds: List<String>,
    model: SelectLibraryViewModel = koinViewModel { parametersOf(id, libraryIds) }
) {
    val navigator = LocalNavigator.current
    val scope = rememberCoroutineScope()
    // This is resolved here because the semantics lambda below is not composable and cannot call
    // stringResource itself.
    val allLibraryName = stringResource(R.string.all_media_libraries)
    val backgroundConfig = koinInject<BackgroundConfig>()
    // Only the first two entries of selectLibraryBrash are read, so that list must hold at least
    // two colors or indexing throws.
    XyColumnScreen(modifier = Modifier.brashColor(backgroundConfig.selectLibraryBrash[0], backgroundConfig.selectLibraryBrash[1])) {
        TopAppBarComponent(
            modifier = Modifier.statusBarsPadding(),
            navigationIcon = {
                XyIconButton(onClick = { navigator.goBack() }) {
                    Icon(
                        painterResource(R.drawable.ic_ft_appbar_back),
                        contentDescription = stringResource(R.string.arrow_back)
                    )
                }
            },
            title = {
                Text(stringResource(R.string.select_media_library_title))
            }
        )
        // Adds one row for each entry in model.libraryList.
        ScreenLazyColumn {
            items(model.libraryList) { library ->
                Column {
                    val horizontalPadding = XyTheme.dimens.outerHorizontalPadding
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .composed {
                                // Ignore clicks that follow the previous one within 500 ms
                                var lastClickTime by remember { mutableLongStateOf(0L) }
                                // lastClickTime lives in remember inside composed, so each row
                                // keeps its own timer, and its start value of 0 lets the first
                                // click through. It changes only when a click is accepted. For
                                // example, clicks at 1000, 1300 and 1600 ms: 1300 is ignored
                                // because 300 < 500, and 1600 is accepted because it is measured
                                // against 1000.
                                clickable(enabled = true, onClickLabel = null, role = null) {
                                    val currentTime = System.currentTimeMillis()
                                    if (currentTime - lastClickTime < 500L) return@clickable
                                    lastClickTime = currentTime
                                    // The scope comes from rememberCoroutineScope, so this update
                                    // is cancelled if the screen leaves composition.
                                    scope.launch {
                                        model.updateLibraryId(library.id)
                                    }
                                }
                            }
                            .padding(
                                start = horizontalPadding, end = horizontalPadding / 2,
                            ),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {

                        // For the "-1" entry, name is parsed with toInt and used as a resource id,
                        // so a name that is not a number throws NumberFormatException.
                        XyTextSubSmall(
                            text = if (library.id == "-1")
                                stringResource(library.name.toInt()) else library.name,
                            modifier = Modifier.weight(1f),
                        )

                        // The radio button has its own onClick, which skips the row's 500 ms
                        // check, so each tap on it reaches updateLibraryId.
                        RadioButton(
                            selected = model.libraryIds.contains(library.id),
                            onClick = {
                                scope.launch {
                                    model.updateLibraryId(library.id)
                                }
                            },
                            modifier = Modifier.semantics {
                                // The spoken label matches the visible one and uses the
                                // allLibraryName text resolved earlier for the "-1" entry.
                                contentDescription =
                                    if (library.id == "-1") allLibraryName else library.name
                            },
                        )

                    }
                }
            }
        }
    }
}
