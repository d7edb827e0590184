/*
 * STAND-IN for the Xunlei download SDK's XLTaskInfo (vendor SDK, not served): a task's state.
 * mTaskStatus: 0 waiting, 1 downloading, 2 done, 3 failed (with mErrorCode). The stand-in's web
 * seed downloads go from 0 to 2 or 3.
 */
package com.xunlei.downloadlib.parameter;

public class XLTaskInfo {
    public volatile int mTaskStatus;
    public volatile int mErrorCode;
}
