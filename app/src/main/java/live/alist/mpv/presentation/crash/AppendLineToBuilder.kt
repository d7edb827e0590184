package live.alist.mpv.presentation.crash

/**
 * Appends the received string to the receiver StringBuilder with a newline appended as well.
 */
internal class AppendLineToBuilder(private val receiver: StringBuilder) : Function1<String, Unit> {
    override fun invoke(it: String) {
        // Always appends '\n' instead of the platform line separator.
        receiver.append(it).append('\n')
    }
}
