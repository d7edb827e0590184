package live.alist.mpv.ui.player

/**
 * Dispatches by classId: 0 runs lambda0, and any other id runs lambda1.
 */
internal class PlayerViewModelCallback(
    private val model: PlayerViewModel,
    private val classId: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (classId) {
        0 -> PlayerViewModel.lambda0(model)
        else -> PlayerViewModel.lambda1(model)
    }
}
