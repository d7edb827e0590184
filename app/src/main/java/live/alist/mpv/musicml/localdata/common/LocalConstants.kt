/*
 * Holds shared local-data constants: a status code, the artist separator and a placeholder ID.
 */
package live.alist.mpv.musicml.localdata.common

object LocalConstants {
    /** 非数据库操作状态码 */
    const val NO = 0
    /** 艺术家分割符 */
    const val ARTIST_DELIMITER = ","
    /** [ID_PLACEHOLDERS]是一个无效ID */
    const val ID_PLACEHOLDERS = "-1"
}
