/*
 * Shows a Compose permission screen inside MpvexTheme and gives PermissionScreen three callbacks.
 * The first lists the permissions the app declares in its manifest that have an entry in
 * Constants.permissionDescriptionMap, leaving out READ_EXTERNAL_STORAGE. The second requests one
 * permission through XXPermissions, updates that item's isGranted and reports the outcome. The
 * third closes the activity. Each list entry is built by addPermissionItem, which reads the
 * current grant state when it runs.
 */
package com.ralnetra.android.alistlite

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.ralnetra.android.alistlite.model.PermissionItem
import com.ralnetra.android.alistlite.util.Constants
import live.alist.mpv.preferences.AppearancePreferences
import live.alist.mpv.preferences.preference.collectAsState
import live.alist.mpv.ui.theme.DarkMode
import live.alist.mpv.ui.theme.MpvexTheme

/**
 * @description: Compose 版本的权限申请页
 */

class PermissionActivityCompose : ComponentActivity() {

    /**
     * Lazy, so AppearancePreferences is first built when the composition below reads it, after
     * onCreate has started and the activity has a Context.
     */
    private val appearancePreferences by lazy { AppearancePreferences(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both the light and dark variants use transparent colours, so the content draws behind
        // the status and navigation bars.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
        )
        setContent {
            val darkMode by appearancePreferences.darkMode.collectAsState()
            val systemDarkTheme = isSystemInDarkTheme()
            val colorMode = when (darkMode) {
                DarkMode.Dark -> true
                DarkMode.System -> systemDarkTheme
                else -> false
            }

            MpvexTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // Keyed on the activity, so recomposition reuses the same function instance
                    // and PermissionScreen gets a stable callback.
                    val onGetPermissions = remember(this@PermissionActivityCompose) {
                        // For example, a manifest declaring INTERNET, CAMERA and
                        // READ_EXTERNAL_STORAGE, with a map holding only CAMERA and
                        // READ_EXTERNAL_STORAGE, yields one item: CAMERA.
                        fun(): ArrayList<PermissionItem> {
                            val permissions = ArrayList<PermissionItem>()
                            val pkgName = this@PermissionActivityCompose.packageName
                            val pm: PackageManager = this@PermissionActivityCompose.packageManager
                            try {
                                val packageInfo =
                                    pm.getPackageInfo(pkgName, PackageManager.GET_PERMISSIONS)
                                val requestPermissions =
                                    packageInfo.requestedPermissions ?: arrayOf<String>()
                                for (permission in requestPermissions) {
                                    if (Constants.permissionDescriptionMap.containsKey(permission)) {
                                        // Skipped even though it has a description entry, so it
                                        // never appears on the screen.
                                        if (Manifest.permission.READ_EXTERNAL_STORAGE != permission) {
                                            addPermissionItem(
                                                permission, permissions
                                            )
                                        }
                                    }
                                }
                            } catch (e: PackageManager.NameNotFoundException) {
                            }
                            // Only getPackageInfo throws NameNotFoundException, and it runs before
                            // any item is added, so that failure returns an empty list.
                            return permissions
                        }
                    }
                    // Requests a single permission and reports true only when XXPermissions says
                    // every requested permission was granted.
                    val onGrandPermission = remember(this@PermissionActivityCompose) {
                        fun(permissionItem: PermissionItem, callback: (granted: Boolean) -> Unit) {
                            try {
                                XXPermissions.with(this@PermissionActivityCompose)
                                    .permission(permissionItem.permissionName)
                                    .request(object : OnPermissionCallback {
                                        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                                            // The item is changed in place, so whoever holds this
                                            // PermissionItem sees the new state.
                                            permissionItem.isGranted = allGranted
                                            callback(allGranted)
                                        }

                                        // On a permanent denial, the system settings page for
                                        // those permissions opens; the callback still gets false
                                        // at once, before the user returns from settings.
                                        override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                                            if (doNotAskAgain) {
                                                XXPermissions.startPermissionActivity(this@PermissionActivityCompose, permissions)
                                            }
                                            callback(false)
                                        }
                                    })
                            } catch (e: Exception) {
                                // Any exception while building or starting the request is reported
                                // to the caller as a denial.
                                callback(false)
                            }
                        }
                    }
                    val onBackClick = remember(this@PermissionActivityCompose) { fun() { finish() } }

                    PermissionScreen(onGetPermissions, onGrandPermission, onBackClick)
                }
            }
        }
    }

    /**
     * Builds one PermissionItem and appends it to the caller's list; the grant state is taken at
     * this moment, not kept current.
     */
    private fun addPermissionItem(permissionName: String, permissions: ArrayList<PermissionItem>) {
        // 检查权限是否已赋予
        val permissionGranted = XXPermissions.isGranted(this, permissionName)
        // 获取权限名称【去掉系列路径 】
        val permissionShortName = permissionName.replace("android.permission.", "")
        // The caller passes only names that are keys of this map, so the lookup finds an entry.
        val permissionDescription = Constants.permissionDescriptionMap[permissionName]
        permissions.add(
            PermissionItem().apply {
                this.permissionName = permissionName
                this.permissionShortName = permissionShortName
                this.permissionDescription = permissionDescription
                this.isGranted = permissionGranted
            }
        )
    }
}
