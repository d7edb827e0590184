/*
 * Renders one clickable card for a network file, either as a centered large-cover tile or as a row
 * with a 16:9 thumbnail and a name, and picks its icon from a type classification. For image files
 * on a known connection, it registers the file with the streaming proxy and loads the returned URL
 * through Coil. A tap on an audio file over WebDAV turns every audio file in the given list into
 * remote songs and hands them to the music service as the play queue. The private helpers build
 * encoded WebDAV URLs and classify files first by MIME type, then by extension.
 */
package live.alist.mpv.ui.browser.cards

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Audiotrack
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.InsertDriveFile
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Subtitles
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.crossfade
import live.alist.mpv.domain.network.NetworkConnection
import live.alist.mpv.domain.network.NetworkFile
import live.alist.mpv.domain.network.NetworkProtocol
import live.alist.mpv.preferences.AppearancePreferences
import live.alist.mpv.preferences.preference.collectAsState
import org.koin.compose.koinInject
import remix.myplayer.data.model.audio.Song
import remix.myplayer.service.MusicServiceRemote
import remix.myplayer.util.MusicUtil

/**
 * The playQueue and onClickItem lambdas are remembered against their inputs, so they are rebuilt
 * only when the list, connection, file or onClick change. The same onClickItem is attached both to
 * the whole card and to the thumbnail box.
 */
@Composable
fun NetworkGenericFileCard(
    file: NetworkFile,
    list: List<NetworkFile>, // 所有文件,用于播放音乐
    connection: NetworkConnection? = null,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: (() -> Unit)? = null,
    selected: Boolean = false,
    largeCover: Boolean = false
) {

    // 将列表中的音频文件作为播放队列播放
    val playQueue: () -> Unit = remember(list, connection, file) {
        {
            // Audio is matched by the "audio" MIME prefix only; a file with no MIME type is left
            // out even if its extension is in audioExtensions.
            val mp3Files = list.filter { it.mimeType?.startsWith("audio") == true }
            if (mp3Files.isNotEmpty()) {
                // The connection must be non-null here, because of the !! below. onClickItem only
                // calls this lambda after checking that the connection is non-null and uses
                // WebDAV.
                var currentSong: Song? = null
                val songs = mp3Files.map { f ->
                    val song = Song.Remote(
                        f.name.substringBeforeLast('.'),
                        connection!!.buildWebDavUrl(f.path),
                        f.size,
                        f.lastModified,
                        connection.username,
                        connection.password
                    )
                    if (f.path == file.path) {
                        currentSong = song
                    }
                    song
                }
                // The start index is found by matching song URLs. For example, with list [a.txt,
                // b.mp3, c.flac] and c.flac clicked, songs holds b and c, and the index is 1.
                val currentSongIndex = songs.indexOfFirst { it.data == currentSong?.data }
                // If the music service is not bound, the safe call skips this and nothing plays.
                MusicServiceRemote.service?.setPlayQueue(songs, MusicUtil.makeCmdIntent(0, false).putExtra("position", currentSongIndex))
            }
        }
    }

    // Audio files never reach onClick. If the connection is null or uses another protocol, tapping
    // an audio file does nothing.
    val onClickItem: () -> Unit = remember(file, connection, playQueue, onClick) {
        {
            if (file.mimeType?.startsWith("audio") == true) {
                if (connection != null && connection.protocol == NetworkProtocol.WEBDAV) {
                    playQueue()
                } 
            }  else
                onClick()
        }
    }

    // The name line limit follows a preference: unlimited lines when it is set, otherwise 2 lines
    // with an ellipsis.
    val appearancePreferences = koinInject<AppearancePreferences>()
    val unlimitedLines by appearancePreferences.unlimitedNameLines.collectAsState()
    val maxLines = if (unlimitedLines) Int.MAX_VALUE else 2
    // The width applies only to the thumbnail box in the row layout. The large-cover layout fills
    // the width instead.
    val itemWidth = if (largeCover) 160.dp else 128.dp
    // Directories classify as null and so fall back to Other, which shows the generic file icon.
    val fileCategory = classifyNetworkFileType(file) ?: NetworkFileTypeFilter.Other
    // The thumbnail is chosen by MIME type alone. A .jpg with no MIME type is still classed as
    // Image for its icon, but it shows the icon rather than a loaded picture.
    val isImageFile = remember(file.mimeType) {
        val mime = file.mimeType
        !mime.isNullOrBlank() && mime.startsWith("image/")
    }
    val icon = when (fileCategory) {
        NetworkFileTypeFilter.Video -> Icons.Filled.PlayArrow
        NetworkFileTypeFilter.Audio -> Icons.Filled.Audiotrack
        NetworkFileTypeFilter.Image -> Icons.Filled.Image
        NetworkFileTypeFilter.Subtitle -> Icons.Filled.Subtitles
        NetworkFileTypeFilter.Document -> Icons.Filled.Description
        NetworkFileTypeFilter.Other -> Icons.Filled.InsertDriveFile
    }
    val cardColors = CardDefaults.cardColors(containerColor = Color.Transparent)
    // A selected card gets a 30% alpha tertiary tint behind its content. Otherwise the background
    // stays transparent, like the card container.
    val backgroundColor = if (selected) MaterialTheme.colorScheme.tertiary.copy(alpha = 0.3f) else Color.Transparent
    Card(
        modifier = modifier.fillMaxWidth().combinedClickable(
            onLongClick = onLongClick,
            onClick = onClickItem
        ),
        colors = cardColors
    ) {
        // The large-cover layout stacks a full-width 16:9 thumbnail above a centered name.
        if (largeCover) {
            Column(
                modifier = Modifier.fillMaxWidth().background(color = backgroundColor).padding(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // The thumbnail box has its own click and long-click handlers, wired to the same
                // callbacks as the card.
                Box(
                    modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f)
                        .clip(RoundedCornerShape(12.dp)).background(
                            color = MaterialTheme.colorScheme.surfaceContainerHigh
                        ).combinedClickable(
                            onLongClick = onLongClick,
                            onClick = onClickItem
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    if (isImageFile) {
                        val context = LocalContext.current
                        // Registration runs once per file path and connection id, not on every
                        // recomposition. The key is the path hash followed by "image_", and the
                        // MIME type falls back to "image/jpeg".
                        val streamUrl = remember(file.path, connection?.id) {
                            if (connection != null) {
                                val proxy = live.alist.mpv.ui.browser.networkstreaming.proxy.NetworkStreamingProxy.getInstance()
                                proxy.registerStream(
                                    streamKey = file.path.hashCode().toString() + "image_",
                                    connection = connection,
                                    filePath = file.path,
                                    fileSize = file.size,
                                    mimeType = file.mimeType ?: "image/jpeg"
                                )
                            } else null
                        }
                        // A null result, either from a missing connection or from the proxy, falls
                        // back to the type icon.
                        if (streamUrl != null) {
                            // The cache keys are built from the connection id and path rather than
                            // the proxy URL. A cached image is therefore found by file identity,
                            // and the same path on two connections is cached separately. Crop with
                            // matchParentSize fills the rounded 16:9 box.
                            AsyncImage(
                                model = ImageRequest.Builder(context).data(streamUrl).crossfade(true)
                                    .memoryCacheKey("network_image_${connection?.id}_${file.path}")
                                    .diskCacheKey("network_image_${connection?.id}_${file.path}")
                                    .memoryCachePolicy(CachePolicy.ENABLED)
                                    .diskCachePolicy(CachePolicy.ENABLED).build(),
                                contentDescription = file.name,
                                modifier = Modifier.matchParentSize(),
                                contentScale = ContentScale.Crop
                            )
                        } else {
                            // This is the fallback when no stream URL could be produced.
                            Icon(
                                imageVector = icon,
                                contentDescription = null,
                                modifier = Modifier.size(48.dp),
                                tint = MaterialTheme.colorScheme.secondary
                            )
                        }
                    } else {
                        Icon(
                            imageVector = icon,
                            contentDescription = null,
                            modifier = Modifier.size(48.dp),
                            tint = MaterialTheme.colorScheme.secondary
                        )
                    }
                }
                // The gap separates the thumbnail from the name below it.
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = file.name,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.titleSmall,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = maxLines
                )
            }
        } else {
            // The row layout places a fixed-width thumbnail on the left and the name on the right.
            Row(
                modifier = Modifier.fillMaxWidth().background(color = backgroundColor).padding(12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The width comes from itemWidth, and the height follows from the 16:9 ratio. For
                // example, 128.dp wide gives 72.dp high.
                Box(
                    modifier = Modifier.width(itemWidth).aspectRatio(16f / 9f)
                        .clip(RoundedCornerShape(12.dp)).background(
                            color = MaterialTheme.colorScheme.surfaceContainerHigh
                        ).combinedClickable(
                            onLongClick = onLongClick,
                            onClick = onClickItem
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // This is the same image path as in the large-cover branch. Each branch holds
                    // its own remembered URL.
                    if (isImageFile) {
                        val context = LocalContext.current
                        // The registration uses the same key as the large-cover branch, so both
                        // layouts register the same stream key for a given file.
                        val streamUrl = remember(file.path, connection?.id) {
                            if (connection != null) {
                                val proxy = live.alist.mpv.ui.browser.networkstreaming.proxy.NetworkStreamingProxy.getInstance()
                                proxy.registerStream(
                                    streamKey = file.path.hashCode().toString() + "image_",
                                    connection = connection,
                                    filePath = file.path,
                                    fileSize = file.size,
                                    mimeType = file.mimeType ?: "image/jpeg"
                                )
                            } else null
                        }
                        // The image falls back to the type icon when no stream URL exists.
                        if (streamUrl != null) {
                            AsyncImage(
                                model = ImageRequest.Builder(context).data(streamUrl).crossfade(true)
                                    .memoryCacheKey("network_image_${connection?.id}_${file.path}")
                                    .diskCacheKey("network_image_${connection?.id}_${file.path}")
                                    .memoryCachePolicy(CachePolicy.ENABLED)
                                    .diskCachePolicy(CachePolicy.ENABLED).build(),
                                contentDescription = file.name,
                                modifier = Modifier.matchParentSize(),
                                contentScale = ContentScale.Crop
                            )
                        } else {
                            Icon(
                                imageVector = icon,
                                contentDescription = null,
                                modifier = Modifier.size(48.dp),
                                tint = MaterialTheme.colorScheme.secondary
                            )
                        }
                    } else {
                        Icon(
                            imageVector = icon,
                            contentDescription = null,
                            modifier = Modifier.size(48.dp),
                            tint = MaterialTheme.colorScheme.secondary
                        )
                    }
                }
                Spacer(modifier = Modifier.width(16.dp))
                // weight(1f) gives the name column all the width the thumbnail and spacer leave,
                // so long names ellipsize instead of pushing the row wider.
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = file.name,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleSmall,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = maxLines
                    )

                }
            }
        }
    }
}

// ==================== 辅助函数 ====================

private fun NetworkConnection.buildWebDavUrl(path: String): String {
    val scheme = if (useHttps) "https" else "http"
    val basePathEncoded = encodePathSegments(this.path ?: "")
    val filePathEncoded = encodePathSegments(path)
    val base = "$scheme://$host:$port"
    return if (filePathEncoded.isEmpty() || filePathEncoded == "/") {
        if (basePathEncoded.isEmpty()) "$base/" else "$base/$basePathEncoded"
    } else {
        if (basePathEncoded.isEmpty()) "$base/$filePathEncoded" else "$base/$basePathEncoded/$filePathEncoded"
    }
}

/**
 * Blank input returns "". Splitting on '/' and dropping empty segments removes leading, trailing
 * and doubled slashes, so "/" also becomes "".
 */
private fun encodePathSegments(path: String): String {
    if (path.isBlank()) return ""
    // Each segment is decoded before encoding, so an already-encoded "a%20b" stays "a%20b" instead
    // of becoming "a%2520b". Slashes between segments are kept as separators.
    return path.split('/').filter { it.isNotEmpty() }.joinToString("/") {
        Uri.encode(Uri.decode(it))
    }
}

/**
 * The extension sets are consulted only when the MIME type is absent or matches none of the MIME
 * rules. They are checked in the order video, audio, image, subtitle, document.
 */
private val videoExtensions = setOf("mp4", "m4v", "mkv", "avi", "mov", "wmv", "flv", "webm", "mpeg", "mpg", "3gp", "ts", "m2ts", "mts", "rmvb", "ogv", "ogm", "vob", "asf", "divx", "f4v", "mxf", "mpv", "m2v", "hevc", "h265", "265", "iso")
private val audioExtensions = setOf("mp3", "aac", "m4a", "flac", "wav", "ogg", "opus", "wma", "amr", "ape", "alac", "aiff", "mid", "midi")
private val imageExtensions = setOf("jpg", "jpeg", "png", "gif", "bmp", "webp", "avif", "heic", "heif", "tif", "tiff", "svg")
private val subtitleExtensions = setOf("srt", "ass", "ssa", "vtt", "sub", "idx", "sup", "ttml", "stl", "lrc")
private val documentExtensions = setOf("pdf", "txt", "md", "rtf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "csv", "json", "xml", "yml", "yaml", "html", "htm")

/**
 * Returns null for directories, otherwise exactly one category. A recognised MIME type wins over
 * the file extension.
 */
private fun classifyNetworkFileType(file: NetworkFile): NetworkFileTypeFilter? {
    if (file.isDirectory) return null
    // The MIME type is lowercased so that prefixes such as "Video/MP4" still match.
    val mimeType = file.mimeType?.lowercase()
    if (!mimeType.isNullOrBlank()) {
        when {
            // The branches run in order, so "text/vtt" becomes Document before the subtitle test
            // is reached. A MIME type that matches nothing, such as "application/octet-stream",
            // falls through to the extension check.
            mimeType.startsWith("video/") -> return NetworkFileTypeFilter.Video
            mimeType.startsWith("audio/") -> return NetworkFileTypeFilter.Audio
            mimeType.startsWith("image/") -> return NetworkFileTypeFilter.Image
            mimeType.startsWith("text/") -> return NetworkFileTypeFilter.Document
            // This catches subtitle types outside the text/ family, such as
            // "application/x-subrip".
            mimeType.contains("subtitle") || mimeType == "application/x-subrip" -> return NetworkFileTypeFilter.Subtitle
            mimeType.startsWith("application/") && (mimeType.contains("pdf") || mimeType.contains("word") || mimeType.contains("excel") || mimeType.contains("powerpoint") || mimeType.contains("json") || mimeType.contains("xml")) -> return NetworkFileTypeFilter.Document
        }
    }
    // A name without a dot gives an empty extension and so Other. Only the last dot counts:
    // "movie.MKV" yields "mkv" and Video, while "a.tar.gz" yields "gz" and Other.
    val extension = file.name.substringAfterLast('.', "").lowercase()
    return when {
        extension in videoExtensions -> NetworkFileTypeFilter.Video
        extension in audioExtensions -> NetworkFileTypeFilter.Audio
        extension in imageExtensions -> NetworkFileTypeFilter.Image
        extension in subtitleExtensions -> NetworkFileTypeFilter.Subtitle
        extension in documentExtensions -> NetworkFileTypeFilter.Document
        else -> NetworkFileTypeFilter.Other
    }
}
