package remix.myplayer.helper

import android.content.Context
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import androidx.annotation.StringRes
import live.alist.mpv.R
import org.koin.java.KoinJavaComponent
import remix.myplayer.data.prefs.SettingPrefs

/**
 * The equalizer and bass boost attached to the player's audio session. Band levels (millibels),
 * the bass strength and the switch are kept in the settings and applied again on each [init].
 */
object EQHelper {
    /** A preset: a level in dB for each of five bands, low to high. */
    enum class EQPreset(@StringRes val nameRes: Int, val levels: IntArray) {
        NORMAL(R.string.eq_preset_normal, intArrayOf(0, 0, 0, 0, 0)),
        BASS(R.string.eq_preset_bass, intArrayOf(6, 4, 0, 0, 0)),
        VOCAL(R.string.eq_preset_vocal, intArrayOf(-2, 0, 4, 3, 0)),
        TREBLE(R.string.eq_preset_treble, intArrayOf(0, 0, 0, 4, 6)),
    }

    val presets = EQPreset.entries

    var equalizer: Equalizer? = null
        private set
    private var bassBoost: BassBoost? = null
    private var attachedSession: Int? = null

    fun getSettingPrefs(): SettingPrefs = KoinJavaComponent.get(SettingPrefs::class.java)

    private val sp get() = getSettingPrefs().sp

    var enable: Boolean
        get() = sp.getBoolean("eq_enable", false)
        set(value) {
            sp.edit().putBoolean("eq_enable", value).apply()
            equalizer?.enabled = value
            bassBoost?.enabled = value
        }

    val bandNumber: Short get() = equalizer?.numberOfBands ?: 0
    val minLevel: Short get() = equalizer?.bandLevelRange?.get(0) ?: 0
    val maxLevel: Short get() = equalizer?.bandLevelRange?.get(1) ?: 0

    /** Attaches the effects to [sessionId]; [restore] applies the saved levels. False if it fails. */
    fun init(context: Context, sessionId: Int, restore: Boolean): Boolean = try {
        if (equalizer == null || attachedSession != sessionId) {
            release()
            equalizer = Equalizer(0, sessionId)
            bassBoost = runCatching { BassBoost(0, sessionId) }.getOrNull()
            attachedSession = sessionId
        }
        if (restore) {
            for (i in 0 until bandNumber) equalizer?.setBandLevel(i.toShort(), getBandLevel(i).toShort())
            bassBoost?.setStrength(getBassBoostStrength())
            equalizer?.enabled = enable
            bassBoost?.enabled = enable
        }
        true
    } catch (e: Exception) {
        release()
        false
    }

    fun getBandLevel(band: Int): Int = sp.getInt("eq_band_$band", 0)

    fun setBandLevel(band: Int, level: Int) {
        sp.edit().putInt("eq_band_$band", level).apply()
        equalizer?.setBandLevel(band.toShort(), level.toShort())
    }

    fun getBassBoostStrength(): Short = sp.getInt("eq_bass_strength", 0).toShort()

    fun setBassBoostStrength(strength: Short) {
        sp.edit().putInt("eq_bass_strength", strength.toInt()).apply()
        bassBoost?.setStrength(strength)
    }

    fun release() {
        equalizer?.release()
        bassBoost?.release()
        equalizer = null
        bassBoost = null
    }
}
