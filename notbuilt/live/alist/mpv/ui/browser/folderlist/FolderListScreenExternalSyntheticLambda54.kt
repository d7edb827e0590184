/*
 * A single three-argument function class that stands for three different callbacks sharing the
 * same five captured values: a launcher, a coroutine scope, a context and two states. invoke casts
 * its arguments to a FloatingActionButtonMenuScope, a Composer and an Int. classId then picks the
 * target: 0 a FolderListScreen function, 1 a function from the filesystem browser package, and any
 * other value a RecentlyPlayedScreen function.
 */
package live.alist.mpv.ui.browser.folderlist

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.FloatingActionButtonMenuScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.ui.browser.filesystem.`$r8$lambda$x79ykipjiRj0wzcmenyFxCr4TM4`
import live.alist.mpv.ui.browser.recentlyplayed.RecentlyPlayedScreen

// One class serves several lambdas; classId picks which body runs.
public class FolderListScreenExternalSyntheticLambda54(
    val launcher: ManagedActivityResultLauncher<*, *>,
    val coroutineScope: CoroutineScope,
    val context: Context,
    val firstState: MutableState<*>,
    val secondState: MutableState<*>,
    val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {
    public override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        return when (classId) {
            // These casts throw at call time if the caller passes arguments of other types.
            0 -> FolderListScreen.`$r8$lambda$Gzflsemk6C8I1eUGVGW0fnLdQ8Y`(launcher, coroutineScope, context, firstState, secondState, p0 as FloatingActionButtonMenuScope, p1 as Composer, p2 as Int)
            1 -> `$r8$lambda$x79ykipjiRj0wzcmenyFxCr4TM4`(launcher, coroutineScope, context, firstState, secondState, p0 as FloatingActionButtonMenuScope, p1 as Composer, p2 as Int)
            else -> RecentlyPlayedScreen.`$r8$lambda$pooH2gAkRcHoZWilUE9v7nHQSZI`(launcher, coroutineScope, context, firstState, secondState, p0 as FloatingActionButtonMenuScope, p1 as Composer, p2 as Int)
        }
    }
}
