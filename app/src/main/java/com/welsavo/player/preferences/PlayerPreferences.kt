package com.welsavo.player.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * The media-server client's player settings (stored in `welsavo_player_prefs`): the audio and
 * subtitle stream picked per item, seek intervals and the subtitle style the player applies.
 */
class PlayerPreferences(context: Context) {
    val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("welsavo_player_prefs", Context.MODE_PRIVATE)

    fun getString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    fun getInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

    /** The audio stream chosen for [itemId]; null when none was chosen. */
    fun getPreferredAudioStreamIndex(itemId: String): Int? =
        prefs.getInt("preferred_audio_$itemId", -1).takeIf { it >= 0 }

    fun getPreferredSubtitleStreamIndex(itemId: String): Int? =
        prefs.getInt("preferred_subtitle_$itemId", -1).takeIf { it >= 0 }

    /** Stores the audio stream chosen for [itemId]; null forgets it. */
    fun setPreferredAudioStreamIndex(index: Int?, itemId: String) {
        prefs.edit().apply { if (index == null) remove("preferred_audio_$itemId") else putInt("preferred_audio_$itemId", index) }.apply()
    }

    fun setPreferredSubtitleStreamIndex(index: Int?, itemId: String) {
        prefs.edit().apply { if (index == null) remove("preferred_subtitle_$itemId") else putInt("preferred_subtitle_$itemId", index) }.apply()
    }

    fun getSeekForwardIntervalSeconds(): Int = prefs.getInt("seek_forward_interval_seconds", 10)

    fun getSeekBackwardIntervalSeconds(): Int = prefs.getInt("seek_backward_interval_seconds", 10)

    val subtitleEdgeType: String
        get() = prefs.getString("subtitle_edge_type", "None")?.takeIf { it in SUBTITLE_EDGE_TYPE_OPTIONS } ?: "None"

    companion object {
        val SUBTITLE_TEXT_SIZE_OPTIONS = listOf("Small", "Normal", "Large", "Extra Large")
        val SUBTITLE_TEXT_COLOR_OPTIONS = listOf("White", "Yellow", "Green", "Cyan", "Black")
        val SUBTITLE_BACKGROUND_OPTIONS = listOf("Transparent", "Black", "White")
        val SUBTITLE_EDGE_TYPE_OPTIONS = listOf("None", "Outline", "Drop Shadow", "Raised", "Depressed")
    }
}
