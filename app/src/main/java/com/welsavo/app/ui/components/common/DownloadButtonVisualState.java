/*
 * Lists the six states a download button can be drawn in.
 */
package com.welsavo.app.ui.components.common;

public enum DownloadButtonVisualState {
    IDLE,
    QUEUING,
    DOWNLOADING,
    QUEUED,
    PAUSED,
    COMPLETED;
}
