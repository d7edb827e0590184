/*
 * Stops the network streaming proxy when the lifecycle it observes is destroyed. Every other
 * lifecycle callback is empty, so starting, pausing or stopping the owner leaves the proxy
 * running.
 */
package live.alist.mpv.ui.browser.networkstreaming.proxy

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 监听 Activity 生命周期，在 onDestroy 时停止代理服务器
 */
class ProxyLifecycleObserver : DefaultLifecycleObserver {

    companion object {
        private const val TAG = "ProxyLifecycleObserver"
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Goes through the proxy's static stop entry point, so this observer needs no reference to
        // a particular proxy object.
        NetworkStreamingProxy.stopInstance()
    }
}
