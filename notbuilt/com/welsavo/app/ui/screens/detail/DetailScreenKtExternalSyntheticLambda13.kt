/*
 * Invoking it casts the argument to a LazyListScope and registers one entry per captured item
 * through scope.items, passing a key function, a contentType function and a composable item body.
 * Each branch builds the key from a selector, the list and a number of its own, and builds the
 * body from items, repository and onItemClick. Every branch wraps the body with the same
 * composableLambdaInstance key and returns Unit. The branches differ only in the selector and the
 * numbers passed.
 */
package com.welsavo.app.ui.screens.detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.`Latch$await$2$2`
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.work.`Data$$ExternalSyntheticLambda0`

import com.welsavo.app.ui.components.common.CastSectionItemsDefault4
import com.welsavo.app.util.image.ImageLoaderKtExternalSyntheticLambda2
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository

import remix.myplayer.ui.screen.EQScreenItemsDefault3

// Adds the captured items to a lazy list; [variant] picks the key selector and item content.
class DetailScreenKtExternalSyntheticLambda13(
    val items: List<BaseItemDto>,
    val repository: MediaRepository,
    val onItemClick: (String) -> Unit,
    val variant: Int,
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        val scope = input as LazyListScope
        when (variant) {
            0 -> {
                // The selector returns the item id, or name and type joined by a hyphen when id is
                // null, so an id-less item named Pilot of type Episode gets the key Pilot-Episode.
                // Lazy list keys must be unique, and the fallback meets this only while id-less
                // items differ in name or type.
                val keySelector = DetailScreenKtExternalSyntheticLambda18(23)
                val size = items.size
                val key = `Latch$await$2$2`(keySelector, items, 20)
                val contentType = EQScreenItemsDefault3(items, 20)
                val itemContent = CastSectionItemsDefault4(items, repository, onItemClick, 5)
                val content = composableLambdaInstance(802480018, true, itemContent)
                scope.items(size, key, contentType, content)
                return Unit
            }
            1 -> {
                val keySelector = `Data$$ExternalSyntheticLambda0`(23)
                val size = items.size
                val key = `Latch$await$2$2`(keySelector, items, 8)
                val contentType = EQScreenItemsDefault3(items, 2)
                val itemContent = CastSectionItemsDefault4(items, repository, onItemClick, 0)
                val content = composableLambdaInstance(802480018, true, itemContent)
                scope.items(size, key, contentType, content)
                return Unit
            }
            2 -> {
                // This selector falls back to name, type and indexNumber joined by underscores,
                // writing a missing indexNumber as 0, so no id, Pilot, Episode and no index gives
                // Pilot_Episode_0.
                val keySelector = DetailScreenKtExternalSyntheticLambda18(1)
                val size = items.size
                val key = `Latch$await$2$2`(keySelector, items, 11)
                val contentType = EQScreenItemsDefault3(items, 5)
                val itemContent = CastSectionItemsDefault4(items, repository, onItemClick, 1)
                val content = composableLambdaInstance(802480018, true, itemContent)
                scope.items(size, key, contentType, content)
                return Unit
            }
            3 -> {
                // Here the fallback joins name and indexNumber with a hyphen, and a missing index
                // shows up as the text null, as in Pilot-null.
                val keySelector = DetailScreenKtExternalSyntheticLambda18(24)
                val size = items.size
                val key = `Latch$await$2$2`(keySelector, items, 19)
                val contentType = EQScreenItemsDefault3(items, 18)
                val itemContent = CastSectionItemsDefault4(items, repository, onItemClick, 4)
                val content = composableLambdaInstance(802480018, true, itemContent)
                scope.items(size, key, contentType, content)
                return Unit
            }
            else -> {
                val keySelector = ImageLoaderKtExternalSyntheticLambda2(10)
                val size = items.size
                val key = `Latch$await$2$2`(keySelector, items, 21)
                val contentType = EQScreenItemsDefault3(items, 21)
                val itemContent = CastSectionItemsDefault4(items, repository, onItemClick, 6)
                val content = composableLambdaInstance(802480018, true, itemContent)
                scope.items(size, key, contentType, content)
                return Unit
            }
        }
    }
}
