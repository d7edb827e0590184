package remix.myplayer.helper

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import org.koin.java.KoinJavaComponent
import remix.myplayer.service.MusicServiceRemote
import kotlin.math.sqrt

/**
 * Listens to the accelerometer while the "shake" setting is on; a shake plays the next song. Shakes
 * that follow each other within [DELAY] ms count once (the detector posts itself to [handler]).
 */
class ShakeDetector private constructor() : SensorEventListener, Runnable {
    @JvmField var begin = false
    @JvmField var sensorManager: SensorManager? = null
    @JvmField var sensor: Sensor? = null
    @JvmField val handler = Handler(Looper.getMainLooper())

    fun beginListen() {
        if (begin) return
        val manager = KoinJavaComponent.get<Context>(Context::class.java).getSystemService(SensorManager::class.java) ?: return
        sensorManager = manager
        sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        begin = manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI)
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (!begin) return
        val (x, y, z) = event.values
        if (sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH > THRESHOLD) {
            handler.removeCallbacks(this)
            handler.postDelayed(this, DELAY)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun run() {
        MusicServiceRemote.service?.playNext()
    }

    companion object {
        /** Acceleration, in g, that counts as a shake. */
        private const val THRESHOLD = 2.5f
        private const val DELAY = 300L
        private val detector by lazy { ShakeDetector() }

        @JvmStatic
        fun getInstance(): ShakeDetector = detector
    }
}
