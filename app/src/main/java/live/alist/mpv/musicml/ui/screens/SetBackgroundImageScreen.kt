/*
 * Lets the user pick a background image with the system photo picker or clear the current one,
 * passing the choice to SetBackgroundImageViewModel through updateBackgroundImageUri. A picked URI
 * first gets a persistable read grant and is then handed to the model, while clearing passes null.
 * The derived flag `state` is read from the model's stored file path. It enables the clear button
 * and decides whether the empty placeholder shows. Both action buttons drop repeated taps within
 * 500 ms.
 */
package live.alist.mpv.musicml.ui.screens

import android.content.Intent
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import live.alist.mpv.musicml.compositionLocal.LocalNavigator
import live.alist.mpv.musicml.ui.components.TopAppBarComponent
import live.alist.mpv.musicml.ui.ext.brashColor
import live.alist.mpv.musicml.ui.theme.XyTheme
import live.alist.mpv.musicml.ui.xy.XyColumnScreen
import live.alist.mpv.musicml.ui.xy.XyIconButton
import live.alist.mpv.musicml.ui.xy.XyNoData
import live.alist.mpv.musicml.viewmodel.SetBackgroundImageViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun SetBackgroundImageScreen(model: SetBackgroundImageViewModel = koinViewModel()){
    // True only while the model's backgroundConfig holds a non-null imageFilePath. Because
    // remember has no keys, the derivation stays bound to the model from the first composition.
    val state by remember { derivedStateOf { model.backgroundConfig.imageFilePath!=null } }
    val nav = LocalNavigator.current
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if (uri != null) {
            // Persisting the read grant keeps the content URI readable after the app process ends.
            // It is taken before the model stores the URI, so the stored value already has access
            // behind it.
            context.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            model.updateBackgroundImageUri(uri)
            Log.d("PhotoPicker", "Selected URI: $uri")
        } else {
            Log.d("PhotoPicker", "No media selected")
        }
    }
    // Rebuild the screen whenever the background image changes
    key(XyTheme.brash.backgroundImageUri) {
        XyColumnScreen(modifier = Modifier.brashColor(
            startColor = Color(0xFF610015),
            endColor = Color(0xFF04717D))
        ) {
            TopAppBarComponent(
                modifier = Modifier.statusBarsPadding(),
                title = SetBackgroundImageScreenSingletons.backgroundImageSettingTitle,
                actions = {
                    Row(
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ){
                        // Clicks within 500 ms of the previous one are ignored
                        val m = remember { mutableLongStateOf(0L) }
                        // Worked example: if the last accepted tap was at 10,000 ms, a tap at
                        // 10,400 gives 9,900 < 10,000 and is ignored, while a tap at 10,500 gives
                        // 10,000 >= 10,000 and opens the picker. Starting from 0, the first tap
                        // always passes.
                        TextButton(onClick = {
                            val currentTime = System.currentTimeMillis()
                            if (currentTime - 500 >= m.longValue) {
                                launcher.launch(PickVisualMediaRequest())
                                // The timestamp moves only on an accepted tap, so ignored taps
                                // don't extend the 500 ms window.
                                m.longValue = currentTime
                            }
                        }, content = SetBackgroundImageScreenSingletons.selectImageText)

                        // This button has its own timestamp, so a recent pick doesn't block a
                        // clear, and a recent clear doesn't block a pick.
                        val x = remember { mutableLongStateOf(0L) }
                        TextButton(onClick = {
                            val currentTime = System.currentTimeMillis()
                            if (currentTime - 500 >= x.longValue) {
                                // Passing null clears the image. The button is only enabled while
                                // `state` reports a stored path.
                                model.updateBackgroundImageUri(null)
                                x.longValue = currentTime
                            }
                        }, enabled = state, content = SetBackgroundImageScreenSingletons.clearImageText)
                    }
                },
                navigationIcon = {
                    XyIconButton(onClick = { nav.goBack() }, content = SetBackgroundImageScreenSingletons.returnInterfaceSettingsIcon)
                },
            )
            Column(modifier = Modifier,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                ){
                // The placeholder appears only when no image path is stored.
                if (!state){
                    XyNoData()
                }
                // The spacer's height is the navigation bar's bottom inset plus
                // snackBarPlayerHeight, which reserves room at the bottom of the column.
                Spacer(modifier = Modifier.height(WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()+ XyTheme.dimens.snackBarPlayerHeight))

            }
        }
    }
}
