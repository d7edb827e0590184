/*
 * Builds the body of a color dialog that edits either one color or a top/bottom pair.
 * onIfChangeOneColor picks the mode. In single mode only the top picker and a one-color preview
 * appear; otherwise two pickers sit side by side above a two-color preview. Picker changes flow
 * into the four MutableState holders through change-callback classes, while the previews read the
 * controllers' selected colors directly. A reset button sends the default colors through
 * onSetColors and then dismisses the AlertDialogObject.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.github.skydoves.colorpicker.compose.ColorPickerController
import live.alist.mpv.R
import live.alist.mpv.musicml.ui.components.AlertDialogObject
import live.alist.mpv.musicml.ui.components.dismiss
import live.alist.mpv.musicml.ui.theme.XyTheme
import live.alist.mpv.musicml.ui.xy.XyButton
import live.alist.mpv.musicml.ui.xy.XyColumn
import live.alist.mpv.musicml.ui.xy.XyRow

/**
 * Declared as a composable function type, so an instance can be used wherever a composable taking
 * an AlertDialogObject is expected. Here that object is used only by the reset button, to dismiss
 * the dialog.
 */
internal class BrashColorConfigItemDialogContent(
  private val onIfChangeOneColor: () -> Boolean,

  private val topColorController: ColorPickerController,
  private val bottomColorController: ColorPickerController,

  private val onSetColors: (List<String>, List<Color>) -> Unit,
  private val onDefaultColors: () -> List<Color>,
  private val onTopColor: () -> Color,
  private val onBottomColor: () -> Color,

  private val topColorState: MutableState<Color>,
  private val topColorStrState: MutableState<String>,
  private val bottomColorState: MutableState<Color>,
  private val bottomColorStrState: MutableState<String>,
) : @Composable (AlertDialogObject) -> Unit {

  @Composable
  override fun invoke(alertObject: AlertDialogObject) {
    XyColumn(
      backgroundColor = Color.Transparent,
      paddingValues = PaddingValues(),
    ) {
      XyRow(paddingValues = PaddingValues()) {
        // The picker starts from onTopColor() and writes selections into the top state pair.
        // Because remember has no keys, the same callback instance is kept across recompositions.
        SelectColorItem(
          modifier = Modifier.weight(1f),
          colorController = topColorController,
          color = Color(onTopColor().value),
          onColorChange = remember {
            BrashColorConfigItemTopColorChange(
              topColorState = topColorState,
              topColorStrState = topColorStrState,
            )
          }
        )

        // Both mode checks call onIfChangeOneColor during composition, so the second picker and
        // the preview style switch together when its result changes.
        if (!onIfChangeOneColor()) {
          SelectColorItem(
            modifier = Modifier.weight(1f),
            colorController = bottomColorController,
            color = Color(onBottomColor().value),
            onColorChange = remember {
              BrashColorConfigItemBottomColorChange(
                bottomColorState = bottomColorState,
                bottomColorStrState = bottomColorStrState,
              )
            }
          )
        }
      }

      if (onIfChangeOneColor()) {
        PreviewColorItem(
          previewColor = remember(topColorController) {
            {
              // The selected color is read inside the lambda, so the value is taken when the
              // preview calls it. The preview therefore shows the picker's current selection, not
              // the saved state.
              Color(topColorController.selectedColor.value.value)
            }
          }
        )
      } else {
        PreviewColorsItem(
          modifier = Modifier
            .size(80.dp)
            .clip(RoundedCornerShape(XyTheme.dimens.corner)),
          previewTopColor = remember(topColorController) {
            {
              Color(topColorController.selectedColor.value.value)
            }
          },
          previewBottomColor = remember(bottomColorController) {
            {
              Color(bottomColorController.selectedColor.value.value)
            }
          }
        )
      }

      XyButton(
        // Restores the default colors and closes the dialog
        onClick = remember(onSetColors, onDefaultColors, alertObject) {
          {
            onSetColors(
              onDefaultColors().map { color ->
                String.format("#%08X", color.toArgb())
              },
              onDefaultColors()
            )
            dismiss(alertObject)
          }
        },
        text = stringResource(R.string.reset),
      )
    }
  }

}
