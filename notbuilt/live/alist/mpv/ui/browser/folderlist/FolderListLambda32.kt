/*
 * Routes a two-argument call to one of thirty target functions across several screen files, chosen
 * by the integer given at construction. Ids 0 and 4 treat the arguments as a String and a Boolean.
 * Every other id treats them as a Composer and an Int and forwards them to a stored composable
 * body.
 */
package live.alist.mpv.ui.browser.folderlist

import androidx.compose.runtime.Composer
import live.alist.mpv.ui.browser.filesystem.`ComposableSingletons$FileSystemBrowserScreenKt`
import live.alist.mpv.ui.browser.filesystem.FileSystemBrowserScreenKt
import live.alist.mpv.ui.browser.networkstreaming.`ComposableSingletons$AniCliSectionKt`
import live.alist.mpv.ui.browser.networkstreaming.`ComposableSingletons$NetworkBrowserScreenKt`
import live.alist.mpv.ui.browser.networkstreaming.`ComposableSingletons$NetworkFavoritesScreenKt`
import live.alist.mpv.ui.browser.networkstreaming.`ComposableSingletons$NetworkStreamingScreenKt`

// Shared two-argument lambda; class_id selects the body to run.
class FolderListLambda32(i: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Valid ids are 0 to 28 plus a catch-all. Any other value, such as 29 or -3, runs the
     * NetworkStreamingScreenKt lambda1 body.
     */
    val class_id: Int = i

    /**
     * Arguments are cast in each branch, so passing a Composer to id 0 or 4, or a String to any
     * other id, throws ClassCastException.
     */
    override fun invoke(t1: Any?, t2: Any?): Any? {
        return when (this.class_id) {
            // Id 0 forwards a text value and a flag to the folder list's name change handler.
            0 -> FolderListScreenKt.folderNameChange(t1 as String, t2 as Boolean)
            1 -> `ComposableSingletons$FileSystemBrowserScreenKt`.lambda1(t1 as Composer, t2 as Int)
            2 -> `ComposableSingletons$FileSystemBrowserScreenKt`.lambda2(t1 as Composer, t2 as Int)
            3 -> `ComposableSingletons$FileSystemBrowserScreenKt`.lambda3(t1 as Composer, t2 as Int)
            // Same String and Boolean shape as id 0, but sent to the file system browser instead.
            4 -> FileSystemBrowserScreenKt.fileSystemBrowserNameChange(t1 as String, t2 as Boolean)
            // Ids 5 through 16 map in order to lambda1 through lambda12 of the folder list
            // singletons, so id n calls lambda(n minus 4); for example, 9 calls lambda5.
            5 -> `ComposableSingletons$FolderListScreenKt`.lambda1(t1 as Composer, t2 as Int)
            6 -> `ComposableSingletons$FolderListScreenKt`.lambda2(t1 as Composer, t2 as Int)
            7 -> `ComposableSingletons$FolderListScreenKt`.lambda3(t1 as Composer, t2 as Int)
            8 -> `ComposableSingletons$FolderListScreenKt`.lambda4(t1 as Composer, t2 as Int)
            9 -> `ComposableSingletons$FolderListScreenKt`.lambda5(t1 as Composer, t2 as Int)
            10 -> `ComposableSingletons$FolderListScreenKt`.lambda6(t1 as Composer, t2 as Int)
            11 -> `ComposableSingletons$FolderListScreenKt`.lambda7(t1 as Composer, t2 as Int)
            12 -> `ComposableSingletons$FolderListScreenKt`.lambda8(t1 as Composer, t2 as Int)
            13 -> `ComposableSingletons$FolderListScreenKt`.lambda9(t1 as Composer, t2 as Int)
            14 -> `ComposableSingletons$FolderListScreenKt`.lambda10(t1 as Composer, t2 as Int)
            15 -> `ComposableSingletons$FolderListScreenKt`.lambda11(t1 as Composer, t2 as Int)
            16 -> `ComposableSingletons$FolderListScreenKt`.lambda12(t1 as Composer, t2 as Int)
            // Ids 17 to 19 cover the three AniCliSection bodies.
            17 -> `ComposableSingletons$AniCliSectionKt`.lambda1(t1 as Composer, t2 as Int)
            18 -> `ComposableSingletons$AniCliSectionKt`.lambda2(t1 as Composer, t2 as Int)
            19 -> `ComposableSingletons$AniCliSectionKt`.lambda3(t1 as Composer, t2 as Int)
            20 -> `ComposableSingletons$NetworkBrowserScreenKt`.lambda1(t1 as Composer, t2 as Int)
            21 -> `ComposableSingletons$NetworkBrowserScreenKt`.lambda2(t1 as Composer, t2 as Int)
            22 -> `ComposableSingletons$NetworkBrowserScreenKt`.lambda3(t1 as Composer, t2 as Int)
            23 -> `ComposableSingletons$NetworkBrowserScreenKt`.lambda4(t1 as Composer, t2 as Int)
            24 -> `ComposableSingletons$NetworkFavoritesScreenKt`.lambda1(t1 as Composer, t2 as Int)
            25 -> `ComposableSingletons$NetworkFavoritesScreenKt`.lambda2(t1 as Composer, t2 as Int)
            26 -> `ComposableSingletons$NetworkFavoritesScreenKt`.lambda3(t1 as Composer, t2 as Int)
            27 -> `ComposableSingletons$NetworkFavoritesScreenKt`.lambda4(t1 as Composer, t2 as Int)
            28 -> `ComposableSingletons$NetworkFavoritesScreenKt`.lambda5(t1 as Composer, t2 as Int)
            else -> `ComposableSingletons$NetworkStreamingScreenKt`.lambda1(t1 as Composer, t2 as Int)
        }
    }
}
