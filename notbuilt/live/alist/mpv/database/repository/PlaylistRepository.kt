package live.alist.mpv.database.repository

import live.alist.mpv.database.entities.PlaylistItemEntity
import live.alist.mpv.utils.media.M3UPlaylistItem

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
    playlistId = playlistId,
    url = url,
    title = title ?: tvgName ?: url.substringAfterLast('/').take(80).ifBlank { "Item ${position + 1}" },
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
