package live.alist.mpv.ui.preferences

// Callback wrapping a single-argument handler; variant selects the action.
class ButtonListAction(val callback: Function1<*, *>, val variant: Int) : () -> Any? {

    override fun invoke(): Any? {
        // Values other than 0 and 1, including negatives, all run the third action.
        return when (variant) {
            0 -> firstButtonListAction(callback)
            1 -> secondButtonListAction(callback)
            else -> thirdButtonListAction(callback)
        }
    }
}
