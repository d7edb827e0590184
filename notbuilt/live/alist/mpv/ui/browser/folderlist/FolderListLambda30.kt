package live.alist.mpv.ui.browser.folderlist

// Forwards a text value (class_id 0) or a toggle state to the callback.
class FolderListLambda30(onDismiss: Function1<*, *>, i: Int) : Function1<Any?, Any?> {
    val class_id: Int = i
    val onDismiss: Function1<*, *> = onDismiss

    override fun invoke(obj: Any?): Any? {
        return when (this.class_id) {
            // class_id 0 expects a String and any other id a Boolean. A wrong argument type throws
            // ClassCastException.
            0 -> FolderListScreenKt.folderNameInput(obj as String, this.onDismiss)
            else -> {
                val booleanValue = obj as Boolean
                FolderListScreenKt.folderToggle(this.onDismiss, booleanValue)
            }
        }
    }
}
