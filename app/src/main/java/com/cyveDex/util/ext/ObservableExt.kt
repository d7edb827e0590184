/*
 * Bridges a data-binding ObservableField into Compose. A remembered state is seeded with the
 * field's value, and a property-changed callback copies each new value into it until the effect is
 * disposed.
 */
package com.cyveDex.util.ext

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.databinding.Observable
import androidx.databinding.ObservableField

/** Follows an ObservableField from Compose: the state holds its value and updates with it. */
@Composable
fun <T> ObservableField<T>.observeAsState(): State<T?> {
    val state = remember(this) { mutableStateOf(get()) }
    DisposableEffect(this) {
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                state.value = get()
            }
        }
        addOnPropertyChangedCallback(callback)
        // Re-reading after registering catches a change made between remember and registration.
        state.value = get()
        onDispose { removeOnPropertyChangedCallback(callback) }
    }
    return state
}
