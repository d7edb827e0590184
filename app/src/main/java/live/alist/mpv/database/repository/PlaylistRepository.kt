/*
 * Keeps playlists and their items in the database through the DAO and exposes them as flows that
 * emit again when rows change. The M3U paths get text from download, which reads a local file or
 * fetches over HTTP on the IO dispatcher. They parse that text with M3UPlaylistItem.parse and turn
 * each entry into an item with toEntity. Item positions start at 0 and follow list order. Adding,
 * removing and refreshing items end with touch, which stamps the playlist's updatedAt.
 */
package live.alist.mpv.database.repository

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import live.alist.mpv.database.dao.PlaylistDao
import live.alist.mpv.database.entities.PlaylistEntity
import live.alist.mpv.database.entities.PlaylistItemEntity
import live.alist.mpv.domain.media.model.Video
import live.alist.mpv.ui.browser.playlist.PlaylistWithCount
import live.alist.mpv.utils.media.M3UPlaylistItem
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Local playlists and playlists loaded from an M3U file or URL, over [PlaylistDao].
 */
class PlaylistRepository(private val playlistDao: PlaylistDao) {
    /**
     * Lazy, so no client is built until an HTTP download happens, and that one client is then
     * reused for every request.
     */
    private val httpClient by lazy { OkHttpClient() }

    /** Every playlist with its number of items, most recently changed first. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getAllPlaylistsWithCount(): Flow<List<PlaylistWithCount>> =
        playlistDao.getAllPlaylists().flatMapLatest { playlists ->
            if (playlists.isEmpty()) {
                // The empty list is emitted explicitly so collectors get an empty result rather
                // than no emission from combining zero flows.
                flowOf(emptyList())
            } else {
                // Each playlist gets its own item flow. Combine emits again when any item list
                // changes, and flatMapLatest rebuilds it when the playlist list changes. For
                // example, playlists A and B with 3 and 0 items give [(A,3),(B,0)].
                combine(playlists.map { playlist ->
                    playlistDao.getPlaylistItems(playlist.id.toLong()).map { PlaylistWithCount(playlist, it.size) }
                }) { it.toList() }
            }
        }

    fun getPlaylistItems(playlistId: Int): Flow<List<PlaylistItemEntity>> = playlistDao.getPlaylistItems(playlistId.toLong())

    suspend fun getPlaylistById(id: Int): PlaylistEntity? = playlistDao.getPlaylistById(id)

    suspend fun createPlaylist(name: String): Long = playlistDao.insertPlaylist(PlaylistEntity(name = name))

    suspend fun updatePlaylist(playlist: PlaylistEntity) {
        // updatedAt is always overwritten with the current time, whatever the caller set.
        playlistDao.updatePlaylist(playlist.copy(updatedAt = System.currentTimeMillis()))
    }

    suspend fun deletePlaylist(playlist: PlaylistEntity) = playlistDao.deletePlaylist(playlist)

    /** Appends [videos] that the playlist does not hold yet, after its last item. */
    suspend fun addVideosToPlaylist(playlistId: Int, videos: List<Video>) {
        // first() takes a one-off snapshot of the current items rather than observing them.
        val existing = playlistDao.getPlaylistItems(playlistId.toLong()).first()
        val known = existing.map { it.filePath }.toSet()
        val now = System.currentTimeMillis()
        // New items follow the highest position. Positions 0, 1 and 4 give start 5, and an empty
        // playlist gives -1 + 1 = 0.
        val start = (existing.maxOfOrNull { it.position } ?: -1) + 1
        // An empty path falls back to the URI string. Paths already in the playlist are dropped,
        // and repeats within the batch keep only their first occurrence.
        val items = videos.map { it.path.ifEmpty { it.uri.toString() } to it.displayName }
            .filter { (path, _) -> path !in known }
            .distinctBy { it.first }
            .mapIndexed { index, (path, name) ->
                PlaylistItemEntity(playlistId = playlistId.toLong(), filePath = path, fileName = name, position = start + index, addedAt = now)
            }
        // With nothing new, no insert happens and updatedAt stays unchanged.
        if (items.isEmpty()) return
        playlistDao.insertPlaylistItems(items)
        touch(playlistId)
    }

    suspend fun removeItems(items: List<PlaylistItemEntity>) {
        items.forEach { playlistDao.deletePlaylistItem(it) }
        // Only the first item's playlist is touched. An empty list deletes and touches nothing.
        items.firstOrNull()?.let { touch(it.playlistId.toInt()) }
    }

    /** Moves the item at [fromIndex] of [items] (in position order) to [toIndex] and renumbers. */
    suspend fun reorderItems(items: List<PlaylistItemEntity>, fromIndex: Int, toIndex: Int) {
        // Out-of-range indices or an unchanged index leave the playlist as it is.
        if (fromIndex !in items.indices || toIndex !in items.indices || fromIndex == toIndex) return
        // Moving [A,B,C] from 0 to 2: removeAt leaves [B,C], and add at 2 gives [B,C,A].
        val reordered = items.toMutableList().apply { add(toIndex, removeAt(fromIndex)) }
        // Items are renumbered 0..n-1, and only rows whose position changed are written. In that
        // example B goes 1→0, C 2→1 and A 0→2.
        reordered.forEachIndexed { position, item ->
            if (item.position != position) playlistDao.updatePlaylistItem(item.copy(position = position))
        }
    }

    suspend fun updatePlaylistItem(item: PlaylistItemEntity) = playlistDao.updatePlaylistItem(item)

    /** Creates a playlist from an M3U text; returns its id, or -1 when the text holds no entry. */
    suspend fun createM3UPlaylist(name: String, content: String, sourceUrl: String? = null): Long {
        val entries = M3UPlaylistItem.parse(content)
        // No playlist row is created when parsing yields nothing.
        if (entries.isEmpty()) return -1
        val id = playlistDao.insertPlaylist(PlaylistEntity(name = name, m3uSourceUrl = sourceUrl, isM3uPlaylist = true))
        val now = System.currentTimeMillis()
        playlistDao.insertPlaylistItems(entries.mapIndexed { index, item -> item.toEntity(id.toInt(), index, now) })
        return id
    }

    /** Downloads the M3U at [url] and makes a playlist of it, named after the file. */
    suspend fun createM3UPlaylistFromUrl(url: String): Result<Long> = runCatching {
        val content = download(url)
        // For "a/b/tv.m3u?x=1" the query is cut, leaving "tv.m3u", and then "tv". A blank result
        // falls back to the whole URL.
        val name = url.substringBefore('?').substringAfterLast('/').substringBeforeLast('.').ifBlank { url }
        // The -1 result becomes an IllegalArgumentException, which runCatching returns as a failed
        // Result.
        createM3UPlaylist(name, content, url).also { require(it >= 0) { "No entries in $url" } }
    }

    /** Loads an M3U playlist's URL again and replaces its items, keeping favourites. */
    suspend fun refreshM3UPlaylist(playlist: PlaylistEntity): Result<Unit> = runCatching {
        val url = requireNotNull(playlist.m3uSourceUrl) { "Not loaded from a URL" }
        // The download and the emptiness check both run before any deletion, so a failed fetch or
        // an empty list leaves the old items in place.
        val entries = M3UPlaylistItem.parse(download(url))
        require(entries.isNotEmpty()) { "No entries in $url" }
        val old = playlistDao.getPlaylistItems(playlist.id.toLong()).first()
        // Favourites are matched by URL, so a refreshed entry keeps the flag only if its URL is
        // unchanged.
        val favorites = old.filter { it.isFavorite }.map { it.filePath }.toSet()
        old.forEach { playlistDao.deletePlaylistItem(it) }
        val now = System.currentTimeMillis()
        playlistDao.insertPlaylistItems(entries.mapIndexed { index, item -> item.toEntity(playlist.id, index, now, item.url in favorites) })
        touch(playlist.id)
    }

    private suspend fun download(url: String): String = withContext(Dispatchers.IO) {
        if (url.startsWith("file://") || url.startsWith("/")) {
            File(url.removePrefix("file://")).readText()
        } else {
            // use closes the response. A non-success status throws from check, which callers'
            // runCatching turns into a failure.
            httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                check(response.isSuccessful) { "HTTP ${response.code}" }
                response.body.string()
            }
        }
    }

    private suspend fun touch(playlistId: Int) {
        // If no playlist has that id, nothing is updated.
        playlistDao.getPlaylistById(playlistId)?.let { playlistDao.updatePlaylist(it.copy(updatedAt = System.currentTimeMillis())) }
    }
}

/**
 * Title falls back to tvgName, then the URL's last segment capped at 80 chars, then 1-based "Item
 * N": position 0 gives "Item 1".
 */
private fun M3UPlaylistItem.toEntity(
    playlistId: Int,
    position: Int,
    now: Long,
    isFavorite: Boolean = false,
): PlaylistItemEntity = PlaylistItemEntity(
    playlistId = playlistId.toLong(),
    filePath = url,
    fileName = title ?: tvgName ?: url.substringAfterLast('/').take(80).ifBlank { "Item ${position + 1}" },
    position = position,
    addedAt = now,
    tvgId = tvgId,
    tvgLogo = tvgLogo,
    groupTitle = groupTitle,
    licenseType = licenseType,
    licenseKey = licenseKey,
    userAgent = userAgent,
    isFavorite = isFavorite
)
