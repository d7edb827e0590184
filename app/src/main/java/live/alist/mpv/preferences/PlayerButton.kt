package live.alist.mpv.preferences

/**
 * A button of the player controls; control regions store them by name.
 */
enum class PlayerButton {
    LOCK,
    SPEED,
    SUBTITLES,
    AUDIO,
    BOOKMARKS,
    CHAPTERS,
    DECODER,
    ASPECT_RATIO,
    PLAYLIST,
    AB_LOOP,
    VIDEO_SETTINGS,
    FRAME_NAVIGATION,
    ROTATE,
    DANMAKU,
    SKIP_INTRO_OUTRO,
    CAST,
    LUA_SCRIPTS,
    VR360,
    MORE,
}
