package remix.myplayer.util.ext

import live.alist.mpv.musicml.ui.screens.MemoryManagementScreenKt

// classId 0 invokes the function and returns Unit; other classIds hand it to the memory management screen.
internal class ScrollbarCallbackLambda(
    private val classId: Int,
    private val function: () -> Any,
) : Function0<Any> {
    override fun invoke(): Any =
        when (classId) {
            // The function's result is discarded, so this branch always yields Unit.
            0 -> {
                function.invoke()
                Unit
            }
            else -> MemoryManagementScreenKt.invokeCallback(function)
        }
}
