package live.alist.mpv.ui.editor

/**
 * Wraps MpvAutoCompleteProvider.labelOf as a Function1 value taking one CompletionDef.
 */
class CompletionDefLabel : Function1<MpvAutoCompleteProvider.CompletionDef, Any?> {
    override fun invoke(def: MpvAutoCompleteProvider.CompletionDef): Any? =
        MpvAutoCompleteProvider.labelOf(def)
}
