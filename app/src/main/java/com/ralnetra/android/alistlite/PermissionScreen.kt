/*
 * Lists the app's permissions in a Compose screen, with a short name, a granted or denied label
 * and a description for each. The list comes from the getPermissions callback once, when the
 * screen is first composed, and is kept in remembered state. Tapping a row that is not yet granted
 * hands the item to grantPermission. When its callback answers, the list is read again and
 * assigned to that state, so the rows recompose with the new statuses. The back arrow only calls
 * onBack.
 */
package com.ralnetra.android.alistlite

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralnetra.android.alistlite.model.PermissionItem
import live.alist.mpv.R

/**
 * The permission list: each permission the app asks for, what it is for and whether it is
 * granted. Tapping a row asks for it; the list is read again after each answer.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PermissionScreen(
    getPermissions: () -> ArrayList<PermissionItem>,
    grantPermission: (PermissionItem, (Boolean) -> Unit) -> Unit,
    onBack: () -> Unit,
) {
    // Remembered so recomposition does not call getPermissions again. Only the grant callback
    // replaces the list.
    var permissions by remember { mutableStateOf<List<PermissionItem>>(getPermissions()) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.alist_permissions)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        // The auto-mirrored arrow points the other way in right-to-left layouts.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
            )
        },
    ) { padding ->
        LazyColumn(modifier = Modifier.padding(padding).fillMaxSize()) {
            items(permissions) { item ->
                PermissionRow(item) {
                    // The Boolean answer is not looked at: the whole list is re-read whatever it
                    // says, so each row shows the status getPermissions now reports.
                    grantPermission(item) { permissions = getPermissions() }
                }
                // Drawn after each row inside the same item, so the last row also gets a divider.
                HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.outline.copy(alpha = 0.3f))
            }
        }
    }
}

/** One permission: short name and status, then its description. */
@Composable
fun PermissionRow(item: PermissionItem, onClick: () -> Unit) {
    // Granted rows cannot be clicked, so only missing permissions can be asked for again.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = !item.isGranted, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Weight 1 makes the name take the remaining width, which pushes the status label to
            // the row's end.
            Text(
                text = item.permissionShortName.orEmpty(),
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.weight(1f),
            )
            // Granted shows in the primary colour and denied in the error colour.
            Text(
                text = stringResource(if (item.isGranted) R.string.alist_permission_granted else R.string.alist_permission_denied),
                style = MaterialTheme.typography.labelLarge,
                color = if (item.isGranted) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
            )
        }
        // A null name or description shows as empty text rather than failing.
        Text(
            text = item.permissionDescription.orEmpty(),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
