/*
 * Composable body that keeps up to nine captured values in untyped slots. Each public constructor
 * fixes `$id` and stores its arguments. On invoke the values are cast back and passed, with the
 * Composer and changed value received, to the matching composable. Both the `$changed` captured at
 * construction and the one passed to invoke are forwarded. Because the primary constructor is
 * private, id 0 comes only from the seven-callback constructor and id 1 only from the show-details
 * one.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.runtime.Composer
import kotlinx.collections.immutable.ImmutableList
import live.alist.mpv.repository.wyzie.WyzieEpisode
import live.alist.mpv.repository.wyzie.WyzieSeason
import live.alist.mpv.repository.wyzie.WyzieTvShowDetails
import live.alist.mpv.ui.player.controls.components.sheets.onlineSubtitleSearchSheetLambda

// One composable lambda class shared by two screens; `$id` selects which body runs.
class DownloadScreenLambda31 private constructor(
    private val `$id`: Int,
    private val `$flag`: Boolean,
    private val `$flag0`: Boolean,
    private val `$callback2`: Any?,
    private val `$value3`: Any?,
    private val `$value4`: Any?,
    private val `$callback5`: Any?,
    private val `$value6`: Any?,
    private val `$value7`: Any?,
    private val `$callback8`: Any?,
    private val `$changed`: Int,
) : Function2<Any?, Any?, Any?> {

    constructor(
        `$flag`: Boolean,
        `$flag0`: Boolean,
        `$callback1`: Function0<Unit>,
        `$callback2`: Function0<Unit>,
        `$callback3`: Function0<Unit>,
        `$callback4`: Function0<Unit>,
        `$callback5`: Function0<Unit>,
        `$callback6`: Function0<Unit>,
        `$callback7`: Function0<Unit>,
        `$changed`: Int,
    ) : this(0, `$flag`, `$flag0`, `$callback1`, `$callback2`, `$callback3`, `$callback4`, `$callback5`, `$callback6`, `$callback7`, `$changed`)

    /**
     * Slots shift here: isLoadingSeasons goes to `$flag`, isLoadingEpisodes to `$flag0` and
     * onBackClick to `$callback2`, while details through onEpisodeSelect fill `$value3` to
     * `$callback8` in order.
     */
    constructor(
        `$details`: WyzieTvShowDetails,
        `$isLoadingSeasons`: Boolean,
        `$season`: WyzieSeason?,
        `$onSeasonChange`: Function1<WyzieSeason, Unit>,
        `$isLoadingEpisodes`: Boolean,
        `$episodes`: ImmutableList<WyzieEpisode>,
        `$episode`: WyzieEpisode?,
        `$onEpisodeSelect`: Function1<WyzieEpisode, Unit>,
        `$onBackClick`: Function0<Unit>,
        `$changed`: Int,
    ) : this(1, `$isLoadingSeasons`, `$isLoadingEpisodes`, `$onBackClick`, `$details`, `$season`, `$onSeasonChange`, `$episodes`, `$episode`, `$onEpisodeSelect`, `$changed`)

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = p2 as Int
        return when (`$id`) {
            // Slots `$callback2` to `$callback8` hold callback1 to callback7 in order, so the
            // seven callbacks arrive in their constructor order.
            0 -> downloadScreenComposable31(`$flag`, `$flag0`, `$callback2` as Function0<Unit>, `$value3` as Function0<Unit>, `$value4` as Function0<Unit>, `$callback5` as Function0<Unit>, `$value6` as Function0<Unit>, `$value7` as Function0<Unit>, `$callback8` as Function0<Unit>, `$changed`, composer, changed)
            else -> {
                val details = `$value3` as WyzieTvShowDetails
                val season = `$value4` as WyzieSeason?
                val onSeasonChange = `$callback5` as Function1<WyzieSeason, Unit>
                val episodes = `$value6` as ImmutableList<WyzieEpisode>
                val episode = `$value7` as WyzieEpisode?
                val onEpisodeSelect = `$callback8` as Function1<WyzieEpisode, Unit>
                // Arguments return to constructor order: details, isLoadingSeasons, season,
                // onSeasonChange, isLoadingEpisodes, episodes, episode and onEpisodeSelect, then
                // onBackClick read from `$callback2`.
                onlineSubtitleSearchSheetLambda(details, `$flag`, season, onSeasonChange, `$flag0`, episodes, episode, onEpisodeSelect, `$callback2` as Function0<Unit>, `$changed`, composer, changed)
            }
        }
    }
}
