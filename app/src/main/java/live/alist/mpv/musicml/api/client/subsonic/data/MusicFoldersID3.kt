/*
 * Serializable holder for a list of music folders, left null when the field is absent.
 */
package live.alist.mpv.musicml.api.client.subsonic.data

import kotlinx.serialization.Serializable

@Serializable
data class MusicFoldersID3(
	val musicFolder: List<MusicFolderID3>? = null,
)
