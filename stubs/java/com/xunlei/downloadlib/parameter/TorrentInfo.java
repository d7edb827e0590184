/* STAND-IN for the Xunlei download SDK's TorrentInfo (vendor SDK, not served): a torrent's files. */
package com.xunlei.downloadlib.parameter;

public class TorrentInfo {
    public boolean mIsMultiFiles;
    public String mMultiFileBaseFolder;
    public TorrentFileInfo[] mSubFileInfo;
}
