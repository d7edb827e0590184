/*
 * Enumerates three constants, LEFT, CENTER and RIGHT, with no fields or methods.
 */
package com.welsavo.app.ui.screens.player;

public enum SeekSide {
    LEFT,
    CENTER,
    RIGHT
}
