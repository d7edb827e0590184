/*
 * Two composables wrap the Material3 ModalBottomSheet. Each one composes the sheet only while
 * visible() returns true and reports a dismissal through onVisibleChange(false), so the caller
 * owns the visibility state. Both remove the drag handle and by default inset the content only for
 * the top system bar. The first builds a padded column: an optional centered leading row, an
 * optional title row with a subtitle and trailing content, then the caller's content. The second
 * hands the caller's content to the sheet unchanged.
 */
package live.alist.mpv.musicml.ui.xy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import live.alist.mpv.musicml.ui.ext.brashColor
import live.alist.mpv.musicml.ui.theme.XyTheme

/**
 * 支持扩展内容的ModalBottomSheet组件
 * 
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalBottomSheetExtendComponent(
    modifier: Modifier = Modifier,
    containerColor: Color = MaterialTheme.colorScheme.surfaceContainerLowest,
    windowInsets: @Composable () -> WindowInsets = { WindowInsets.systemBars.only(WindowInsetsSides.Top) },
    sheetState: SheetState = rememberModalBottomSheetState(),
    visible: () -> Boolean,
    onVisibleChange: (Boolean) -> Unit,
    title: String? = null,
    subtitle: String? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
    leadingIcon: (@Composable (() -> Unit))? = {},
    content: @Composable ColumnScope.() -> Unit
) {
    // visible is read here, so when the caller's state turns false the sheet leaves composition at
    // once, without a hide animation.
    if (visible()) {
        // A swipe down or a tap on the scrim calls onDismissRequest. The caller must set its state
        // to false in response; otherwise the sheet stays composed.
        ModalBottomSheet(
            onDismissRequest = {
                onVisibleChange(false)
            },
            modifier = modifier,
            sheetState = sheetState,
            containerColor = containerColor,
            dragHandle = null,
            contentWindowInsets = windowInsets
        ) {
            // The default contentWindowInsets cover only the top system bar, so
            // navigationBarsPadding keeps the bottom items clear of the navigation bar. The
            // transparent color means the column adds no fill of its own.
            XyColumn(
                modifier = Modifier
                    .brashColor()
                    .navigationBarsPadding(),
                color = Color.Transparent,
                values = PaddingValues(vertical = XyTheme.dimens.outerVerticalPadding)
            ) {
                // leadingIcon defaults to an empty lambda rather than null, so this full-width row
                // is composed unless the caller passes null explicitly.
                leadingIcon?.let {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        it.invoke()
                    }
                } 
                // The whole header row, including the subtitle and trailing content, appears only
                // when title is non-null.
                title?.let {
                    XyRow(
                        values = PaddingValues(
                            horizontal = XyTheme.dimens.innerHorizontalPadding,
                            vertical = XyTheme.dimens.innerVerticalPadding,
                        )
                    ) {
                        // weight(1f) lets the text column take whatever width the trailing content
                        // leaves, which pushes that content to the row's end.
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            XyText(text = it, style = MaterialTheme.typography.bodyLarge)
                            Spacer(modifier = Modifier.width(XyTheme.dimens.innerHorizontalPadding))
                            subtitle?.let { st ->
                                XyTextSub(text = st, style = MaterialTheme.typography.bodyMedium)
                            }
                        }
                        // The row's own scope is passed as the receiver, so trailing content can
                        // use RowScope modifiers such as weight or align.
                        trailingContent?.invoke(this)
                    }
                }
                // Caller content is placed after the header inside the same padded column and
                // shares its vertical padding.
                content()    //用户内容
            }
        }
    }
}

/**
 * 支持扩展内容的ModalBottomSheet组件，用于回到用户自定义内容
 * 
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalBottomSheetExtendFillMaxSizeComponent(
    modifier: Modifier = Modifier,
    containerColor: Color = MaterialTheme.colorScheme.background,
    windowInsets: @Composable () -> WindowInsets = { WindowInsets.systemBars.only(WindowInsetsSides.Top) },
    sheetState: SheetState = rememberModalBottomSheetState(),
    visible: () -> Boolean,
    onVisibleChange: (Boolean) -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    if (visible()) {
        // Content goes straight to the sheet here with no extra column or padding, so the content
        // itself must handle any navigation-bar spacing.
        ModalBottomSheet(
            onDismissRequest = {
                onVisibleChange(false)
            },
            modifier = modifier,
            sheetState = sheetState,
            containerColor = containerColor,
            dragHandle = null,
            contentWindowInsets = windowInsets,
            content = content   //用户内容
        )
    }
}
