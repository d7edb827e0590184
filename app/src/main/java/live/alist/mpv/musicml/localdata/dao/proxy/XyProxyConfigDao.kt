/*
 * Reads and writes the proxy configuration in xy_proxy_config; selectOne returns the first row
 * found, or null on an empty table.
 */
package live.alist.mpv.musicml.localdata.dao.proxy

import androidx.room.Dao
import androidx.room.Query
import live.alist.mpv.musicml.localdata.data.proxy.XyProxyConfig

@Dao
interface XyProxyConfigDao {
    @Query("select * from xy_proxy_config limit 1")
    suspend fun selectOne(): XyProxyConfig?

    /** Stores the one proxy configuration (row id 0). */
    suspend fun save(config: XyProxyConfig)
}
