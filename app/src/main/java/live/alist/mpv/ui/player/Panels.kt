package live.alist.mpv.ui.player

/**
 * The side panel shown over the player; at most one at a time.
 */
enum class Panels {
    None,
    SubtitleDelay,
    AudioDelay,
    VideoSettings,
    SubtitleSettings,
    SkipIntroOutro,
    LuaScripts,
    Vr360,
    HdrScreenOutput,
}
