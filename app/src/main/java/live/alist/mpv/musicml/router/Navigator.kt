package live.alist.mpv.musicml.router

/**
 * Mutates a NavigationState for navigation requests and tells registered listeners the resulting
 * destination. navigate switches to a stack when the route is one of the stack keys, otherwise
 * pushes the route onto the current stack. goBack pops the current stack, but when that stack is
 * down to its root it switches back to the start route instead; on the start stack's root this
 * leaves the state unchanged and still notifies. Listeners are iterated over a copy so one may add
 * or remove listeners while being notified, and goBack throws if the selected route has no stack.
 */
class Navigator(val state: NavigationState) {

    val onDestinationChangedListeners = mutableListOf<OnDestinationChangedListener>()

    fun addOnDestinationChangedListener(listener: OnDestinationChangedListener) {
        onDestinationChangedListeners.add(listener)
    }

    fun goBack() {
        val stack = state.backStacks[state.topLevelRoute]
        if (stack != null) {
            val currentRoute = if (stack.last() == state.topLevelRoute) {
                state.startRoute.also { state.topLevelRoute = it }
            } else {
                stack.removeLastOrNull()
                stack.last()
            }
            onDestinationChangedListeners.toList().forEach {
                it.onDestinationChanged(this, currentRoute)
            }
        } else {
            error("Stack for ${state.topLevelRoute} not found")
        }
    }

    fun navigate(route: RouterConstants) {
        // If this is a top level route, switch to that stack
        if (route in state.backStacks.keys) {
            state.topLevelRoute = route
        } else {
            // Or else, add this route to current top level stack
            state.backStacks[state.topLevelRoute]?.add(route)
        }
        onDestinationChangedListeners.toList().forEach {
            it.onDestinationChanged(this, route)
        }
    }

    fun removeOnDestinationChangedListener(listener: OnDestinationChangedListener) {
        onDestinationChangedListeners.remove(listener)
    }
}
