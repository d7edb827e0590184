/*
 * A single Function0 class that stands for two different zero-argument callbacks, holding the same
 * four captured values for both. The public constructor used to build it fixes classId. invoke
 * reads classId to forward the captured values either to a FolderListScreen function or to a
 * PlaylistDetailScreen function, and returns whatever that function returns.
 */
package live.alist.mpv.ui.browser.folderlist

import androidx.compose.runtime.MutableState
import live.alist.mpv.ui.browser.playlist.PlaylistDetailScreen
import live.alist.mpv.ui.browser.selection.SelectionManager

// One class serves several lambdas; the constructor used sets classId, which picks the body.
public class FolderListScreenExternalSyntheticLambda47 private constructor(
    val classId: Int,
    val firstState: MutableState<*>,
    val selectionManager: SelectionManager<*, *>,
    val secondState: MutableState<*>,
    val thirdState: MutableState<*>
) : Function0<Any?> {
    public constructor(
        firstState: MutableState<*>,
        selectionManager: SelectionManager<*, *>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>
    ) : this(0, firstState, selectionManager, secondState, thirdState)

    /**
     * The two public overloads differ only in where the SelectionManager sits in the parameter
     * list, and that position alone decides classId, here 1. Both pass the values to the private
     * constructor in the same slots.
     */
    public constructor(
        selectionManager: SelectionManager<*, *>,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>
    ) : this(1, firstState, selectionManager, secondState, thirdState)

    public override fun invoke(): Any? {
        return if (classId != 0) {
            PlaylistDetailScreen.`$r8$lambda$oQw2J1Z62wRGFFJGgDe0dSCpXqU`(
                firstState,
                selectionManager,
                secondState,
                thirdState
            )
        } else {
            FolderListScreen.`$r8$lambda$Bckbje0IIEAgAGeHDrSlLzVB0L4`(firstState, selectionManager, secondState, thirdState)
        }
    }
}
