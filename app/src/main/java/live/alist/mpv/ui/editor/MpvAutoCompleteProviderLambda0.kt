package live.alist.mpv.ui.editor

/**
 * Wraps MpvAutoCompleteProvider.completionDefLambda as a Function1 value taking one CompletionDef.
 */
class MpvAutoCompleteProviderLambda0 : Function1<MpvAutoCompleteProvider.CompletionDef, Any?> {
    override fun invoke(def: MpvAutoCompleteProvider.CompletionDef): Any? =
        MpvAutoCompleteProvider.completionDefLambda(def)
}
