/*
 * Theme choice kept in XySettings.themeType, which defaults to SYSTEM.
 */
package live.alist.mpv.musicml.localdata.enums

enum class ThemeTypeEnum {
    SYSTEM,
    LIGHT,
    DARK,
}
