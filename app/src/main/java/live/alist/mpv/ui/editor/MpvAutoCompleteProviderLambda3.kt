package live.alist.mpv.ui.editor

// Dispatches on classId to one of two provider initializers.
class MpvAutoCompleteProviderLambda3(private val classId: Int) : Function0<Any?> {
    /**
     * Only classId 0 runs initializerFirst. Every other value runs initializerSecond.
     */
    override fun invoke(): Any? = when (classId) {
        0 -> MpvAutoCompleteProvider.initializerFirst()
        else -> MpvAutoCompleteProvider.initializerSecond()
    }
}
