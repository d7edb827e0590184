/*
 * Lists the playback modes, each with a label to show and a value to report; OFFLINE reports the
 * same value as DIRECT_PLAY, so a report value does not identify its mode.
 */
package com.welsavo.app.ui.screens.player;

public enum PlayMethod {
    DIRECT_PLAY("Direct Play", "DirectPlay"),
    DIRECT_STREAM("Direct Stream", "DirectStream"),
    TRANSCODE("Transcode", "Transcode"),
    OFFLINE("Offline", "DirectPlay");

    public final String displayName;
    public final String reportValue;

    PlayMethod(String displayName, String reportValue) {
        this.displayName = displayName;
        this.reportValue = reportValue;
    }
}
