package live.alist.mpv.ui.browser.folderlist

// One class serves several lambdas; classId picks which body runs.
public class FolderListScreenExternalSyntheticLambda44(
    val viewModel: FolderListViewModel,
    val classId: Int
) : Function0<Any?> {
    public override fun invoke(): Any? {
        // Any classId other than 0 runs the first body; only 0 selects the second.
        return if (classId != 0) {
             FolderListScreen.`$r8$lambda$3ZDY5n8JmGzDFvnrNODYZWqrTwo`(viewModel)
        } else {
             FolderListScreen.`$r8$lambda$QwVQ9rECk56SkzucrS7tgOj8qfE`(viewModel)
        }
    }
}
