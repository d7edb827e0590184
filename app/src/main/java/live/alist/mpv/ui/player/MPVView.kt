/*
 * applyDebanding switches between mpv's deband option and a labelled gradfun filter. MPVView reads
 * decoder, subtitle and audio preferences injected through Koin. initOptions sets those
 * preferences as mpv options. postInitOptions applies debanding and, when enabled, the saved
 * Anime4K mode. observeProperties registers each property the player watches, with the format it
 * is read in.
 */
package live.alist.mpv.ui.player

import android.content.Context
import android.util.AttributeSet
import `is`.xyz.mpv.BaseMPVView
import `is`.xyz.mpv.MPVLib
import `is`.xyz.mpv.MPVLib.MpvFormat
import live.alist.mpv.preferences.AudioPreferences
import live.alist.mpv.preferences.Debanding
import live.alist.mpv.preferences.DecoderPreferences
import live.alist.mpv.preferences.SubtitlesPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import live.alist.mpv.ui.player.controls.components.sheets.applyAnime4KRuntimeSelection

/** GPU debanding is mpv's deband option; CPU debanding the gradfun video filter. */
fun applyDebanding(debanding: Debanding) {
    // deband is true only for GPU, so CPU and other modes turn it off.
    MPVLib.setPropertyBoolean("deband", debanding == Debanding.GPU)
    // The filter labelled @deband is always removed first, so repeated calls don't stack gradfun
    // and switching away from CPU drops it.
    MPVLib.command("vf", "remove", "@deband")
    // Only CPU adds gradfun with radius 12, under the @deband label that the removal above
    // targets.
    if (debanding == Debanding.CPU) MPVLib.command("vf", "add", "@deband:gradfun=radius=12")
}

/**
 * The view mpv plays into (view "player" of player_layout): sets mpv's options and the
 * properties the player observes.
 */
class MPVView(context: Context, attrs: AttributeSet?) : BaseMPVView(context, attrs), KoinComponent {
    private val decoderPreferences: DecoderPreferences by inject()
    private val subtitlesPreferences: SubtitlesPreferences by inject()
    private val audioPreferences: AudioPreferences by inject()

    override fun initOptions() {
        // The video output follows the gpuNext preference, which also decides whether Anime4K is
        // applied below.
        MPVLib.setOptionString("vo", if (decoderPreferences.gpuNext.get()) "gpu-next" else "gpu")
        MPVLib.setOptionString("hwdec", if (decoderPreferences.tryHWDecoding.get()) "auto" else "no")
        MPVLib.setOptionString("interpolation", if (decoderPreferences.videoInterpolation.get()) "yes" else "no")
        // The yuv420p format filter is set only when enabled; otherwise vf is left as it is.
        if (decoderPreferences.useYUV420P.get()) MPVLib.setOptionString("vf", "format=yuv420p")
        MPVLib.setOptionString("slang", subtitlesPreferences.preferredLanguages.get())
        // "fuzzy" loads external subtitles whose names only partly match the video's, and "no"
        // loads none.
        MPVLib.setOptionString("sub-auto", if (subtitlesPreferences.autoload.get()) "fuzzy" else "no")
        MPVLib.setOptionString("alang", audioPreferences.preferredLanguages.get())
        MPVLib.setOptionString("audio-pitch-correction", if (audioPreferences.audioPitchCorrection.get()) "yes" else "no")
        // These three options have fixed values whatever the preferences say.
        MPVLib.setOptionString("keep-open", "yes")
        MPVLib.setOptionString("save-position-on-quit", "no")
        MPVLib.setOptionString("input-default-bindings", "yes")
    }

    override fun postInitOptions() {
        applyDebanding(decoderPreferences.debanding.get())
        // The Anime4K mode chosen in the More sheet stays on for the next videos.
        if (decoderPreferences.enableAnime4K.get() && !decoderPreferences.gpuNext.get()) {
            // Anime4K is applied only when it is enabled and gpu-next is off; get() resolves the
            // first argument from Koin, and the completion callback does nothing.
            applyAnime4KRuntimeSelection(get(), decoderPreferences.anime4kMode.get(), decoderPreferences.anime4kQuality.get()) {}
        }
    }

    override fun observeProperties() {
        // Each entry is registered with the format it is observed in.
        observedProperties.forEach { (name, format) -> MPVLib.observeProperty(name, format) }
    }

    /**
     * time-pos, volume and the track ids are observed as integers; duration, speed and video-zoom
     * as doubles; the lists as nodes.
     */
    private val observedProperties = mapOf(
        "time-pos" to MpvFormat.MPV_FORMAT_INT64,
        "duration" to MpvFormat.MPV_FORMAT_DOUBLE,
        "pause" to MpvFormat.MPV_FORMAT_FLAG,
        "paused-for-cache" to MpvFormat.MPV_FORMAT_FLAG,
        "eof-reached" to MpvFormat.MPV_FORMAT_FLAG,
        "speed" to MpvFormat.MPV_FORMAT_DOUBLE,
        "media-title" to MpvFormat.MPV_FORMAT_STRING,
        "track-list" to MpvFormat.MPV_FORMAT_NODE,
        "sid" to MpvFormat.MPV_FORMAT_INT64,
        "secondary-sid" to MpvFormat.MPV_FORMAT_INT64,
        "aid" to MpvFormat.MPV_FORMAT_INT64,
        "chapter" to MpvFormat.MPV_FORMAT_INT64,
        "chapter-list" to MpvFormat.MPV_FORMAT_NODE,
        "playlist-pos" to MpvFormat.MPV_FORMAT_INT64,
        "playlist-count" to MpvFormat.MPV_FORMAT_INT64,
        "hwdec-current" to MpvFormat.MPV_FORMAT_STRING,
        "volume" to MpvFormat.MPV_FORMAT_INT64,
        "video-zoom" to MpvFormat.MPV_FORMAT_DOUBLE,
    )
}
