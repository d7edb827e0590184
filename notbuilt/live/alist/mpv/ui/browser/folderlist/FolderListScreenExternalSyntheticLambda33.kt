/*
 * No-argument callback that captures nothing and dispatches only on the class id. It chooses among
 * thirty bodies spread across the folder list, file system and network streaming screens. Because
 * no state is held, every instance with the same id behaves the same. Whatever the chosen body
 * returns is passed straight back. Ids 0 to 28 are matched explicitly, while 29 and every id
 * outside that range, negative ones included, run the final viewer body.
 */
package live.alist.mpv.ui.browser.folderlist

import live.alist.mpv.ui.browser.filesystem.`$r8$lambda$qF2EwxDHisAH6fEMeiL__XpOcko`
import live.alist.mpv.ui.browser.filesystem.`$r8$lambda$MUYXZ1wUlfB3KbMqo_F0gW7yL38`
import live.alist.mpv.ui.browser.filesystem.`$r8$lambda$IjyCXxsqlktDb4KRaFwcQXtmdSs`
import live.alist.mpv.ui.browser.filesystem.`$r8$lambda$Q2HjmdI2B1j2qXu1ocxOj2wD4Y4`
import live.alist.mpv.ui.browser.filesystem.`$r8$lambda$6GK7Dytp8MebLI6auHkooI7Vzjs`
import live.alist.mpv.ui.browser.networkstreaming.NetworkBrowserScreen
import live.alist.mpv.ui.browser.networkstreaming.NetworkBrowserViewModel
import live.alist.mpv.ui.browser.networkstreaming.NetworkFavoritesScreen
import live.alist.mpv.ui.browser.networkstreaming.NetworkStreamingScreen
import live.alist.mpv.ui.browser.networkstreaming.`$r8$lambda$Z1DTbrf0A3CcFeqFQn5_ELSk0Kc`
import live.alist.mpv.ui.browser.networkstreaming.proxy.NetworkStreamingProxy
import live.alist.mpv.ui.browser.networkstreaming.viewer.`$r8$lambda$9Sj9W_O6hBbJJUPovG4i7jLDBs0`
import live.alist.mpv.ui.browser.networkstreaming.viewer.`$r8$lambda$snO6QJWK8ioezcoTynK3UXnafzc`
import live.alist.mpv.ui.browser.networkstreaming.viewer.`$r8$lambda$FRPPIHjMeSIJOlBzV9E3LGYU2Qs`

// The class id picks which capture-free lambda body runs.
class `FolderListScreen$$ExternalSyntheticLambda33`(i: Int) : Function0<Any?> {
    @JvmField val `$r8$classId`: Int = i

    override fun invoke(): Any? {
        return when (`$r8$classId`) {
            0 -> FolderListScreen.`$r8$lambda$_JfCzwDmYB87M4aCt9URI8gEmG0`()
            // Ids 1 to 5 go to top-level functions imported from the file system package.
            1 -> `$r8$lambda$qF2EwxDHisAH6fEMeiL__XpOcko`()
            2 -> `$r8$lambda$MUYXZ1wUlfB3KbMqo_F0gW7yL38`()
            3 -> `$r8$lambda$IjyCXxsqlktDb4KRaFwcQXtmdSs`()
            4 -> `$r8$lambda$Q2HjmdI2B1j2qXu1ocxOj2wD4Y4`()
            5 -> `$r8$lambda$6GK7Dytp8MebLI6auHkooI7Vzjs`()
            // Ids 6 to 9 go back to FolderListScreen's own bodies.
            6 -> FolderListScreen.`$r8$lambda$862CgadtCKhBx6Ft_zJWDXoSzCc`()
            7 -> FolderListScreen.`$r8$lambda$8VDBmSapOOMmbDz_t5bofiGrD8M`()
            8 -> FolderListScreen.`$r8$lambda$4_QKopsnvMdfULfL2kycnDUOVLQ`()
            9 -> FolderListScreen.`$r8$lambda$DsEjRmaRPOqLjjFU3gi1gbbPngI`()
            // Ids 10 to 13 call unqualified top-level functions.
            10 -> `$r8$lambda$XAEnL_qO_xgBNDX0zXXdsPo9x5Q`()
            11 -> `$r8$lambda$xAw4c0U5Z3k3GJbtbWwHk_YLJdU`()
            12 -> `$r8$lambda$6w_2BuVfAzHrYwqFkijLShsNRQI`()
            13 -> `$r8$lambda$5j7JR_gQSNC_oYjZ9mxRv2P0mUI`()
            // Ids 14 to 19 belong to NetworkBrowserScreen, and id 20 belongs to the nested
            // ListData of NetworkBrowserViewModel.
            14 -> NetworkBrowserScreen.`$r8$lambda$WcRsLr_RAqB8UM0RmnDtfcm0HEQ`()
            15 -> NetworkBrowserScreen.`$r8$lambda$MMnnTgsxmmuAntL8AyHR4_kgVnY`()
            16 -> NetworkBrowserScreen.`$r8$lambda$iFOLJNZmwQiq3syd2gF6OV1IY_w`()
            17 -> NetworkBrowserScreen.`$r8$lambda$QdkN6qAn1L0WlE5kzPEX1f5e9dg`()
            18 -> NetworkBrowserScreen.`$r8$lambda$ZcSlOv73bCj36rqCya276Dhepzo`()
            19 -> NetworkBrowserScreen.`$r8$lambda$RC_5HZj2rZjJPChpcf5T2XP7iuQ`()
            20 -> NetworkBrowserViewModel.ListData.`$r8$lambda$2p0apbDoEj23km1p_lGZUTy9iCg`()
            // Ids 21 and 22 are NetworkFavoritesScreen bodies, and ids 23 and 24 are
            // NetworkStreamingScreen bodies.
            21 -> NetworkFavoritesScreen.`$r8$lambda$dVvBOeKVIQqfxcEVrUe6mlDu5pA`()
            22 -> NetworkFavoritesScreen.`$r8$lambda$3DEgapP__PpTyfe16Dw_O26CvYw`()
            23 -> NetworkStreamingScreen.`$r8$lambda$kVmXl_4L3dFKVQPfubjEG9sYhDc`()
            24 -> NetworkStreamingScreen.`$r8$lambda$fkNZEwFoZ3ZkNx7D_56flQn08z4`()
            // Id 25 is a network streaming package function, and id 26 belongs to
            // NetworkStreamingProxy.
            25 -> `$r8$lambda$Z1DTbrf0A3CcFeqFQn5_ELSk0Kc`()
            26 -> NetworkStreamingProxy.`$r8$lambda$Z_JDdHrhN9iCeh7ubqqNC_N72zo`()
            // Ids 27 and 28 and the fallback use the viewer package functions, so a new id needs
            // its own case placed before the else branch.
            27 -> `$r8$lambda$9Sj9W_O6hBbJJUPovG4i7jLDBs0`()
            28 -> `$r8$lambda$snO6QJWK8ioezcoTynK3UXnafzc`()
            else -> `$r8$lambda$FRPPIHjMeSIJOlBzV9E3LGYU2Qs`()
        }
    }
}
