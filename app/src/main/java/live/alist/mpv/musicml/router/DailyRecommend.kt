/*
 * Parameterless serializable RouterConstants singleton; data object equality holds for any
 * instance of this type.
 */
package live.alist.mpv.musicml.router

import kotlinx.serialization.Serializable

@Serializable
data object DailyRecommend : RouterConstants()
