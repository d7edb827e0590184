/*
 * Edits which player buttons appear in one on-screen control region, stored as a comma-separated
 * string of button names in that region's preference. Content reads the preference as state,
 * parses it into the chosen buttons and lists them first, followed by every other button. Toggling
 * a row writes the new joined string back, and the page then redraws from the stored value.
 * regionPreference and regionTitle map each region to its preference and its title resource.
 */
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
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import kotlinx.serialization.Serializable
import live.alist.mpv.preferences.AppearancePreferences
import live.alist.mpv.preferences.PlayerButton
import live.alist.mpv.preferences.preference.Preference
import live.alist.mpv.preferences.preference.collectAsState
import live.alist.mpv.presentation.Screen
import org.koin.compose.koinInject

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

/**
 * Picks the player buttons of one control [region]: checked buttons are shown there in the order
 * listed first; checking one adds it at the end, unchecking removes it.
 */
@Serializable
data class ControlLayoutEditorScreen(val region: ControlRegion) : Screen {
	@Composable
	override fun Content() {
		val preferences = koinInject<AppearancePreferences>()
		val preference = regionPreference(preferences, region)
		val value by preference.collectAsState()
		val chosen = preferences.parseButtons(value, mutableSetOf())
		// Unchosen buttons keep the enum's declaration order, so only the chosen ones carry a
		// user-defined order.
		val others = PlayerButton.entries.filter { it !in chosen }
		PreferencePage(title = { PageTitle(regionTitle(region)) }, backIcon = { BackIcon() }) {
			// With chosen [B, A] and entries [A, B, C], rows appear as B, A, C.
			items(chosen + others) { button ->
				val checked = button in chosen
				// Each toggle rewrites the whole list. From chosen [B, A], unchecking A stores
				// "B", while checking C stores "B,A,C", so a new button lands at the end.
				val toggle = {
					val next = if (checked) chosen - button else chosen + button
					preference.set(next.joinToString(",") { it.name })
				}
				Row(
					modifier = Modifier.fillMaxWidth().clickable(onClick = toggle).padding(horizontal = 16.dp, vertical = 4.dp),
					verticalAlignment = Alignment.CenterVertically,
				) {
					// The row's click and the checkbox both run the same toggle, so tapping
					// anywhere on the row flips the button.
					Checkbox(checked = checked, onCheckedChange = { toggle() })
					// The label comes from the enum name, so a name such as NEXT_CHAPTER shows as
					// "Next chapter".
					Text(button.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() })
				}
			}
			// The legend is the last list item, below all the button rows.
			item { IconsLegend() }
		}
	}
}

/**
 * Both mappings are exhaustive when expressions, so a new region needs a branch here and in
 * regionTitle.
 */
internal fun regionPreference(preferences: AppearancePreferences, region: ControlRegion): Preference<String> =
	when (region) {
		ControlRegion.TOP_RIGHT -> preferences.topRightControls
		ControlRegion.BOTTOM_RIGHT -> preferences.bottomRightControls
		ControlRegion.BOTTOM_LEFT -> preferences.bottomLeftControls
		ControlRegion.PORTRAIT_BOTTOM -> preferences.portraitBottomControls
	}

internal fun regionTitle(region: ControlRegion): Int =
	when (region) {
		ControlRegion.TOP_RIGHT -> R.string.control_region_top_right
		ControlRegion.BOTTOM_RIGHT -> R.string.control_region_bottom_right
		ControlRegion.BOTTOM_LEFT -> R.string.control_region_bottom_left
		ControlRegion.PORTRAIT_BOTTOM -> R.string.control_region_portrait_bottom
	}
