package live.alist.mpv.ui.preferences

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import live.alist.mpv.R

@Composable
private fun IconsLegend() {
	// Card lays its content out as a column, so the title sits above its description. The padding
	// leaves 24dp above the card and 8dp below.
	Card(
		modifier = Modifier
			.fillMaxWidth()
			.padding(top = 24.dp, bottom = 8.dp),
		shape = RoundedCornerShape(16.dp),
		colors = CardDefaults.cardColors(
			containerColor = MaterialTheme.colorScheme.surfaceContainerLow,
		),
		content = {
			Text(text = stringResource(R.string.control_settings_overlay_icons))
			Text(text = stringResource(R.string.control_settings_overlay_icons_desc))
		},
	)
}
