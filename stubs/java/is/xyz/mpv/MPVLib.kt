// Stand-in for is.xyz.mpv.MPVLib, the JNI wrapper of the native mpv library (libmpv), which cannot
// be built here. It decodes nothing and draws nothing: it keeps the player's state from the
// commands and properties it is given (loadfile sets the path and title, the duration comes from
// the platform's MediaMetadataRetriever, seek moves time-pos, a clock advances time-pos at `speed`
// while not paused, sub-add / audio-add add external tracks to track-list, sid / aid select them)
// load-script runs no script but adds its path to the `scripts` list)
// and tells observers of each change, as the native library does from its event thread.
package `is`.xyz.mpv

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import java.io.File
import java.util.Timer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.fixedRateTimer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Keeps mpv's state as plain values in one map; put and remove feed the typed StateFlow views and
 * the observer callbacks, and a 200 ms timer advances time-pos. Unlike libmpv, which delivers
 * events on its own event thread, this stub calls observers synchronously on whichever thread
 * changed the value, including the timer thread.
 */
object MPVLib {
    interface EventObserver {
        fun eventProperty(property: String)
        fun eventProperty(property: String, value: Long)
        fun eventProperty(property: String, value: Boolean)
        fun eventProperty(property: String, value: String)
        fun eventProperty(property: String, value: Double)
        fun eventProperty(property: String, value: MPVNode)
        fun event(eventId: Int)
    }

    object MpvFormat {
        const val MPV_FORMAT_NONE = 0
        const val MPV_FORMAT_STRING = 1
        const val MPV_FORMAT_FLAG = 3
        const val MPV_FORMAT_INT64 = 4
        const val MPV_FORMAT_DOUBLE = 5
        const val MPV_FORMAT_NODE = 6
    }

    object MpvEvent {
        const val MPV_EVENT_SHUTDOWN = 1
        const val MPV_EVENT_START_FILE = 6
        const val MPV_EVENT_END_FILE = 7
        const val MPV_EVENT_FILE_LOADED = 8
        const val MPV_EVENT_PLAYBACK_RESTART = 21
    }

    /** Typed views of the properties as state flows (null while unset or not convertible). */
    class PropertyMap<T>(private val convert: (Any?) -> T?) {
        private val flows = ConcurrentHashMap<String, MutableStateFlow<T?>>()

        operator fun get(name: String): StateFlow<T?> =
            flows.getOrPut(name) { MutableStateFlow(convert(values[name])) }

        internal fun update(name: String, value: Any?) {
            flows[name]?.value = convert(value)
        }

        internal fun clear() = flows.values.forEach { it.value = null }
    }

    val propBoolean = PropertyMap { asBoolean(it) }
    val propInt = PropertyMap { asDouble(it)?.toInt() }
    val propDouble = PropertyMap { asDouble(it) }
    val propFloat = PropertyMap { asDouble(it)?.toFloat() }
    val propString = PropertyMap { asString(it) }
    val propNode = PropertyMap { it as? MPVNode }
    private val maps = listOf(propBoolean, propInt, propDouble, propFloat, propString, propNode)

    private val values = ConcurrentHashMap<String, Any>()
    private val observed = ConcurrentHashMap<String, Int>()
    private val observers = CopyOnWriteArrayList<EventObserver>()
    private val tracks = CopyOnWriteArrayList<MutableMap<String, Any?>>()
    private var appContext: Context? = null
    private var clock: Timer? = null
    private var lastTick = 0L

    fun create(context: Context) {
        appContext = context.applicationContext
    }

    fun init() {
        put("pause", false)
        put("speed", 1.0)
        put("volume", 100L)
        put("volume-max", 130L)
        put("sub-delay", 0.0)
        put("audio-delay", 0.0)
        put("video-zoom", 0.0)
        put("hwdec-current", "no")
        lastTick = System.nanoTime()
        clock = fixedRateTimer("mpv-clock", daemon = true, period = 200L) { tick() }
    }

    fun destroy() {
        clock?.cancel()
        clock = null
        observers.forEach { it.event(MpvEvent.MPV_EVENT_SHUTDOWN) }
        values.clear()
        tracks.clear()
        observed.clear()
        maps.forEach { it.clear() }
    }

    fun addObserver(observer: EventObserver) {
        observers.add(observer)
    }

    fun removeObserver(observer: EventObserver) {
        observers.remove(observer)
    }

    /**
     * Unlike libmpv, which reports a property's current value right after it is observed, this
     * stub sends nothing until the value next changes.
     */
    fun observeProperty(property: String, format: Int) {
        observed[property] = format
    }

    /**
     * Every option is accepted with 0 returned and only stored, so it reads back as a property of
     * the same name; libmpv checks options and returns a negative error code for unknown names or
     * bad values.
     */
    fun setOptionString(name: String, value: String): Int {
        values[name] = value
        return 0
    }

    fun command(vararg args: String) {
        when (args.firstOrNull()) {
            "loadfile" -> loadFile(args[1])
            "seek" -> seek(args[1].toDouble(), args.getOrElse(2) { "relative" })
            "set" -> setPropertyString(args[1], args[2])
            "cycle" -> if (args[1] == "pause") setPropertyBoolean("pause", getPropertyBoolean("pause") != true)
            "add" -> setPropertyDouble(args[1], (getPropertyDouble(args[1]) ?: 0.0) + (args.getOrNull(2)?.toDouble() ?: 1.0))
            "sub-add" -> addTrack("sub", args[1], args.getOrElse(2) { "select" }, args.getOrNull(3))
            "audio-add" -> addTrack("audio", args[1], args.getOrElse(2) { "select" }, args.getOrNull(3))
            "sub-remove" -> removeTrack("sub", args.getOrNull(1)?.toIntOrNull() ?: getPropertyInt("sid"))
            "audio-remove" -> removeTrack("audio", args.getOrNull(1)?.toIntOrNull() ?: getPropertyInt("aid"))
            "load-script" -> if (File(args[1]).isFile) setPropertyString("scripts", listOfNotNull(getPropertyString("scripts")?.ifEmpty { null }, args[1]).joinToString(","))
            "stop" -> unload()
            "frame-step", "frame-back-step" -> frameStep(if (args[0] == "frame-step") 1 else -1)
            "screenshot-to-file" -> throw UnsupportedOperationException("no frames are rendered without the native mpv library")
            else -> Unit // keypress, script-message, vf/af and the like: no scripts or filters run here
        }
    }

    fun getPropertyInt(property: String): Int? = asDouble(values[property])?.toInt()

    fun getPropertyDouble(property: String): Double? = asDouble(values[property])

    fun getPropertyFloat(property: String): Float? = asDouble(values[property])?.toFloat()

    fun getPropertyBoolean(property: String): Boolean? = asBoolean(values[property])

    fun getPropertyString(property: String): String? = asString(values[property])

    fun getPropertyNode(property: String): MPVNode? = values[property] as? MPVNode

    fun setPropertyInt(property: String, value: Int) = setProperty(property, value.toLong())

    fun setPropertyDouble(property: String, value: Double) = setProperty(property, value)

    fun setPropertyFloat(property: String, value: Float) = setProperty(property, value.toDouble())

    fun setPropertyBoolean(property: String, value: Boolean) = setProperty(property, value)

    fun setPropertyString(property: String, value: String) = setProperty(property, value)

    private fun setProperty(property: String, value: Any) {
        when (property) {
            "time-pos" -> asDouble(value)?.let { seek(it, "absolute") }
            "sid", "aid", "secondary-sid" -> selectTrack(property, value)
            "pause" -> {
                tick()
                put("pause", asBoolean(value) ?: false)
            }
            "speed" -> {
                tick()
                put("speed", asDouble(value) ?: 1.0)
            }
            // Nothing decodes here: the decoder asked for is the one reported in use.
            "hwdec" -> {
                put("hwdec", value)
                put("hwdec-current", value)
            }
            else -> put(property, value)
        }
    }

    private fun loadFile(path: String) {
        unload()
        val uri = Uri.parse(path)
        val filePath = if (uri.scheme == "file") uri.path ?: path else path
        val name = File(uri.path ?: path).name.ifEmpty { path }
        put("path", path)
        put("filename", name)
        put("media-title", values["force-media-title"]?.toString()?.takeIf { it.isNotEmpty() } ?: name)
        observers.forEach { it.event(MpvEvent.MPV_EVENT_START_FILE) }
        var hasVideo = true
        var hasAudio = true
        // Local files only: reading a stream's metadata would block the caller on the network.
        if (uri.scheme == null || uri.scheme == "file" || uri.scheme == "content") runCatching {
            val retriever = MediaMetadataRetriever()
            try {
                if (uri.scheme == null || uri.scheme == "file") retriever.setDataSource(filePath)
                else retriever.setDataSource(appContext, uri)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()?.let {
                    put("duration", it / 1000.0)
                }
                val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toLongOrNull()
                val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toLongOrNull()
                if (width != null && height != null && height > 0) {
                    put("video-params/w", width)
                    put("video-params/h", height)
                    put("width", width)
                    put("height", height)
                    put("video-params/aspect", width.toDouble() / height)
                }
                val frameCount = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT)?.toLongOrNull()
                val seconds = getPropertyDouble("duration")
                if (frameCount != null && seconds != null && seconds > 0) put("container-fps", frameCount / seconds)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO)?.let { hasVideo = it == "yes" }
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO)?.let { hasAudio = it == "yes" }
            } finally {
                retriever.release()
            }
        }
        // Only one video and one audio track are listed, each with id 1, and no embedded
        // subtitles, whereas mpv lists every stream the file holds.
        if (hasVideo) tracks.add(track(1, "video", null, null, true))
        if (hasAudio) tracks.add(track(1, "audio", null, null, true))
        put("vid", if (hasVideo) 1L else "no")
        put("aid", if (hasAudio) 1L else "no")
        put("sid", "no")
        put("secondary-sid", "no")
        publishTracks()
        put("playlist-count", 1L)
        put("playlist-pos", 0L)
        put("eof-reached", false)
        val start = asDouble(values["start"]) ?: 0.0
        // start is read only as plain seconds: a percentage gives null and starts at 0, and a
        // negative time from the end is clamped to 0, where mpv accepts both forms.
        put("time-pos", start.coerceIn(0.0, getPropertyDouble("duration") ?: start))
        lastTick = System.nanoTime()
        observers.forEach { it.event(MpvEvent.MPV_EVENT_FILE_LOADED) }
        observers.forEach { it.event(MpvEvent.MPV_EVENT_PLAYBACK_RESTART) }
    }

    private fun unload() {
        if (values["path"] == null) return
        tick()
        tracks.clear()
        listOf(
            "path", "filename", "media-title", "duration", "time-pos", "time-remaining", "percent-pos", "track-list",
            "container-fps", "estimated-frame-number", "estimated-frame-count",
            "video-params/w", "video-params/h", "video-params/aspect", "width", "height",
        )
            .forEach { remove(it) }
        observers.forEach { it.event(MpvEvent.MPV_EVENT_END_FILE) }
    }

    private fun seek(amount: Double, flags: String) {
        if (values["path"] == null) return
        tick()
        val duration = getPropertyDouble("duration")
        val current = getPropertyDouble("time-pos") ?: 0.0
        val target = when {
            flags.startsWith("absolute-percent") -> (duration ?: 0.0) * amount / 100.0
            flags.startsWith("absolute") -> amount
            else -> current + amount
        }
        put("time-pos", target.coerceIn(0.0, duration ?: Double.MAX_VALUE))
        put("eof-reached", false)
        observers.forEach { it.event(MpvEvent.MPV_EVENT_PLAYBACK_RESTART) }
    }

    /** Pauses and moves one frame (1 / container-fps); without a known frame rate it only pauses. */
    private fun frameStep(direction: Int) {
        setProperty("pause", true)
        val fps = getPropertyDouble("container-fps") ?: return
        seek(direction / fps, "relative")
    }

    /** Moves time-pos by the wall time since the last tick times speed, while a file plays. */
    @Synchronized
    private fun tick() {
        val now = System.nanoTime()
        val elapsed = (now - lastTick) / 1e9
        lastTick = now
        val position = getPropertyDouble("time-pos") ?: return
        if (getPropertyBoolean("pause") == true || getPropertyBoolean("eof-reached") == true) return
        val duration = getPropertyDouble("duration")
        var next = position + elapsed * (getPropertyDouble("speed") ?: 1.0)
        // An A-B loop jumps back to A on reaching B.
        val loopA = getPropertyDouble("ab-loop-a")
        val loopB = getPropertyDouble("ab-loop-b")
        if (loopA != null && loopB != null && loopB > loopA && position < loopB && next >= loopB) next = loopA
        // Reaching the end only holds time-pos at duration and sets eof-reached; no END_FILE event
        // is sent and the file stays loaded, whereas mpv with keep-open off ends the file.
        if (duration != null && next >= duration) {
            next = duration
            put("eof-reached", true)
        }
        put("time-pos", next)
    }

    private fun addTrack(type: String, path: String, flag: String, title: String?) {
        if (flag == "cached") {
            tracks.firstOrNull { it["type"] == type && it["external-filename"] == path }?.let { existing ->
                selectTrack(if (type == "sub") "sid" else "aid", existing["id"] as Long)
                return
            }
        }
        val id = (tracks.filter { it["type"] == type }.maxOfOrNull { it["id"] as Long } ?: 0L) + 1
        val name = title ?: File(Uri.parse(path).path ?: path).name
        tracks.add(track(id, type, name, path, false))
        publishTracks()
        if (flag == "select" || flag == "cached" || (flag == "auto" && type == "sub" && getPropertyInt("sid") == null)) {
            selectTrack(if (type == "sub") "sid" else "aid", id)
        }
    }

    private fun removeTrack(type: String, id: Int?) {
        if (id == null) return
        tracks.removeAll { it["type"] == type && (it["id"] as Long).toInt() == id && it["external"] == true }
        publishTracks()
        val property = if (type == "sub") "sid" else "aid"
        if (getPropertyInt(property) == id) put(property, "no")
    }

    private fun selectTrack(property: String, value: Any) {
        val type = if (property == "aid") "audio" else "sub"
        val id = asDouble(value)?.toLong()?.takeIf { id -> tracks.any { it["type"] == type && it["id"] == id } }
        put(property, id ?: "no")
        val selected = setOfNotNull(getPropertyInt(if (type == "sub") "sid" else "aid"), if (type == "sub") getPropertyInt("secondary-sid") else null)
        tracks.filter { it["type"] == type }.forEach { it["selected"] = (it["id"] as Long).toInt() in selected }
        publishTracks()
    }

    private fun track(id: Long, type: String, title: String?, externalFile: String?, selected: Boolean) =
        mutableMapOf<String, Any?>(
            "id" to id,
            "type" to type,
            "title" to title,
            "external" to (externalFile != null),
            "external-filename" to externalFile,
            "selected" to selected,
        )

    private fun publishTracks() {
        // Entries carry only id, type, title, external, external-filename and selected, with null
        // fields dropped; mpv's track-list also gives fields such as codec and lang.
        put("track-list", MPVNode(tracks.map { track -> track.filterValues { it != null } }))
        put("track-list/count", tracks.size.toLong())
    }

    private fun remove(name: String) {
        values.remove(name)
        maps.forEach { it.update(name, null) }
        if (observed.containsKey(name)) observers.forEach { it.eventProperty(name) }
    }

    private fun put(name: String, value: Any) {
        val old = values.put(name, value)
        maps.forEach { it.update(name, value) }
        if (name == "time-pos" || name == "duration") {
            val duration = asDouble(values["duration"])
            val position = asDouble(values["time-pos"])
            if (duration != null && position != null) {
                values["time-remaining"] = duration - position
                values["percent-pos"] = if (duration > 0) position * 100 / duration else 0.0
                maps.forEach { it.update("time-remaining", values["time-remaining"]); it.update("percent-pos", values["percent-pos"]) }
            }
            asDouble(values["container-fps"])?.let { fps ->
                if (position != null) put("estimated-frame-number", Math.round(position * fps))
                if (duration != null) put("estimated-frame-count", Math.round(duration * fps))
            }
        }
        if (old == value || !observed.containsKey(name)) return
        observers.forEach { observer ->
            when (observed[name]) {
                MpvFormat.MPV_FORMAT_FLAG -> asBoolean(value)?.let { observer.eventProperty(name, it) }
                MpvFormat.MPV_FORMAT_INT64 -> asDouble(value)?.let { observer.eventProperty(name, it.toLong()) }
                    ?: observer.eventProperty(name)
                MpvFormat.MPV_FORMAT_DOUBLE -> asDouble(value)?.let { observer.eventProperty(name, it) }
                    ?: observer.eventProperty(name)
                MpvFormat.MPV_FORMAT_STRING -> observer.eventProperty(name, asString(value) ?: "")
                MpvFormat.MPV_FORMAT_NODE -> (value as? MPVNode)?.let { observer.eventProperty(name, it) }
                else -> observer.eventProperty(name)
            }
        }
    }

    private fun asBoolean(value: Any?): Boolean? = when (value) {
        is Boolean -> value
        "yes" -> true
        "no" -> false
        is Number -> value.toDouble() != 0.0
        else -> null
    }

    private fun asDouble(value: Any?): Double? = when (value) {
        is Number -> value.toDouble()
        is String -> value.toDoubleOrNull()
        else -> null
    }

    private fun asString(value: Any?): String? = when (value) {
        null -> null
        is Boolean -> if (value) "yes" else "no"
        is Double -> if (value == Math.floor(value)) value.toLong().toString() else "%.6f".format(java.util.Locale.ROOT, value)
        is MPVNode -> value.toJson()
        else -> value.toString()
    }
}
