package com.cyveDex.ui.main.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.ViewModelProvider
import com.cyveDex.data.local.model.LocalVideo
import com.cyveDex.data.local.room.entity.ProgressInfo
import com.cyveDex.ui.component.dialog.RenameVideoDialog
import com.cyveDex.ui.main.home.MainActivity
import com.cyveDex.util.AppUtil
import com.cyveDex.util.FileUtil
import com.cyveDex.util.IntentUtil
import com.cyveDex.util.ext.observeAsState
import dagger.android.support.DaggerFragment
import live.alist.mpv.R
import javax.inject.Inject

/** The Video page: downloaded videos, to play, share, rename or delete. */
class VideoFragment : DaggerFragment() {
    companion object {
        fun newInstance() = VideoFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var intentUtil: IntentUtil

    @Inject
    lateinit var fileUtil: FileUtil

    @Inject
    lateinit var appUtil: AppUtil

    @Inject
    lateinit var mainActivity: MainActivity

    lateinit var videoViewModel: VideoViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        videoViewModel = ViewModelProvider(this, viewModelFactory)[VideoViewModel::class.java]
        return ComposeView(inflater.context).apply {
            setContent {
                MaterialTheme {
                    VideoScreen(videoViewModel,
                        onPlay = { intentUtil.openVideoFolder(requireContext(), it.file) },
                        onShare = { intentUtil.shareVideo(requireContext(), it.file) })
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        videoViewModel.refresh()
    }

    /** A long press on a row: the same actions as a menu. */
    fun onVideoItemClick(video: LocalVideo, view: View) {
        val menu = PopupMenu(view.context, view)
        menu.menu.add(0, 0, 0, R.string.video_play)
        menu.menu.add(0, 1, 1, R.string.video_share)
        menu.menu.add(0, 2, 2, R.string.video_delete)
        menu.setOnMenuItemClickListener {
            when (it.itemId) {
                0 -> intentUtil.openVideoFolder(view.context, video.file)
                1 -> intentUtil.shareVideo(view.context, video.file)
                2 -> videoViewModel.deleteVideo(video)
            }
            true
        }
        menu.show()
    }
}

@Composable
fun VideoScreen(model: VideoViewModel, onPlay: (LocalVideo) -> Unit, onShare: (LocalVideo) -> Unit) {
    val videos by model.localVideos.observeAsState()
    var renaming by remember { mutableStateOf<LocalVideo?>(null) }
    val list = videos ?: emptyList()
    if (list.isEmpty()) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text(stringResource(R.string.video_empty)) }
    } else {
        LazyColumn(Modifier.fillMaxSize()) {
            items(list, key = { it.file.absolutePath }) { video ->
                videoCardContent(video, onPlay, onShare, onRename = { renaming = it }, onDelete = { model.deleteVideo(it) })
            }
        }
    }
    renaming?.let { video ->
        RenameVideoDialog(video.name, onDismiss = { renaming = null }) { name ->
            model.renameVideo(video, name)
            renaming = null
        }
    }
}

@Composable
fun videoCardContent(
    video: LocalVideo, onPlay: (LocalVideo) -> Unit, onShare: (LocalVideo) -> Unit,
    onRename: (LocalVideo) -> Unit, onDelete: (LocalVideo) -> Unit,
) {
    ListItem(
        headlineContent = { Text(video.name, maxLines = 2, overflow = TextOverflow.Ellipsis) },
        supportingContent = { Text(ProgressInfo.formatSize(video.size)) },
        trailingContent = {
            androidx.compose.foundation.layout.Row {
                IconButton(onClick = { onShare(video) }) { Icon(Icons.Default.Share, stringResource(R.string.video_share)) }
                IconButton(onClick = { onRename(video) }) { Icon(Icons.Default.Edit, stringResource(R.string.video_rename)) }
                IconButton(onClick = { onDelete(video) }) { Icon(Icons.Default.Delete, stringResource(R.string.video_delete)) }
            }
        },
        modifier = Modifier.clickable { onPlay(video) },
    )
}
