package com.cyveDex.ui.main.progress

import android.app.DownloadManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.cyveDex.data.local.room.entity.ProgressInfo
import com.cyveDex.ui.main.home.MainActivity
import com.cyveDex.util.ext.observeAsState
import dagger.android.support.DaggerFragment
import live.alist.mpv.R
import javax.inject.Inject

/** The Progress page: running, paused and failed downloads. */
class ProgressFragment : DaggerFragment() {
    companion object {
        fun newInstance() = ProgressFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mainActivity: MainActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val model = ViewModelProvider(this, viewModelFactory)[ProgressViewModel::class.java]
        model.start()
        return ComposeView(inflater.context).apply {
            setContent { MaterialTheme { ProgressScreen(model) } }
        }
    }
}

@Composable
fun ProgressScreen(model: ProgressViewModel) {
    val infos by model.progressInfos.observeAsState()
    val list = infos ?: emptyList()
    if (list.isEmpty()) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text(stringResource(R.string.progress_empty)) }
        return
    }
    LazyColumn(Modifier.fillMaxSize().padding(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        items(list, key = { it.id }) { info -> progressCardContent(info, model) }
    }
}

@Composable
fun progressCardContent(info: ProgressInfo, model: ProgressViewModel) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Text(info.videoInfo.name, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleSmall)
            LinearProgressIndicator(progress = { info.progress / 100f }, modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("${info.progressSize}  ${info.downloadStatusFormatted}", Modifier.weight(1f), style = MaterialTheme.typography.bodySmall)
                progressActionsContent(info, model)
            }
            if (info.infoLine.isNotEmpty()) Text(info.infoLine, style = MaterialTheme.typography.bodySmall)
        }
    }
}

@Composable
fun progressActionsContent(info: ProgressInfo, model: ProgressViewModel) {
    val context = LocalContext.current
    if (info.downloadStatus == DownloadManager.STATUS_RUNNING || info.downloadStatus == DownloadManager.STATUS_PENDING) {
        TextButton(onClick = { model.pauseDownload(context, info) }) { Text(stringResource(R.string.download_pause)) }
    } else {
        TextButton(onClick = { model.resumeDownload(context, info) }) { Text(stringResource(R.string.download_resume)) }
    }
    TextButton(onClick = { model.cancelDownload(context, info) }) { Text(stringResource(R.string.download_cancel)) }
}
