/*
 * Wraps one of two ImagePreloader calls as a function from one untyped argument to a Deferred, so
 * a caller that holds only this function can start a preload in the given scope on the IO
 * dispatcher. The kind, fixed at construction, picks which call is made.
 */
package com.welsavo.app.ui.screens.dashboard.home

import android.content.Context
import coil3.ImageLoader
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

// Kind 0 takes a Pair of item id and item for the landscape preload, any other kind an item id.
class ImagePreloadTaskStarter(
        private val scope: CoroutineScope,
        private val mediaRepository: MediaRepository,
        private val imageLoader: ImageLoader,
        private val context: Context,
        private val kind: Int
) : (Any?) -> Deferred<Unit> {
    override fun invoke(argument: Any?): Deferred<Unit> =
            when (kind) {
                0 -> {
                    // A wrong argument shape throws ClassCastException from invoke itself, before
                    // any coroutine is started.
                    val pair = argument as Pair<*, *>
                    val itemId = pair.first as String
                    val item = pair.second as BaseItemDto
                    // The Deferred completes once the URL has been resolved and the request
                    // enqueued, not when the image has finished loading.
                    scope.async(Dispatchers.IO) {
                        ImagePreloader.preloadMyMediaLandscapeItem(
                                itemId, mediaRepository, item, imageLoader, context)
                    }
                }
                else -> {
                    val itemId = argument as String
                    scope.async(Dispatchers.IO) {
                        ImagePreloader.preloadCriticalImage(itemId, mediaRepository, imageLoader, context)
                    }
                }
            }
}
