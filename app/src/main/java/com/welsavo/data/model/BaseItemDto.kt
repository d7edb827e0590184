package com.welsavo.data.model

import com.google.gson.annotations.SerializedName

/** An item of the media server: a library, folder, movie, series, season or episode. */
data class BaseItemDto(
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("SortName")
    val sortName: String? = null,
    @SerializedName("Type")
    val type: String? = null,
    @SerializedName("CollectionType")
    val collectionType: String? = null,
    @SerializedName("IsFolder")
    val isFolder: Boolean? = null,
    @SerializedName("ImageTags")
    val imageTags: Map<String, String>? = null,
    @SerializedName("BackdropImageTags")
    val backdropImageTags: List<String>? = null,
    @SerializedName("Overview")
    val overview: String? = null,
    @SerializedName("ProductionYear")
    val productionYear: Int? = null,
    @SerializedName("PremiereDate")
    val premiereDate: String? = null,
    @SerializedName("OfficialRating")
    val officialRating: String? = null,
    @SerializedName("CommunityRating")
    val communityRating: Double? = null,
    @SerializedName("Genres")
    val genres: List<String>? = null,
    @SerializedName("RunTimeTicks")
    val runTimeTicks: Long? = null,
    @SerializedName("SeriesId")
    val seriesId: String? = null,
    @SerializedName("SeriesName")
    val seriesName: String? = null,
    @SerializedName("SeasonId")
    val seasonId: String? = null,
    @SerializedName("IndexNumber")
    val indexNumber: Int? = null,
    @SerializedName("ParentIndexNumber")
    val parentIndexNumber: Int? = null,
    @SerializedName("People")
    val people: List<BaseItemPerson>? = null,
    @SerializedName("UserData")
    val userData: UserItemDataDto? = null,
    @SerializedName("Taglines")
    val taglines: List<String>? = null,
    @SerializedName("MediaStreams")
    val mediaStreams: List<MediaStream>? = null,
    @SerializedName("SeriesPrimaryImageTag")
    val seriesPrimaryImageTag: String? = null,
    @SerializedName("ParentLogoImageTag")
    val parentLogoImageTag: String? = null
) {
    /**
     * The tag of the [imageType] image of [requestedItemId]: this item's own, or its series' when
     * the series is asked for (the server sends those tags with the season or episode); null when
     * unknown.
     */
    fun imageTagFor(imageType: String, requestedItemId: String? = id): String? = when (requestedItemId) {
        id -> if (imageType == "Backdrop") backdropImageTags?.firstOrNull() else imageTags?.get(imageType)
        seriesId -> when (imageType) {
            "Primary" -> seriesPrimaryImageTag
            "Logo" -> parentLogoImageTag
            else -> null
        }
        else -> null
    }
}

/** The signed-in user's state of an item: progress, played, favourite. */
data class UserItemDataDto(
    @SerializedName("PlaybackPositionTicks")
    val playbackPositionTicks: Long? = null,
    @SerializedName("PlayedPercentage")
    val playedPercentage: Double? = null,
    @SerializedName("Played")
    val played: Boolean? = null,
    @SerializedName("IsFavorite")
    val isFavorite: Boolean? = null
)

/** A page of items as the server lists them. */
data class BaseItemDtoQueryResult(
    @SerializedName("Items")
    val items: List<BaseItemDto>? = null,
    @SerializedName("TotalRecordCount")
    val totalRecordCount: Int? = null
)
