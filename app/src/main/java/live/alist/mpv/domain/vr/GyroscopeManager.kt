/*
 * Turns the device's rotation-vector sensor into yaw, pitch and roll in degrees, measured relative
 * to a stored zero orientation. start registers this object as the sensor listener and clears
 * calibration, so the first reading that arrives becomes the zero; resetView moves the zero to the
 * latest reading. Each reading is converted through a rotation matrix to angles, offset by the
 * zero, wrapped into ±180 degrees, scaled by sensitivity and passed to onOrientationChanged. stop
 * unregisters the listener, and a later start recalibrates.
 */
package live.alist.mpv.domain.vr

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.Log

class GyroscopeManager(private val context: Context) : SensorEventListener {
    companion object {
        private const val TAG = "GyroscopeManager"
    }
    
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * Null on devices without a rotation vector sensor; isAvailable and start check this before
     * any registration.
     */
    private val rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
    
    private var isActive = false
    private var isCalibrated = false
    
    /**
     * Zero orientation, set by calibrate or resetView and subtracted from every reading; it keeps
     * its old value across stop and start until the next calibration replaces it.
     */
    private var zeroYaw = 0f
    private var zeroPitch = 0f
    private var zeroRoll = 0f
    
    private val rotationMatrix = FloatArray(9)
    private val orientation = FloatArray(3)
    
    var yaw: Float = 0f
        private set
    var pitch: Float = 0f
        private set
    var roll: Float = 0f
        private set
        
    /**
     * Multiplies the already wrapped angles, so with a value above 1 the reported angles can go
     * beyond ±180 degrees.
     */
    var sensitivity: Float = 1.0f

    
    var onOrientationChanged: ((Float, Float, Float) -> Unit)? = null

    fun isAvailable(): Boolean = rotationSensor != null

    fun start(): Boolean {
        if (!isAvailable()) {
            Log.w(TAG, "Rotation vector sensor not available")
            return false
        }
        
        if (isActive) {
            Log.d(TAG, "Gyroscope already active")
            return true
        }
        
        val success = sensorManager.registerListener(
            this,
            rotationSensor,
            SensorManager.SENSOR_DELAY_GAME
        )
        
        if (success) {
            isActive = true
            // Forces the next reading to become the new zero, so a resetView done before that
            // reading arrives is overwritten.
            isCalibrated = false
            Log.d(TAG, "Gyroscope started")
        } else {
            Log.e(TAG, "Failed to register sensor listener")
        }
        
        return success
    }

    fun stop() {
        if (!isActive) return
        
        sensorManager.unregisterListener(this)
        isActive = false
        isCalibrated = false
        Log.d(TAG, "Gyroscope stopped")
    }

    fun resetView() {
        if (!isActive) return
        zeroYaw = yaw
        zeroPitch = pitch
        zeroRoll = roll
        Log.d(TAG, "View reset - Zero: yaw=$zeroYaw, pitch=$zeroPitch, roll=$zeroRoll")
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null || event.sensor.type != Sensor.TYPE_ROTATION_VECTOR) return
        
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
        SensorManager.getOrientation(rotationMatrix, orientation)
        
        // getOrientation fills the array with radians in azimuth, pitch, roll order, which are
        // converted here to degrees as yaw, pitch and roll.
        yaw = Math.toDegrees(orientation[0].toDouble()).toFloat()
        pitch = Math.toDegrees(orientation[1].toDouble()).toFloat()
        roll = Math.toDegrees(orientation[2].toDouble()).toFloat()

        // The first reading after start becomes the zero orientation
        if (!isCalibrated) {
            calibrate()
        }

        
        // Example: zeroYaw 170 and a new yaw of -170 give -340, which wrapAngle turns into 20; at
        // sensitivity 2 the callback receives 40.
        var relativeYaw = yaw - zeroYaw
        var relativePitch = pitch - zeroPitch
        var relativeRoll = roll - zeroRoll

        relativeYaw = wrapAngle(relativeYaw) * sensitivity
        relativePitch = wrapAngle(relativePitch) * sensitivity
        relativeRoll = wrapAngle(relativeRoll) * sensitivity
        
        onOrientationChanged?.invoke(relativeYaw, relativePitch, relativeRoll)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    private fun calibrate() {
        if (isCalibrated) return
        zeroYaw = yaw
        zeroPitch = pitch
        zeroRoll = roll
        isCalibrated = true
        Log.d(TAG, "Calibrated - Zero: yaw=$zeroYaw, pitch=$zeroPitch, roll=$zeroRoll")
    }

    // Normalizes an angle in degrees to the range [-180, 180]
    private fun wrapAngle(angle: Float): Float {
        var a = angle
        while (a > 180f) a -= 360f
        while (a < -180f) a += 360f
        return a
    }

}
