package live.alist.mpv.domain.danmu.dandanplay.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The answer of the dandanplay episode search (/api/v2/search/episodes). */
@Serializable
class DandanplaySearchEpisodeResponse(
    @SerialName("hasMore") val hasMore: Boolean = false,
    @SerialName("animes") val animes: List<SearchAnimeEpisodes> = emptyList(),
    @SerialName("errorCode") val errorCode: Int = 0,
    @SerialName("success") val success: Boolean = true,
    @SerialName("errorMessage") val errorMessage: String? = null,
)

/** One work found by the search, with its matching episodes. */
@Serializable
class SearchAnimeEpisodes(
    @SerialName("animeId") val animeId: Int,
    @SerialName("animeTitle") val animeTitle: String,
    @SerialName("type") val type: String = "",
    @SerialName("typeDescription") val typeDescription: String = "",
    @SerialName("episodes") val episodes: List<SearchEpisodeDetails> = emptyList(),
)

/** One episode of a work; its id names its comment list. */
@Serializable
class SearchEpisodeDetails(
    @SerialName("episodeId") val episodeId: Int,
    @SerialName("episodeTitle") val episodeTitle: String,
)
