package live.alist.mpv.ui.editor

// Dispatches on classId to one of two query-bound provider lambdas.
class MpvAutoCompleteProviderLambda1(
    private val query: String,
    private val classId: Int,
) : Function1<MpvAutoCompleteProvider.CompletionDef, Any?> {
    /**
     * Any classId other than 0 selects queryLambdaSecond. Both branches receive the same captured
     * query.
     */
    override fun invoke(def: MpvAutoCompleteProvider.CompletionDef): Any? = when (classId) {
        0 -> MpvAutoCompleteProvider.queryLambdaFirst(query, def)
        else -> MpvAutoCompleteProvider.queryLambdaSecond(query, def)
    }
}
