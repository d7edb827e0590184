package live.alist.mpv.musicml.api.client.custom

/**
 * HTTP client of the user's custom lyrics and cover APIs (settings customLrcSingleApi and
 * customCoverApi).
 */
class CustomMediaApiClient
