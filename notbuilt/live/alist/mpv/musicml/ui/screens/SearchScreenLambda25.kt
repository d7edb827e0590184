/*
 * Packs four captured values and a selector behind one four-argument composable function, so item
 * and scene lambdas from several screens share a single class. invoke receives the scope, the item
 * (a Boolean, a Scene or an index), the composer and the changed flags. It casts the four slots to
 * what the chosen branch expects and calls that branch's body. Selector 1 has logic of its own: it
 * builds a lifecycle owner and composition locals for a navigation scene before composing that
 * scene's content. A value stored under the wrong selector fails with ClassCastException when
 * invoke runs.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation3.scene.LocalCurrentScene
import androidx.navigation3.scene.LocalEntriesToExcludeFromCurrentScene
import androidx.navigation3.scene.Scene
import androidx.navigation3.ui.AnimatedSceneKey
import androidx.navigation3.ui.LocalNavAnimatedContentScope
import androidx.paging.compose.LazyPagingItems
import com.pelmezo.FilesInAppUtil
import io.ktor.http.`URLParserKt$$ExternalSyntheticLambda0`
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Ref
import kotlinx.collections.immutable.ImmutableList
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.ui.components.snackBarPlayerPage
import live.alist.mpv.musicml.viewmodel.AlbumInfoViewModel
import live.alist.mpv.musicml.viewmodel.MainViewModel
import live.alist.mpv.musicml.viewmodel.SearchViewModel
import live.alist.mpv.ui.browser.playlist.playlistGridItem
import live.alist.mpv.ui.browser.selection.SelectionManager
import live.alist.mpv.ui.player.controls.components.sheets.subtitleSearchResultItem

/**
 * Scoped composable content shared by several screens; [classId] selects which body runs.
 */
class ScopedComposableContent(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val classId: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Takes the two states before the other captures and stores them as second and third, while
     * first and fourth keep their slots; branches 0, 2 and 3 read them that way.
     */
    constructor(classId: Int, state: State<*>, state1: State<*>, first: Any?, fourth: Any?) :
        this(first, state, state1, fourth, classId)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, item: Any?, composer: Any?, changed: Any?): Any? {
        when (classId) {
            // Selector 0: item must be a Boolean and scope an AnimatedContentScope; the changed
            // flags pass through unchanged.
            0 -> return searchAnimatedContent(
                first as SearchViewModel,
                second as State<*>,
                third as State<*>,
                fourth as MutableState<*>,
                scope as AnimatedContentScope,
                item as Boolean,
                composer as Composer,
                changed as Int
            )
            1 -> {
                val transition = first as Transition<*>
                val list = second as SnapshotStateList<*>
                val ref = third as Ref.ObjectRef<AnimatedContentScope>
                val map = fourth as Map<Any?, Any?>
                var contentScope: Any? = scope as AnimatedContentScope
                val scene = item as Scene<*>
                val sceneComposer = composer as Composer
                // The scene is resumed only once its transition has settled and nothing is pending
                val owner = FilesInAppUtil.rememberLifecycleOwner(
                    if (transition.currentState == transition.targetState && list.isEmpty()) {
                        Lifecycle.State.RESUMED
                    } else {
                        Lifecycle.State.STARTED
                    },
                    sceneComposer,
                    2
                )
                // The scene body needs the concrete GapComposer for its remembered slot and for
                // the lambda wrapper, so any other Composer implementation fails this cast.
                val gapComposer = sceneComposer as GapComposer
                val remembered = gapComposer.rememberedValue()
                // The first composition stores the incoming scope; later recompositions reuse that
                // stored scope and ignore the one passed in, so the scene keeps the scope it
                // started with.
                if (remembered == Composer.Empty) {
                    gapComposer.updateRememberedValue(contentScope)
                } else {
                    contentScope = remembered
                }
                // Publishes the chosen scope through ref, so any code holding the same ObjectRef
                // reads this scope.
                ref.element = contentScope as AnimatedContentScope
                val lifecycleOwnerValue = LocalLifecycleOwner provides owner
                // Guard for an unset ref, which reports the failure the way an uninitialised
                // lateinit property would.
                val element = ref.element
                    ?: throw UninitializedPropertyAccessException(
                        "lateinit property animatedContentScope has not been initialized"
                    )
                // Provides the lifecycle owner, the animated scope, the current scene and that
                // scene's excluded entries to the scene content. getValue throws
                // NoSuchElementException when the map has no entry for this scene's key.
                Updater.CompositionLocalProvider(
                    arrayOf(
                        lifecycleOwnerValue,
                        LocalNavAnimatedContentScope provides element,
                        LocalCurrentScene provides scene,
                        LocalEntriesToExcludeFromCurrentScene provides map.getValue(AnimatedSceneKey(scene))
                    ),
                    rememberComposableLambda(
                        -1734941436,
                        `URLParserKt$$ExternalSyntheticLambda0`(scene, 3),
                        gapComposer
                    ),
                    gapComposer,
                    56
                )
                // This branch ignores the changed flags and returns Unit after composing.
                return Unit
            }
            // Selector 2: item is the pager page index, and the view model is read from fourth but
            // passed as the second argument.
            2 -> return snackBarPlayerPage(
                first as MusicController,
                fourth as MainViewModel,
                second as State<*>,
                third as State<*>,
                scope as PagerScope,
                item as Int,
                composer as Composer,
                changed as Int
            )
            // Selector 3: item is the list index into the paging items held in fourth.
            3 -> return albumInfoListItem(
                first as AlbumInfoViewModel,
                fourth as LazyPagingItems<*>,
                second as State<*>,
                third as State<*>,
                scope as LazyItemScope,
                item as Int,
                composer as Composer,
                changed as Int
            )
            // Selector 4: item is the grid index; the final else branch serves subtitle search
            // results with the same index convention.
            4 -> return playlistGridItem(
                first as List<*>,
                second as SelectionManager<*, *>,
                third as Function1<*, *>,
                fourth as Function1<*, *>,
                scope as LazyGridItemScope,
                item as Int,
                composer as Composer,
                changed as Int
            )
            else -> return subtitleSearchResultItem(
                first as ImmutableList<*>,
                second as Function1<*, *>,
                third as SoftwareKeyboardController?,
                fourth as MutableState<*>,
                scope as LazyItemScope,
                item as Int,
                composer as Composer,
                changed as Int
            )
        }
    }
}
