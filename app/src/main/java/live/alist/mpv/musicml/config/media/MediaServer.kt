package live.alist.mpv.musicml.config.media

import live.alist.mpv.musicml.common.music.MusicController

/**
 * The media session of the music player.
 */
class MediaServer(private val musicController: MusicController)
