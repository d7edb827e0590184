package remix.myplayer.ui.screen.setting.logic.common

import android.os.Environment
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.launch
import live.alist.mpv.R
import me.zhanghai.compose.preference.Preference
import remix.myplayer.misc.MediaScanner

/** The "manual scan" row: scans the audio files of the shared storage into the media store. */
@Composable
fun ManualScanLogic() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    Preference(
        title = { Text(stringResource(R.string.manual_scan)) },
        summary = { Text(stringResource(R.string.scan_tip)) },
        onClick = {
            scope.launch { MediaScanner(context).scan(Environment.getExternalStorageDirectory()) }
        }
    )
}
