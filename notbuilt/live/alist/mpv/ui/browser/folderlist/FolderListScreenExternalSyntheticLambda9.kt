/*
 * A single Function0 class that stands for six different callbacks, each given the one captured
 * MutableState. invoke maps classId 0 through 4 to five distinct FolderListScreen functions and
 * sends every other value, negatives included, to a sixth, returning that function's result
 * unchanged.
 */
package live.alist.mpv.ui.browser.folderlist

import androidx.compose.runtime.MutableState

// One class serves several lambdas; classId picks which body runs.
public class FolderListScreenExternalSyntheticLambda9(
    val state: MutableState<*>,
    val classId: Int
) : Function0<Any?> {
    public override fun invoke(): Any? {
        when (classId) {
            0 -> {
                return FolderListScreen.`$r8$lambda$pf5KnYxkKwl4g3LJhkCLVdpyssA`(state)
            }
            1 -> {
                return FolderListScreen.`$r8$lambda$bNLSLN0_RwiKA_0pLYnKiAo9I9A`(state)
            }
            2 -> {
                return FolderListScreen.`$r8$lambda$JAi9R263ulj_PMDsvRoL5oMQhiU`(state)
            }
            3 -> {
                return FolderListScreen.`$r8$lambda$ReSod66YHjT_JH70X8RD0E7fK2c`(state)
            }
            4 -> {
                return FolderListScreen.`$r8$lambda$vNtzfX1FR44vRUKmb21Mxh6BdgU`(state)
            }
            else -> {
                return FolderListScreen.`$r8$lambda$zKIuv40OqDrVKGQlINHE6MFb3tE`(state)
            }
        }
    }
}
