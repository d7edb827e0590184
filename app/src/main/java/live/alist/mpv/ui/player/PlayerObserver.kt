/*
 * Every MPVLib EventObserver callback is passed, with its arguments unchanged, to the
 * PlayerActivity overload of the same shape through runOnUiThread. Property handling, and the view
 * model calls it leads to, therefore run on the main thread. PlayerActivity registers this object
 * in onCreate and removes it in onDestroy.
 */
package live.alist.mpv.ui.player

import `is`.xyz.mpv.MPVLib
import `is`.xyz.mpv.MPVNode

/**
 * Receives mpv's events on mpv's thread and hands them to the activity on the main thread.
 */
class PlayerObserver(private val activity: PlayerActivity) : MPVLib.EventObserver {
    override fun eventProperty(property: String) {
        activity.runOnUiThread { activity.onObserverEvent(property) }
    }

    override fun eventProperty(property: String, value: Long) {
        activity.runOnUiThread { activity.onObserverEvent(property, value) }
    }

    override fun eventProperty(property: String, value: Boolean) {
        activity.runOnUiThread { activity.onObserverEvent(property, value) }
    }

    override fun eventProperty(property: String, value: String) {
        activity.runOnUiThread { activity.onObserverEvent(property, value) }
    }

    override fun eventProperty(property: String, value: Double) {
        activity.runOnUiThread { activity.onObserverEvent(property, value) }
    }

    override fun eventProperty(property: String, value: MPVNode) {
        activity.runOnUiThread { activity.onObserverEvent(property, value) }
    }

    /**
     * Events such as file loaded and shutdown take the same route.
     */
    override fun event(eventId: Int) {
        activity.runOnUiThread { activity.event(eventId) }
    }
}
