/*
 * Holds two unrelated composable bodies behind one four-argument function type, and both use the
 * navigator and scope fields. The ArtistInfoViewModel constructor sets classId 1 and stores two
 * actions, a State and the model in the untyped fields. The ConnectionViewModel constructor sets
 * classId 0 and stores the model, context, image loader and a MutableState there instead. invoke
 * casts the untyped fields back according to classId, so each field's meaning depends only on
 * which constructor built the instance.
 */
package live.alist.mpv.musicml.ui.screens

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import coil3.ImageLoader
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.router.Navigator
import live.alist.mpv.musicml.viewmodel.ArtistInfoViewModel
import live.alist.mpv.musicml.viewmodel.ConnectionViewModel

/**
 * Shared four-argument lambda used by the connection and artist info screens.
 * The untyped fields hold different values depending on the constructor used.
 */
class ConnectionScreenLambda31 : (Any?, Any?, Any?, Any?) -> Any? {
    val classId: Int
    /**
     * Holds the ConnectionViewModel for classId 0 and the first action for classId 1. The other
     * untyped fields switch meaning in the same way.
     */
    val modelOrAction: Any?
    val contextOrState: Any?
    val navigator: Navigator
    val scope: CoroutineScope
    val loaderOrModel: Any?
    val stateOrAction: Any?

    constructor(
        action: Function0<*>,
        state: State<*>,
        navigator: Navigator,
        scope: CoroutineScope,
        model: ArtistInfoViewModel,
        secondAction: Function0<*>,
    ) {
        // classId 1 makes invoke handle the call as an indexed lazy list item for the artist
        // screen.
        this.classId = 1
        this.modelOrAction = action
        this.contextOrState = state
        this.navigator = navigator
        this.scope = scope
        this.loaderOrModel = model
        this.stateOrAction = secondAction
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (classId) {
            0 -> {
                // These casts rely on classId 0 being set only by the ConnectionViewModel
                // constructor, which stores the matching types in these fields.
                val model = modelOrAction as ConnectionViewModel
                val context = contextOrState as Context
                val loader = loaderOrModel as ImageLoader
                val state = stateOrAction as MutableState<*>
                val contentScope = p1 as AnimatedContentScope
                // The second argument must be a ScreenType, and it goes to screenTypeContent
                // together with the content scope.
                val type = p2 as ScreenType
                val composer = p3 as Composer
                val intValue = p4 as Int
                screenTypeContent(model, scope, context, loader, navigator, state, contentScope, type, composer, intValue)
            }
            else -> {
                val action = modelOrAction as Function0<*>
                val state = contextOrState as State<*>
                val model = loaderOrModel as ArtistInfoViewModel
                val secondAction = stateOrAction as Function0<*>
                val itemScope = p1 as LazyItemScope
                // In this branch the second argument is the item index as an Int, not a ScreenType
                // as in branch 0.
                val index = p2 as Int
                val composer = p3 as Composer
                val intValue = p4 as Int
                artistIndexedItem(action, state, navigator, scope, model, secondAction, itemScope, index, composer, intValue)
            }
        }
    }

    constructor(
        model: ConnectionViewModel,
        scope: CoroutineScope,
        context: Context,
        loader: ImageLoader,
        navigator: Navigator,
        state: MutableState<*>,
    ) {
        // classId 0 routes invoke to screenTypeContent.
        this.classId = 0
        this.modelOrAction = model
        this.scope = scope
        this.contextOrState = context
        this.loaderOrModel = loader
        this.navigator = navigator
        this.stateOrAction = state
    }
}
