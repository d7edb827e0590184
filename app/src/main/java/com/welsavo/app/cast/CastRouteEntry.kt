/*
 * Immutable description of one cast route, with its selected, connecting and enabled flags.
 */
package com.welsavo.app.cast

data class CastRouteEntry(
    val id: String,
    val name: String,
    val description: String?,
    val isSelected: Boolean,
    val isConnecting: Boolean,
    val isEnabled: Boolean
)
