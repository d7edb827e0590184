/* STAND-IN for the Xunlei download SDK's TorrentFileInfo (vendor SDK, not served): one file of a torrent. */
package com.xunlei.downloadlib.parameter;

public class TorrentFileInfo {
    public int mFileIndex;
    public String mFileName;
    /** Folder of the file inside the torrent ("" for the top). */
    public String mSubPath;
}
