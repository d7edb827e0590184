package remix.myplayer.data.prefs

import android.content.Context
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import remix.myplayer.data.model.misc.Library

/** The music player's general settings. */
class SettingPrefs(context: Context) : AbstractPref(context, "setting") {
    var checkMigration16600 by boolean(false)
    var checkMigration20500 by boolean(false)
    var checkMigration21100 by boolean(false)

    var songSortOrder by string(Library(0).sortOrders.first())
    var albumSortOrder by string(Library(1).sortOrders.first())
    var artistSortOrder by string(Library(2).sortOrders.first())
    var genreSortOrder by string(Library(3).sortOrders.first())
    var playlistSortOrder by string(Library(4).sortOrders.first())

    /** The library tabs, in order, as JSON of a `List<Library>`. */
    var libraryJson by string(Json.encodeToString(ListSerializer(Library.serializer()), Library.default))
}
