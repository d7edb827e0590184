/*
 * Two-argument composable callback that keeps a FolderListScreen and an int. On each call it
 * forwards them, with the incoming composer and int, to one of two FolderListScreen functions: id
 * 0 picks the first and any other id the second.
 */
package live.alist.mpv.ui.browser.folderlist

import androidx.compose.runtime.Composer

// The class id picks which composable lambda body runs for the captured screen and value.
class `FolderListScreen$$ExternalSyntheticLambda16`(
    folderListScreen: FolderListScreen,
    i: Int,
    i2: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Comes from the last constructor argument i2; the argument named i becomes f$1 instead.
     */
    @JvmField val `$r8$classId`: Int = i2
    @JvmField val `f$0`: FolderListScreen = folderListScreen
    @JvmField val `f$1`: Int = i

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        val i = `$r8$classId`
        val i2 = `f$1`
        val folderListScreen = `f$0`
        val composer = obj as Composer
        val intValue = obj2 as Int
        return when (i) {
            0 -> FolderListScreen.`$r8$lambda$XAm2EOrBl5bQWb9C8BKy3L9YkWY`(folderListScreen, i2, composer, intValue)
            else -> FolderListScreen.`$r8$lambda$DH11F0onwBDtkmw1KyodSiwIIu0`(folderListScreen, i2, composer, intValue)
        }
    }
}
