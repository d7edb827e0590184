/*
 * Lists five states for a download group; DownloadPanelState stores one of them as its status.
 */
package com.welsavo.app.ui.components.common;

public enum DownloadGroupState {
    IDLE,
    DOWNLOADING,
    QUEUED,
    PAUSED,
    COMPLETED;
}
