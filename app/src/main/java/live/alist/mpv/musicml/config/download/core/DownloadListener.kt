package live.alist.mpv.musicml.config.download.core

/**
 * Listens to the downloads of an IDownloader.
 */
interface DownloadListener
