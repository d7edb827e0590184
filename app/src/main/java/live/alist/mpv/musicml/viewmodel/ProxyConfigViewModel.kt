package live.alist.mpv.musicml.viewmodel

import androidx.lifecycle.ViewModel
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.config.proxy.ProxyConfigServer
import live.alist.mpv.musicml.localdata.config.DatabaseClient

/**
 * The proxy settings.
 */
class ProxyConfigViewModel(
    private val musicDAO: DatabaseClient,
    private val backgroundConfig: BackgroundConfig,
    private val proxyConfigServer: ProxyConfigServer,
    private val dataSourceManager: DataSourceManager,
) : ViewModel()
