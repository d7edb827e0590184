/* STAND-IN for the Xunlei download SDK's BtSubTaskDetail (vendor SDK, not served): one file's task of a torrent task. */
package com.xunlei.downloadlib.parameter;

public class BtSubTaskDetail {
    public XLTaskInfo mTaskInfo;
}
