package live.alist.mpv.ui.preferences

// Callback bound to one script language; variant selects the action.
class ScriptLanguageAction(
    val callback: Function1<*, *>,
    val language: CustomButtonScriptLanguage,
    val variant: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        // Only variant 0 picks the first action; every other value, including negatives, runs the
        // second.
        return when (variant) {
            0 -> firstScriptLanguageAction(callback, language)
            else -> secondScriptLanguageAction(callback, language)
        }
    }
}
