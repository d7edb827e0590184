/*
 * Shows a crop screen that opens the system image picker as soon as it enters. The image the user
 * picks is kept in saveable state, loaded into an ImageCropState and drawn by ImageCropper. The
 * floating button saves the cropped result to the target uri and then runs both callbacks in turn.
 * TagEditCoverCropScreen connects this screen to the tag editor through the shared view model and
 * the nav controller.
 */
package remix.myplayer.ui.screen.crop

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import remix.myplayer.ui.nav.LocalNavController
import remix.myplayer.ui.theme.LocalTheme
import remix.myplayer.viewmodel.getTagEditViewModel

/**
 * 图片裁切页：先选择图片，再裁切并保存到 [uri]。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CropScreen(
	uri: Uri,
	onCancel: () -> Unit,
	onBack: () -> Unit,
) {
	val context = LocalContext.current
	BackHandler(onBack = onBack)
	// Stays Uri.EMPTY until the picker returns. rememberSaveable keeps the picked Uri (a
	// Parcelable) when the activity is recreated.
	var currentUri by rememberSaveable { mutableStateOf(Uri.EMPTY) }
	val scope = rememberCoroutineScope()
	val imagePath = currentUri.toString()
	val primaryColor = LocalTheme.current.primary.toArgb()
	// remember captures only the first primaryColor, so a later theme change does not reach an
	// existing crop state.
	var cropState = remember { ImageCropState(primaryColor) }
	if (imagePath != null) {
		// Keyed on the path, so the image is loaded again only when a different one is picked.
		LaunchedEffect(imagePath) {
			cropState.setImage(imagePath)
		}
		// Applies the crop settings again whenever auto zoom, crop shape or guidelines change in
		// the state.
		LaunchedEffect(cropState.isAutoZoomEnabled, cropState.cropShape, cropState.guidelines) {
			cropState.updateCropProperties()
		}
	}
	Scaffold(
		topBar = {
			TopAppBar(
				title = {
					Text(
						text = "裁切封面"
					)
				},
				navigationIcon = {
					IconButton(
						onClick = onBack
					) {
						Icon(
							imageVector = Icons.AutoMirrored.Filled.ArrowBack,
							contentDescription = null
						)
					}
				}
			)
		},
		floatingActionButton = {
			ImageCropperFab(
				onCancel = onCancel,
				cropState = cropState,
				onSave = {
					scope.launch {
						// The save is awaited before navigation, so the screen leaves only after
						// saveCroppedImage returns; if it throws, neither callback runs.
						cropState.saveCroppedImage(context, uri)
						onCancel()
						onBack()
					}
				}
			)
		}
	) { values ->
		ImageCropper(
			cropState, modifier = Modifier
				.fillMaxSize()
				.padding(values)
				.padding(bottom = 72.dp)
		)
	}
	val cropImageLauncher = rememberLauncherForActivityResult(
		ActivityResultContracts.PickVisualMedia(),
		onResult = { uri ->
			if (uri == null) {
				onBack()
			} else {
				currentUri = uri
			}
		},
	)
	// Keyed on Unit, so the picker opens once when this composition enters.
	LaunchedEffect(Unit) {
		cropImageLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
	}
}

/** The tag editor's cover: the cropped image goes to [uri], then becomes the cover the editor saves. */
@Composable
fun TagEditCoverCropScreen(uri: Uri) {
	val viewModel = getTagEditViewModel()
	val navController = LocalNavController.current
	// Cancel goes back as Back does; Save runs both, so the second pop finds no crop screen and does nothing
	val back = { viewModel.pickArt(uri) { navController.popBackStack("tag_edit_crop/{uri}", true) } }
	CropScreen(uri, onCancel = back, onBack = back)
}
