/*
 * Offers completion suggestions for the config editor from three fixed lists of labels with short
 * details. provideCompletion picks the list for the mode, keeps entries whose label matches the
 * typed prefix in any case, drops repeated labels and sorts the rest. It then publishes the result
 * as keyword items in one batch. The option and command lists are built on first use through
 * CompletionDefsLoader, which calls back into mpvConfOptions and inputConfCommands. The script
 * list is built when the object is initialised. The sort order comes from three comparators
 * chained in the other files of this package.
 */
package live.alist.mpv.ui.editor

import io.github.rosemoe.sora.lang.completion.CompletionItem
import io.github.rosemoe.sora.lang.completion.CompletionItemKind
import io.github.rosemoe.sora.lang.completion.CompletionPublisher
import io.github.rosemoe.sora.lang.completion.SimpleCompletionItem

/** A typed prefix is made of these characters (option names, commands, `mp.` calls). */
internal fun isMpvCompletionChar(c: Char): Boolean = c.isLetterOrDigit() || c == '-' || c == '_' || c == '.'

/**
 * Completion for the config editor: mpv options in mpv.conf, input commands in input.conf, and the
 * `mp` scripting API in scripts. Suggestions that start with the typed prefix come before those
 * that only contain it; shorter labels first, then by name.
 */
object MpvAutoCompleteProvider {
    /**
     * The label is both the text inserted on commit and the key for matching, removing repeats and
     * sorting; the detail is only the text shown beside it.
     */
    data class CompletionDef(val label: String, val detail: String)

    /**
     * Cached on first access, because each call to mpvConfOptions or inputConfCommands builds a
     * new list.
     */
    private val options: List<CompletionDef> by lazy { CompletionDefsLoader(0)() }
    private val commands: List<CompletionDef> by lazy { CompletionDefsLoader(1)() }

    /**
     * Builds a new list of label-to-detail pairs on each call; callers in this object read the
     * cached field instead.
     */
    fun mpvConfOptions(): List<CompletionDef> = listOf(
        "hwdec" to "Hardware decoding API", "vo" to "Video output", "gpu-api" to "Graphics API",
        "profile" to "Apply a profile", "scale" to "Upscaling filter", "dscale" to "Downscaling filter",
        "deband" to "Debanding filter", "interpolation" to "Frame interpolation", "video-sync" to "Video sync mode",
        "tone-mapping" to "HDR tone mapping", "keep-open" to "Keep the last frame at the end",
        "save-position-on-quit" to "Resume position", "volume" to "Start volume", "volume-max" to "Volume limit",
        "alang" to "Audio languages", "slang" to "Subtitle languages", "sub-auto" to "Load external subtitles",
        "sub-font" to "Subtitle font", "sub-font-size" to "Subtitle size", "sub-color" to "Subtitle colour",
        "sub-border-size" to "Subtitle border", "sub-ass-override" to "Override ASS styles",
        "sub-scale-by-window" to "Scale subtitles by window", "audio-pitch-correction" to "Pitch correction",
        "cache" to "Network cache", "demuxer-max-bytes" to "Cache size", "demuxer-readahead-secs" to "Read-ahead",
        "screenshot-format" to "Screenshot format", "screenshot-directory" to "Screenshot folder",
        "loop-file" to "Loop the file", "speed" to "Playback speed", "osd-level" to "OSD level",
    ).map { (label, detail) -> CompletionDef(label, detail) }

    fun inputConfCommands(): List<CompletionDef> = listOf(
        "seek" to "Seek by or to a time", "cycle" to "Cycle a property", "cycle-values" to "Cycle through values",
        "set" to "Set a property", "add" to "Add to a property", "multiply" to "Multiply a property",
        "show-text" to "Show text on the OSD", "show-progress" to "Show the progress bar",
        "screenshot" to "Take a screenshot", "playlist-next" to "Next file", "playlist-prev" to "Previous file",
        "frame-step" to "Next frame", "frame-back-step" to "Previous frame", "ab-loop" to "Set the A-B loop",
        "sub-seek" to "Seek to a subtitle line", "sub-step" to "Shift subtitle timing", "script-binding" to "Run a script binding",
        "script-message" to "Send a script message", "stop" to "Stop playback", "quit" to "Quit",
        "quit-watch-later" to "Quit and remember the position",
    ).map { (label, detail) -> CompletionDef(label, detail) }

    /**
     * Every entry gets the same detail text, so only the label tells script suggestions apart.
     */
    private val scriptApi: List<CompletionDef> = listOf(
        "mp.command", "mp.commandv", "mp.command_native", "mp.get_property", "mp.get_property_number",
        "mp.get_property_bool", "mp.get_property_native", "mp.set_property", "mp.set_property_number",
        "mp.set_property_bool", "mp.observe_property", "mp.register_event", "mp.register_script_message",
        "mp.add_key_binding", "mp.add_forced_key_binding", "mp.remove_key_binding", "mp.osd_message",
        "mp.add_timeout", "mp.add_periodic_timer", "mp.get_time", "mp.msg.info", "mp.msg.warn", "mp.msg.error",
        "mp.utils.read_file", "mp.utils.join_path",
    ).map { CompletionDef(it, "mpv scripting") }

    /** 0 exact, 1 prefix, 2 contained, 3 no match. */
    fun matchRank(def: CompletionDef, query: String): Int = when {
        // The checks must stay in this order, since an exact match also starts with and contains
        // the query; for query "vo", "vo" gets 0 and "volume" gets 1.
        def.label.equals(query, ignoreCase = true) -> 0
        def.label.startsWith(query, ignoreCase = true) -> 1
        def.label.contains(query, ignoreCase = true) -> 2
        else -> 3
    }

    /**
     * Returns the label as Any? so CompletionDefLabel can serve as the key selector for
     * distinctBy.
     */
    fun labelOf(def: CompletionDef): Any? = def.label

    fun provideCompletion(prefix: String, mode: MpvCompletionMode, publisher: CompletionPublisher) {
        // An empty prefix publishes nothing, since every label starts with the empty string and
        // would match.
        if (prefix.isEmpty()) return
        val defs = when (mode) {
            MpvCompletionMode.MPV_CONF -> options
            MpvCompletionMode.INPUT_CONF -> commands
            MpvCompletionMode.SCRIPT -> scriptApi
        }
        // Comparators apply innermost first: rank, then label length, then lowercased label. For
        // prefix "sub" every option match ranks 1, giving sub-auto and sub-font (8 chars,
        // alphabetical), then sub-color, sub-font-size, sub-border-size, sub-ass-override and
        // sub-scale-by-window.
        val comparator = ThenByLowercaseLabelComparator(ThenByLabelLengthComparator(ByMatchRankComparator(prefix)))
        // Rank 3 means no match and is filtered out; distinctBy keeps the first entry for each
        // label. prefix.length is passed as the item's prefix length, so the typed text is what
        // the label replaces on commit.
        val items: List<CompletionItem> = defs
            .filter { matchRank(it, prefix) < 3 }
            .distinctBy(CompletionDefLabel())
            .sortedWith(comparator)
            .map { SimpleCompletionItem(it.label, it.detail, prefix.length, it.label).kind(CompletionItemKind.Keyword) }
        // All items go to the publisher in one call, already in their final order.
        publisher.addItems(items)
    }
}
