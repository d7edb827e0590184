/*
 * Builds a crash report screen from the stack trace string that arrives in the launching intent
 * under GlobalExceptionHandler.EXTRA_EXCEPTION. Device info is collected once, and the system log
 * is read on the IO dispatcher. The screen joins device info, trace and log into one monospace
 * block that scrolls both ways. Because the log arrives later, the block first shows an empty
 * Logcat section and recomposes when the dump is ready. Buttons copy the joined text, pass the
 * parts to shareLogs, delete the video database and then disable that button, or relaunch the app
 * and kill this process.
 */
package live.alist.mpv.presentation.crash

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Build
import android.os.Bundle
import android.os.Process
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import live.alist.mpv.R
import live.alist.mpv.ui.theme.MpvexTheme

/**
 * Shown in the ":crash" process after an uncaught exception (see [GlobalExceptionHandler]):
 * the exception, the device and the log, with buttons to share, copy, restart, or delete the
 * video database when it is what keeps the app from starting.
 */
class CrashActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // A launch without the extra gives an empty string, so the screen still opens with an
        // empty Exception section instead of failing on null.
        val exceptionString = intent.getStringExtra(GlobalExceptionHandler.EXTRA_EXCEPTION).orEmpty()
        setContent {
            MpvexTheme {
                Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                    CrashScreen(exceptionString)
                }
            }
        }
    }

    @Composable
    private fun CrashScreen(exceptionString: String) {
        // Coroutines started from the buttons belong to this composition and are cancelled if
        // CrashScreen leaves it.
        val scope = rememberCoroutineScope()
        // Drives the delete button's enabled flag; it starts false, so the button is enabled until
        // the deletion finishes.
        val databaseDeleted = remember { mutableStateOf(false) }
        // remember makes the package lookup run once per composition rather than on every
        // recomposition.
        val deviceInfo = remember { collectDeviceInfo() }
        // produceState starts at "" and replaces it with the dump; because logcat is run with -d
        // it exits after dumping, so this coroutine finishes.
        val logcat by produceState("") { value = withContext(Dispatchers.IO) { collectLogcat() } }
        // Recomputed on each recomposition, so the shown and copied text pick up the log once it
        // arrives; before that the text ends with "Logcat:" and nothing after it.
        val logs = concatLogs(deviceInfo, exceptionString, logcat)

        Column(
            modifier = Modifier.fillMaxSize().safeDrawingPadding().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.crash_screen_title),
                    style = MaterialTheme.typography.headlineSmall,
                    modifier = Modifier.weight(1f),
                )
                // Copies the logs value from the latest composition, so a tap before the dump
                // arrives copies an empty Logcat section.
                IconButton(
                    onClick = { copyToClipboard(logs) },
                    content = ComposableSingletonsCrashActivityKt.`lambda$-1905618973`,
                )
            }
            Text(stringResource(R.string.crash_screen_subtitle), style = MaterialTheme.typography.bodyMedium)
            // weight(1f) gives the log box the height left after the title, subtitle and button
            // row, so the buttons stay on screen. Inside horizontalScroll the text has unbounded
            // width, so long lines are not wrapped.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .horizontalScroll(rememberScrollState()),
            ) {
                // Monospace at 12 sp keeps stack-trace columns aligned.
                Text(text = logs, fontFamily = FontFamily.Monospace, fontSize = 12.sp)
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(
                    onClick = {
                        scope.launch {
                            // Context.deleteDatabase removes the named database file off the main
                            // thread. Only after it returns is the state flagged, which disables
                            // the button.
                            withContext(Dispatchers.IO) { deleteDatabase(VIDEO_DATABASE_NAME) }
                            updateDatabaseDeleted(databaseDeleted, true)
                        }
                    },
                    enabled = !databaseDeleted.value,
                    content = ComposableSingletonsCrashActivityKt.`lambda$-1972652420`,
                )
                OutlinedButton(
                    onClick = { scope.launch { shareLogs(this@CrashActivity, deviceInfo, exceptionString, logcat) } },
                    content = ComposableSingletonsCrashActivityKt.`lambda$1699435795`,
                )
                Button(
                    onClick = { restartApp() },
                    content = ComposableSingletonsCrashActivityKt.`lambda$778497973`,
                )
            }
        }
    }

    /**
     * Three lines, with no newline after the last, so that concatLogs' blank line follows it
     * directly. If the version lookup fails, getOrNull yields null and the first line ends in
     * "null".
     */
    private fun collectDeviceInfo(): String {
        val versionName = runCatching { packageManager.getPackageInfo(packageName, 0).versionName }.getOrNull()
        return buildString {
            appendLine("App: $packageName $versionName")
            appendLine("Android: ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})")
            append("Device: ${Build.MANUFACTURER} ${Build.MODEL}")
        }
    }

    /** This process's view of the system log; empty where logcat cannot be run. */
    private fun collectLogcat(): String = runCatching {
        // The -d flag makes logcat dump its buffer and exit instead of streaming, so reading the
        // stream to its end terminates. Any failure to start or read the process makes the whole
        // block return "".
        val process = Runtime.getRuntime().exec(arrayOf("logcat", "-d"))
        val builder = StringBuilder()
        // Each line read is handed to AppendLineToBuilder together with builder, and the builder's
        // text becomes the result.
        process.inputStream.bufferedReader().forEachLine(AppendLineToBuilder(builder))
        builder.toString()
    }.getOrDefault("")

    private fun copyToClipboard(logs: String) {
        // The clip is labelled with the crash screen's title string.
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.crash_screen_title), logs))
    }

    private fun restartApp() {
        // When the package has no launch intent, nothing is started, and the app only closes.
        packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
        finish()
        // The activity is finished first; killing the process then ends it whether or not a new
        // launch was started.
        Process.killProcess(Process.myPid())
    }

    companion object {
        /** The Room database of the video part (MpvExDatabase). */
        const val VIDEO_DATABASE_NAME = "mpvex.db"

        /**
         * For example, deviceInfo "D", exception "E" and an empty logcat give
         * "D\n\nException:\nE\n\nLogcat:\n".
         */
        fun concatLogs(deviceInfo: String, exceptionString: String, logcat: String): String =
            "$deviceInfo\n\nException:\n$exceptionString\n\nLogcat:\n$logcat"
    }
}
