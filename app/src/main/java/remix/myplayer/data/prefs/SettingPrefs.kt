package remix.myplayer.data.prefs

import android.content.Context
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import remix.myplayer.data.model.audio.Song
import remix.myplayer.data.model.misc.Library

/** The music player's general settings. */
class SettingPrefs(context: Context) : AbstractPref(context, "setting") {
    var checkMigration16600 by boolean("check_migration_16600", false)
    var checkMigration20500 by boolean("check_migration_20500", false)
    var checkMigration21100 by boolean("check_migration_21100", false)

    var songSortOrder by string("song_sort_order", Library(0).sortOrders.first())
    var albumSortOrder by string("album_sort_order", Library(1).sortOrders.first())
    var artistSortOrder by string("artist_sort_order", Library(2).sortOrders.first())
    var genreSortOrder by string("genre_sort_order", Library(3).sortOrders.first())
    var playlistSortOrder by string("playlist_sort_order", Library(4).sortOrders.first())
    var folderSortOrder by string("folder_sort_order", Library(5).sortOrders.first())

    /** Shows the player's own lock screen when the screen turns off during playback. */
    var lockScreen by boolean("lock_screen", true)

    /** Songs smaller than this many bytes are left out of the library. */
    var scanSize by int("scan_size", 0)

    /** Albums as a list (0) or a grid. */
    var albumMode by int("album_mode", 0)

    /** The library tabs, in order, as JSON of a `List<Library>`. */
    var libraryJson by string("library_json", Json.encodeToString(ListSerializer(Library.serializer()), Library.default))

    /** Folders whose songs are left out of the library. */
    var blackList by stringSet("black_list")

    /** Shaking the phone plays the next song. */
    var shake by boolean("shake", false)

    /** Lists show a song's file name instead of its title. */
    var showDisplayName by boolean("show_displayname", false)

    init {
        Song.showDisplayName = showDisplayName
    }

    /** Covers are read from the files only, not from the media store's album art. */
    var ignoreMediaStore by boolean("ignore_mediastore", false)

    /** The notification in the player's own layout (classic) instead of the system's media style. */
    var classicNotify by boolean("classic_notify", false)

    /** The classic notification's background: the system's colour, or black. */
    var notifyUseSystemBackground by boolean("notify_use_system_background", true)

    var ignoreAudioFocus by boolean("ignore_audio_focus", false)
    var playAtBreakPoint by boolean("play_at_break_point", false)

    /** Where playing last stopped: the song's id and the time in it (ms). */
    var lastPlaySong by string("last_play_song", "")
    var lastPlayProgress by int("last_play_progress", 0)

    var crossFade by boolean("cross_fade", true)
    var listLoop by boolean("list_loop", false)

    /** The playing speed as the user typed it, 0.5 to 2. */
    var speed by string("speed", "1.0")

    /** 0 the system's decoder, 1 FFmpeg. */
    var decoderMode by int("decoder_mode", 0)

    /** The playing screen keeps the screen on. */
    var keepScreenOn by boolean("keep_screen_on", false)

    /** The playing screen's background: 0 the theme's, 1 the cover. */
    var playingScreenBackground by int("playing_screen_background", 0)

    /** What the playing screen shows at its bottom: the next song, the volume, both by a tap, nothing. */
    var playingScreenBottom by int("playing_screen_bottom", 0)

    /** The playing screen's cover: 0 plain, 1 vinyl. */
    var coverStyle by int("cover_style", 0)
}
