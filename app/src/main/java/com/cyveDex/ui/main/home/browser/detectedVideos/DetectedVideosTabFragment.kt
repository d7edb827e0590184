/*
 * Lists the videos detected on a web tab's page and starts downloads from them. It reads
 * VideoDetectionTabViewModel from its parent WebTabFragment. It shows a Cancel button and one row
 * per video with a button for each format, and it acts as the DownloadTabListener for those
 * buttons. A download hands the video and format id to the model, shows a toast, switches the
 * shell to the Progress page and hides this list through the parent.
 */
package com.cyveDex.ui.main.home.browser.detectedVideos

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.cyveDex.data.local.room.entity.ProgressInfo
import com.cyveDex.data.local.room.entity.VideoInfo
import com.cyveDex.ui.component.adapter.DownloadTabListener
import com.cyveDex.ui.main.home.MainActivity
import com.cyveDex.ui.main.home.MainViewModel
import com.cyveDex.ui.main.home.browser.webTab.WebTabFragment
import com.cyveDex.util.AppUtil
import com.cyveDex.util.ext.observeAsState
import dagger.android.support.AndroidSupportInjection
import live.alist.mpv.R
import javax.inject.Inject

/** The videos detected on a web tab's page, each with its formats to download. */
class DetectedVideosTabFragment : Fragment(), DownloadTabListener {
    @Inject
    lateinit var mainActivity: MainActivity

    @Inject
    lateinit var appUtil: AppUtil

    /**
     * A getter, not a cached field, so each access looks up the parent again.
     * requireParentFragment throws when there is no parent, and the cast throws under any parent
     * but WebTabFragment.
     */
    private val model: VideoDetectionTabViewModel
        get() = (requireParentFragment() as WebTabFragment).videoDetectionModel

    /**
     * A plain Fragment, not DaggerFragment, so injection is done by hand. It runs before
     * super.onAttach, so the fields are set before any later lifecycle step.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The model is read once while the view is built and captured by the content lambda, so
        // recompositions keep using that instance.
        val detection = model
        return ComposeView(inflater.context).apply {
            setContent {
                MaterialTheme {
                    val videos by detection.detectedVideos.observeAsState()
                    LazyColumn(Modifier.fillMaxWidth()) {
                        // The Cancel button is the first list item, so it scrolls away with the
                        // rows.
                        item { TextButton(onClick = { onCancel() }) { Text(stringResource(android.R.string.cancel)) } }
                        detectedVideoItems(videos ?: emptyList(), detection, this@DetectedVideosTabFragment)
                    }
                }
            }
        }
    }

    /**
     * Order: the model starts the download with this fragment's context, a toast names the video,
     * the shell switches to PROGRESS, and then the list closes. requireContext throws if the
     * fragment is detached.
     */
    override fun onDownload(videoInfo: VideoInfo, formatId: String) {
        model.download(requireContext(), videoInfo, formatId)
        Toast.makeText(requireContext(), getString(R.string.download_started, videoInfo.name), Toast.LENGTH_SHORT).show()
        mainActivity.mainViewModel.currentItem.set(MainViewModel.PROGRESS)
        onCancel()
    }

    /**
     * The as? cast makes this do nothing when the parent is not a WebTabFragment.
     */
    override fun onCancel() {
        (parentFragment as? WebTabFragment)?.hideDetectedVideos()
    }
}

/**
 * Rows are keyed by VideoInfo.id, so ids must be unique. Each format gets a button labelled with
 * its extension, plus a size only when fileSize is positive. For example, "mp4" with a positive
 * size reads "mp4 " followed by ProgressInfo.formatSize's text, and with zero it reads just "mp4".
 */
fun LazyListScope.detectedVideoItems(videos: List<VideoInfo>, model: VideoDetectionTabViewModel, listener: DownloadTabListener) {
    items(videos, key = { it.id }) { video ->
        ListItem(
            headlineContent = { Text(video.name, maxLines = 2, overflow = TextOverflow.Ellipsis) },
            supportingContent = {
                Row {
                    video.formats.formats.forEach { format ->
                        TextButton(onClick = { listener.onDownload(video, format.formatId) }, modifier = Modifier.padding(end = 4.dp)) {
                            Text(format.ext + if (format.fileSize > 0) " " + ProgressInfo.formatSize(format.fileSize) else "")
                        }
                    }
                    // With no formats, a single Download button passes an empty format id, which
                    // reaches the model unchanged.
                    if (video.formats.formats.isEmpty()) {
                        TextButton(onClick = { listener.onDownload(video, "") }) { Text(stringResource(R.string.download)) }
                    }
                }
            },
        )
    }
}
