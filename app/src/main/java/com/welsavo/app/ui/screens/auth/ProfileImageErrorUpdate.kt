/*
 * Writes the fixed Boolean given at construction into a shared Compose error state whenever
 * invoked.
 */
package com.welsavo.app.ui.screens.auth

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ProfileImageErrorUpdate(
    private val hasError: MutableState<Boolean>,
    private val value: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        hasError.value = value
    }
}
