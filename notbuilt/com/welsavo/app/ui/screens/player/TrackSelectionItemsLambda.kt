/*
 * Fills a lazy list with one row per track. The list size sets the row count, row keys come from
 * the caller's key function, and each row's content is a composable lambda that also gets the
 * accent color, selected key and callbacks.
 */
package com.welsavo.app.ui.screens.player

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.`Latch$await$2$2`
import androidx.compose.runtime.internal.ComposableLambdaImpl
import remix.myplayer.ui.nav.AppNavKtLambda2
import remix.myplayer.ui.screen.EQScreenKtEQScreenItemsLambda3

class TrackSelectionItemsLambda(
    val `$accentColor`: Long,
    val `$selectedKey`: Any?,
    val `$tracks`: List<Any?>,
    val `$itemKey`: Function1<Any?, Any?>,
    val `$onSelect`: Function1<Any?, Any?>,
    val `$onAction`: Function1<Any?, Any?>,
    val `$content`: Function2<Any?, Any?, Any?>,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as LazyListScope
        val itemKey = `$itemKey`
        // Each row is keyed through the caller's key function.
        val keyFactory = AppNavKtLambda2(itemKey, 5)
        // An empty track list gives zero rows. The key and content-type functions are both built
        // over this same list.
        val tracks = `$tracks`
        val size = tracks.size
        val key = `Latch$await$2$2`(keyFactory, tracks, 22)
        val contentType = EQScreenKtEQScreenItemsLambda3(tracks, 23)
        val itemContent = TrackSelectionDialogsKtTrackSelectionDialogItemsIndexedLambda(
            `$accentColor`,
            `$selectedKey`,
            tracks,
            `$onSelect`,
            itemKey,
            `$onAction`,
            `$content`,
        )
        // The row lambda is wrapped as a composable lambda, then registered with the list's
        // interval content together with the size, key and content-type functions.
        val composableItemContent = ComposableLambdaImpl(2039820996, true, itemContent)
        (scope as LazyListIntervalContent).items(size, key, contentType, composableItemContent)
        return Unit
    }
}
