/*
 * Runs the stored back-pressed callback directly whenever invokeSuspend is called.
 */
package com.welsavo.app.ui.screens.detail

class BackPressedEffect(
    private val onBackPressed: () -> Unit,
) {
    suspend fun invokeSuspend() {
        onBackPressed()
    }
}
