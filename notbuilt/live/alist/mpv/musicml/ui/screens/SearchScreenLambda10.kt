/*
 * Adapts two different composable calls to a single two-argument function. Each secondary
 * constructor packs its arguments into eight generic slots plus a selector, and invoke casts them
 * back and calls the matching body. Selector 0 renders search results from three lists, a
 * callback, three zero-argument actions and a music controller. Selector 1 renders series detail
 * content from padding, a group, a repository, a map and four callbacks. Arguments must go in
 * through the typed constructors, because invoke casts each slot to the type that constructor
 * stored and throws ClassCastException on a mismatch.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import com.welsavo.app.ui.screens.dashboard.settings.OfflineSeriesGroup
import com.welsavo.app.ui.screens.dashboard.settings.SeriesDetailContent
import com.welsavo.data.repository.MediaRepository
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import live.alist.mpv.musicml.common.music.MusicController

/**
 * Composable content lambda shared by two call sites; [classId] selects which body runs.
 */
class SearchComposableContent private constructor(
    private val classId: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Function1<*, *>,
    private val fifth: Any?,
    private val sixth: Function<*>,
    private val seventh: Function<*>,
    private val eighth: Any?,
    private val flags: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Series detail variant, selector 1: function is stored in fourth and map in fifth, so invoke
     * reads them back in that swapped order.
     */
    constructor(
        values: PaddingValues,
        group: OfflineSeriesGroup,
        repository: MediaRepository,
        map: Map<*, *>,
        function: Function1<*, *>,
        function1: Function1<*, *>,
        function2: Function1<*, *>,
        function3: Function1<*, *>,
        i: Int
    ) : this(1, values, group, repository, function, map, function1, function2, function3, i)

    /**
     * Search results variant, selector 0: arguments keep their order, with the controller in
     * eighth and i kept as flags.
     */
    constructor(
        list: List<*>,
        list1: List<*>,
        list2: List<*>,
        function: Function1<*, *>,
        function1: Function0<*>,
        function2: Function0<*>,
        function3: Function0<*>,
        controller: MusicController,
        i: Int
    ) : this(0, list, list1, list2, function, function1, function2, function3, controller, i)

    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (classId) {
            0 -> {
                return searchResultsContent(
                    first as List<*>,
                    second as List<*>,
                    third as List<*>,
                    fourth,
                    fifth as Function0<*>,
                    sixth as Function0<*>,
                    seventh as Function0<*>,
                    eighth as MusicController,
                    flags,
                    composer as Composer,
                    changed as Int
                )
            }
            else -> {
                // This branch ignores the caller's changed value and passes the stored flags with
                // their lowest bit set, so a stored 4 becomes 5.
                val updateChangedFlags = Updater.updateChangedFlags(flags or 1)
                SeriesDetailContent(
                    first as PaddingValues,
                    second as OfflineSeriesGroup,
                    third as MediaRepository,
                    fifth as Map<*, *>,
                    fourth,
                    sixth as Function1<*, *>,
                    seventh as Function1<*, *>,
                    eighth as Function1<*, *>,
                    composer as Composer,
                    updateChangedFlags
                )
                // Series detail yields nothing, so Unit is returned explicitly to satisfy the Any?
                // result.
                return Unit
            }
        }
    }
}
