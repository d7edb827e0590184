/*
 * Room entity holding one proxy setting, an on/off flag and address, keyed by id.
 */
package live.alist.mpv.musicml.localdata.data.proxy

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "xy_proxy_config")
data class XyProxyConfig(
    @PrimaryKey val id: Long = 0,
    val enabled: Boolean = false,
    val address: String = ""
)
