/*
 * Suspends until the username requester's whole bounds are scrolled into view.
 */
package com.welsavo.app.ui.screens.auth

import androidx.compose.foundation.relocation.BringIntoViewRequester

internal suspend fun loginFormBringIntoView(usernameBringIntoView: BringIntoViewRequester) {
    usernameBringIntoView.bringIntoView(null)
}
