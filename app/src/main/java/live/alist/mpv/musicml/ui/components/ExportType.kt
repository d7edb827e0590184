/*
 * Export formats, each pairing a file extension, which toString returns, with its MIME type.
 */
package live.alist.mpv.musicml.ui.components

enum class ExportType(val code: String, val mimeType: String) {
    TXT(".txt", "text/plain"),
    M3U8(".m3u8", "application/octet-stream");

    override fun toString(): String {
        return code
    }
}
