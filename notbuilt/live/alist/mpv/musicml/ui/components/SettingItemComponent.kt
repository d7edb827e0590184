/*
 * Builds the rows of a settings list in Compose: a switch row, and a clickable row that either
 * navigates through onRouter or shows an AlertDialogObject dialog. SettingItemComponent builds the
 * trailing part of the row (text, custom content and an icon button) and passes it to
 * SettingParentItemComponent as rightContent, along with its routing-or-dialog logic as onClick.
 * The whole row and the trailing icon button each ignore taps that come within 500 ms of their
 * last accepted tap, and each keeps its own remembered timestamp. When canUserInteract is false,
 * clicks are disabled and text switches to the onSurfaceVariant color.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import live.alist.mpv.R
import live.alist.mpv.musicml.ui.theme.XyTheme
import live.alist.mpv.musicml.ui.xy.XyColumn
import live.alist.mpv.musicml.ui.xy.XyIconButton
import live.alist.mpv.musicml.ui.xy.XyItemSwitcher
import live.alist.mpv.musicml.ui.xy.XyRow
import live.alist.mpv.musicml.ui.xy.XyText
import live.alist.mpv.musicml.ui.xy.XyTextSubSmall

/**
 * 带开关的设置项
 * @param title 设置项名称
 * @param isChecked 是否选中
 * @param onCheckedChange 点击事件
 */
@Composable
fun MusicSettingSwitchItemComponent(
    title: String,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    XyItemSwitcher(
        title = title,
        checked = isChecked,
        onCheckedChange = { onCheckedChange(it) }
    )
}

/**
 * A tap on the row runs onClick first, then onRouter if one is given; otherwise it opens a dialog
 * with the title, the optional content and additionalRightAction, whose confirm and dismiss
 * callbacks forward to the caller.
 */
@Composable
fun SettingItemComponent(
    title: String,
    modifier: Modifier = Modifier,
    rightText: String? = null,
    subTitle: String? = null,
    buttonIcon: ImageVector? = Icons.Default.KeyboardArrowRight,
    maxLine: Int = 1,
    showDot: Boolean = false,
    canUserInteract: Boolean = true,
    onClick: (() -> Unit)? = null, // 点击事件
    content: (@Composable () -> Unit)? = null,
    rightContent: @Composable (() -> Unit)? = null,
    additionalRightAction: (() -> Unit)? = null,
    onDismissRequest: (() -> Unit)? = null,
    onConfirmation: (() -> Unit)? = null,
    onRouter: (() -> Unit)? = null
){
    // The scope is remembered with this composable, so confirmation work started from a dialog is
    // cancelled once this item leaves composition.
    val coroutineScope = rememberCoroutineScope()
    SettingParentItemComponent(
        modifier = modifier,
        title = title,
        subTitle = subTitle,
        canUserInteract = canUserInteract,
        rightContent = {
            Row(horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically){
                // The right text keeps to maxLine lines and is grayed out while the item is
                // disabled.
                if (rightText != null){
                    XyTextSubSmall(
                        rightText,
                        maxLines = maxLine,
                        color = if(canUserInteract) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
                // The caller's rightContent sits between the right text and the icon button.
                if (rightContent != null){
                    rightContent()
                }
                // Passing null for buttonIcon removes only the button, and the row itself stays
                // clickable.
                if (buttonIcon != null) {
                    Spacer(Modifier.width(5.dp))
                    // The starting value of 0 lets the first tap through, because the current
                    // epoch time is far past 500 ms. For example, taps at 10 000 and 10 300 ms
                    // give an interval of 300, so the second is ignored, while a tap at 10 600
                    // gives 600 and is accepted.
                    var lastClickTime by remember { mutableLongStateOf(0L) }
                    XyIconButton(
                        onClick = {
                            val currentTime = System.currentTimeMillis()
                            val clickInterval = currentTime - lastClickTime

                            if (clickInterval >= 500) {
                                // Tapping the icon makes the same choice between routing and a
                                // dialog as the row, but it does not call onClick or pass
                                // additionalRightAction to the dialog.
                                if (onRouter != null){
                                    onRouter()
                                } else {
                                    AlertDialogObject(
                                        title = title,
                                        content = if (content != null) { { content() } } else null,
                                        onDismissRequest = {
                                            onDismissRequest?.invoke()
                                        },
                                        onConfirmation = {
                                            coroutineScope.launch {
                                                // A coroutine is launched even when onConfirmation
                                                // is null, and the job then does nothing.
                                                onConfirmation?.invoke()
                                            }.invokeOnCompletion {

                                            }
                                        },
                                    ).show()
                                }
                                // Only accepted taps move the timestamp, so a rejected tap does
                                // not lengthen the wait.
                                lastClickTime = currentTime
                            }
                        },
                        enabled = canUserInteract
                    ) {
                        // showDot overlays a badge dot on the icon.
                        BadgedBox(badge = { if (showDot) Badge() }) {
                            Icon(
                                imageVector = buttonIcon,
                                contentDescription = stringResource(
                                    id = R.string.enter_settings,
                                    title
                                ),
                            )
                        }
                    }
                }
            }
        },
        onClick = {
            onClick?.invoke()
            if (onRouter != null) {
                // onClick has already run by this point, so the caller's side effects happen
                // before navigation or the dialog.
                onRouter()
            } else {
                AlertDialogObject(
                    title = title,
                    content = if (content != null) { { content() } } else null,
                    additionalRightAction = additionalRightAction,
                    onDismissRequest = {
                        onDismissRequest?.invoke()
                    },
                    onConfirmation = {
                        coroutineScope.launch {
                            onConfirmation?.invoke()
                        }.invokeOnCompletion {

                        }
                    },
                ).show()
            }
        }
    )
}

/**
 * Lays out a full-width column with a theme-defined minimum height and horizontal padding: a row
 * with the title followed by rightContent, then an optional subtitle of up to three lines.
 */
@Composable
fun SettingParentItemComponent(
    modifier: Modifier = Modifier,
    title: String,
    subTitle: String? = null,
    contentColor: Color = MaterialTheme.colorScheme.onSurface,
    canUserInteract: Boolean = true,
    rightContent: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null
    ){
    XyColumn(modifier = modifier
        .heightIn(min = XyTheme.dimens.itemHeight)
        .fillMaxWidth()
        .then(Modifier.composed {
            // composed lets remember be used inside the modifier chain, so each row keeps its own
            // debounce timestamp across recompositions.
            var lastClickTime by remember { mutableLongStateOf(0L) }
            clickable(
                enabled = canUserInteract,
                onClick = {
                    val currentTime = System.currentTimeMillis()
                    val clickInterval = currentTime - lastClickTime
                    if (clickInterval >= 500) {
                        // When onClick is null, accepted taps still move the timestamp.
                        onClick?.invoke()
                        lastClickTime = currentTime
                    }
                }
            )
        }), backgroundColor = Color.Transparent, horizontalAlignment = Alignment.Start, contentPadding = PaddingValues(
        horizontal = XyTheme.dimens.outerHorizontalPadding
    )){
        XyRow(
            modifier = Modifier,
            contentPadding = PaddingValues(0.dp)
        ){
            XyText(
                text = title,
                color = if(canUserInteract) contentColor else MaterialTheme.colorScheme.onSurfaceVariant
            )
            if (rightContent != null) rightContent()
        }
        if (subTitle != null){
            // The 5 dp spacers appear only together with a subtitle.
            Spacer(modifier = Modifier.height(5.dp))
            XyTextSubSmall(text = subTitle, color = if(canUserInteract) contentColor else MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 3)
            Spacer(modifier = Modifier.height(5.dp))
        }
    }
}
