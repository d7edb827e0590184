/*
 * Supplies the settings search screen's fixed slot content: a title, back arrow, placeholder hint,
 * leading search icon and trailing clear icon. Each value in the singleton object is a composable
 * lambda that only calls one private composable below, and that composable draws a text or icon
 * styled from the current MaterialTheme.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Clear
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import live.alist.mpv.R

object `ComposableSingletons$SettingsSearchScreenKt` {
	// ---- SettingsSearchScreen ----
	@get:JvmName("getLambda\$2057390297\$app_standardRelease")
	val title: @Composable () -> Unit = {
		SettingsSearchTitle()
	}

	@get:JvmName("getLambda\$_907142087\$app_standardRelease")
	val backIcon: @Composable () -> Unit = {
		SettingsSearchBack()
	}

	@get:JvmName("getLambda\$1237046489\$app_standardRelease")
	val hint: @Composable () -> Unit = {
		SettingsSearchHint()
	}

	@get:JvmName("getLambda\$1413374746\$app_standardRelease")
	val searchIcon: @Composable () -> Unit = {
		SettingsSearchIcon()
	}

	@get:JvmName("getLambda\$_1111757487\$app_standardRelease")
	val clearIcon: @Composable () -> Unit = {
		SettingsSearchClear()
	}
}

@Composable
private fun SettingsSearchHint() {
	// The outline color keeps the placeholder muted next to text the user types.
	Text(
		text = stringResource(R.string.settings_search_hint),
		color = MaterialTheme.colorScheme.outline,
	)
}

@Composable
private fun SettingsSearchIcon() {
	Icon(
		imageVector = Icons.Outlined.Search,
		contentDescription = null,
		tint = MaterialTheme.colorScheme.outline,
	)
}

@Composable
private fun SettingsSearchTitle() {
	Text(
		text = stringResource(R.string.settings_search_title),
		style = MaterialTheme.typography.headlineSmall,
		color = MaterialTheme.colorScheme.primary,
		fontWeight = FontWeight.ExtraBold,
	)
}

@Composable
private fun SettingsSearchClear() {
	Icon(
		imageVector = Icons.Outlined.Clear,
		contentDescription = "Clear",
		tint = MaterialTheme.colorScheme.outline,
	)
}

@Composable
private fun SettingsSearchBack() {
	// The auto-mirrored arrow flips to point right in right-to-left layouts.
	Icon(
		imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
		contentDescription = null,
		tint = MaterialTheme.colorScheme.secondary,
	)
}
