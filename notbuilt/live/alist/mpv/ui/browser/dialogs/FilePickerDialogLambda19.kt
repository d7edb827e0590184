/*
 * Packages a storage volume shortcut entry as a Compose-callable object: the context, volume,
 * label, click callback, modifier and two Int flags. It forwards all of them to one of three
 * volume entry restart functions.
 */
package live.alist.mpv.ui.browser.dialogs

import android.content.Context
import android.os.storage.StorageVolume
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class FilePickerDialogLambda19(
    val context: Context, val volume: StorageVolume, val label: String,
    val onClick: () -> Unit, val modifier: Modifier,
    val `$changed`: Int, val `$default`: Int, val classId: Int) : Function2<Composer?, Int, kotlin.Unit> {

    /**
     * classId 0 picks the plain entry, 1 picks the danmaku entry, and any other value picks the
     * folder picker entry; each receives the arguments in the same order.
     */
    override operator fun invoke(composer: Composer?, intValue: Int): Unit {
        // classId selects which dialog's lambda this instance stands for
        return when (classId) {
            0 -> storageVolumeEntryRestart(
                this.context, this.volume, this.label, this.onClick,
                this.modifier, this.`$changed`, this.`$default`, composer, intValue
            )
            1 -> danmakuStorageVolumeEntryRestart(
                this.context, this.volume, this.label, this.onClick,
                this.modifier, this.`$changed`, this.`$default`, composer, intValue
            )
            else -> folderPickerStorageVolumeEntryRestart(
                this.context, this.volume, this.label, this.onClick,
                this.modifier, this.`$changed`, this.`$default`, composer, intValue
            )
        }
    }
}
