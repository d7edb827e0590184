package live.alist.mpv.preferences

import android.content.Context
import live.alist.mpv.preferences.preference.AndroidPreferenceStore
import live.alist.mpv.preferences.preference.getEnum

/**
 * Sorting and display of the local library (folders, videos, file browser).
 */
class BrowserPreferences(context: Context) {
    private val preferenceStore = AndroidPreferenceStore(context)

    val folderSortType = preferenceStore.getEnum("folder_sort_type", FolderSortType.Title)

    val folderSortOrder = preferenceStore.getEnum("folder_sort_order", SortOrder.Ascending)

    val videoSortType = preferenceStore.getEnum("video_sort_type", VideoSortType.Title)

    val videoSortOrder = preferenceStore.getEnum("video_sort_order", SortOrder.Ascending)

    /** Show each video's size under its name. */
    val showSizeChip = preferenceStore.getBoolean("show_size_chip", true)

    /** Network browser: folders/files order, list or grid, and the grid's column counts. */
    val networkItemOrder = preferenceStore.getEnum("network_item_order", NetworkItemOrder.FoldersFirst)

    val networkLayoutMode = preferenceStore.getEnum("network_layout_mode", MediaLayoutMode.LIST)

    val networkFolderGridColumns = preferenceStore.getObject("network_folder_grid_columns", 3, { it.toString() }, { it.toInt() })

    val networkVideoGridColumns = preferenceStore.getObject("network_video_grid_columns", 2, { it.toString() }, { it.toInt() })
}
