/*
 * Carries one library model through navigation as a route with five nullable slots. `of` fills
 * exactly one slot, chosen by the model's runtime type, and `model` reads back the first non-null
 * slot. ModelRouteType turns each slot's value into JSON for both the route string and the Bundle,
 * and back again, with null allowed. Its companion holds one instance per slot type.
 */
package remix.myplayer.ui.nav

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import remix.myplayer.data.db.room.entity.PlayList
import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.data.model.audio.Album
import remix.myplayer.data.model.audio.Artist
import remix.myplayer.data.model.audio.Folder
import remix.myplayer.data.model.audio.Genre

/** Route of the detail screen of one album, artist, genre, play list or folder. */
@Serializable
data class DetailScreenRoute(
    val album: Album? = null,
    val artist: Artist? = null,
    val genre: Genre? = null,
    val playList: PlayList? = null,
    val folder: Folder? = null,
) {
    /**
     * Checks the slots in the order album, artist, genre, playList, folder, so if more than one is
     * set the earlier one wins. With all five null, the `!!` on folder throws.
     */
    val model: APlayerModel
        get() = album ?: artist ?: genre ?: playList ?: folder!!

    companion object {
        /**
         * Any other APlayerModel subtype fails with an IllegalStateException from error().
         */
        fun of(model: APlayerModel): DetailScreenRoute = when (model) {
            is Album -> DetailScreenRoute(album = model)
            is Artist -> DetailScreenRoute(artist = model)
            is Genre -> DetailScreenRoute(genre = model)
            is PlayList -> DetailScreenRoute(playList = model)
            is Folder -> DetailScreenRoute(folder = model)
            else -> error("No detail screen for $model")
        }
    }
}

/** A nav argument holding a model as JSON. */
class ModelRouteType<T : Any>(private val serializer: KSerializer<T>) : NavType<T?>(isNullableAllowed = true) {
    /**
     * A missing key gives null without parsing anything.
     */
    override fun get(bundle: Bundle, key: String): T? = bundle.getString(key)?.let { parseValue(it) }

    override fun put(bundle: Bundle, key: String, value: T?) {
        // A null value is still written, as the JSON literal null, because the nullable serializer
        // is used.
        bundle.putString(key, Json.encodeToString(serializer.nullable, value))
    }

    override fun parseValue(value: String): T? = Json.decodeFromString(serializer.nullable, value)

    /**
     * The JSON is escaped with Uri.encode so its quotes, braces and slashes can sit inside a route
     * string.
     */
    override fun serializeAsValue(value: T?): String = Uri.encode(Json.encodeToString(serializer.nullable, value))

    companion object {
        val album = ModelRouteType(Album.serializer())
        val artist = ModelRouteType(Artist.serializer())
        val genre = ModelRouteType(Genre.serializer())
        val playList = ModelRouteType(PlayList.serializer())
        val folder = ModelRouteType(Folder.serializer())
    }
}
