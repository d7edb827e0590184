package remix.myplayer.lyric

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

/** The lifecycle of a ComposeView living outside any activity (the desktop lyric's window). */
class ComposeLifecycleOwner : SavedStateRegistryOwner {
    private val registry = LifecycleRegistry(this)
    private val controller = SavedStateRegistryController.create(this).apply { performRestore(null) }

    override val lifecycle: Lifecycle get() = registry
    override val savedStateRegistry: SavedStateRegistry get() = controller.savedStateRegistry

    /** The state the lifecycle moves to by [updateLifecycleState]. */
    var maxLifecycleState = Lifecycle.State.INITIALIZED

    fun updateLifecycleState() {
        registry.currentState = maxLifecycleState
    }
}
