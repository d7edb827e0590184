package live.alist.mpv.musicml.localdata.data.connection

import androidx.room.Entity
import androidx.room.PrimaryKey
import live.alist.mpv.musicml.localdata.enums.DataSourceType

/**
 * A saved media server connection (xy_connection_config). The password is kept AES-encrypted in
 * [currentPassword] with [iv] and [key].
 */
@Entity(tableName = "xy_connection_config")
data class ConnectionConfig(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val serverId: String = "",
    val serverName: String = "",
    val serverVersion: String = "",
    val deviceId: String = "",
    val name: String = "",
    val address: String,
    val type: DataSourceType,
    val userId: String = "",
    val username: String = "",
    val accessToken: String? = null,
    val currentPassword: String = "",
    val iv: String = "",
    val key: String = "",
    val libraryIds: List<String> = emptyList(),
    val extendInfo: String? = null,
    val lastLoginTime: Long = 0L,
    val updateTime: Long = 0L,
    val createTime: Long = System.currentTimeMillis(),
    val navidromeExtendToken: String? = null,
    val navidromeExtendSalt: String? = null,
    val machineIdentifier: String? = null,
    val ifEnabledDownload: Boolean = false,
    val ifEnabledDelete: Boolean = false,
    val ifForceLogin: Boolean = false,
)
