/*
 * Saves a connection config and returns its id: a nonzero id updates that row and returns the same
 * id, while zero inserts and returns what save gives back.
 */
package live.alist.mpv.musicml.api.client

import live.alist.mpv.musicml.localdata.data.connection.ConnectionConfig

internal suspend fun IDataSourceParentServer.saveConnectionConfigId(connectionConfig: ConnectionConfig): Long {
    return if (connectionConfig.id != 0L) {
        //更新配置
        db.connectionConfigDao.update(connectionConfig)
        connectionConfig.id
    } else {
        db.connectionConfigDao.save(connectionConfig)
    }
}
