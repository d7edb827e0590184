/*
 * Provides the shared building blocks of the settings pages. PreferencePage supplies the scaffold,
 * a top bar whose back button pops the back stack, and the lazy list that each page fills with its
 * content. Section headers, cards and dividers build the groups within that list.
 * ProvidePreferenceLocals wraps the list so the library's preference rows inside it get the locals
 * they read.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import live.alist.mpv.ui.utils.LocalBackStack
import live.alist.mpv.ui.utils.popSafely
import me.zhanghai.compose.preference.ProvidePreferenceLocals

/** The heading over a group of preferences. */
@Composable
fun PreferenceSectionHeader(text: String, modifier: Modifier = Modifier) {
    // The caller's modifier comes before the padding, so a weight(1f) passed from a Row still
    // applies to the padded text.
    Text(
        text = text,
        modifier = modifier.padding(start = 16.dp, end = 16.dp, top = 20.dp, bottom = 8.dp),
        color = MaterialTheme.colorScheme.primary,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.labelLarge,
    )
}

/** The same heading, in the form the player-controls page's headers call it (`title = …`). */
@Composable
fun PreferenceSectionHeader(modifier: Modifier = Modifier, title: String) = PreferenceSectionHeader(title, modifier)

/** A rounded card holding a group of preference rows. */
@Composable
fun PreferenceCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    // fillMaxWidth comes before the horizontal padding, so the card spans the width minus a 12dp
    // inset on each side.
    Card(
        modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow),
    ) {
        // Rows passed in stack vertically; the card adds no spacing of its own between them.
        Column(content = content)
    }
}

/** The line between two rows of a [PreferenceCard]. */
@Composable
fun PreferenceDivider(modifier: Modifier = Modifier) {
    // The 16dp inset keeps the line from touching the card's rounded edges.
    HorizontalDivider(
        modifier = modifier.padding(horizontal = 16.dp),
        color = MaterialTheme.colorScheme.outlineVariant,
    )
}

/** One line of the Pro screen's feature list. */
@Composable
fun ProFeatureItem(text: String, modifier: Modifier = Modifier) {
    // The check icon has no content description because the text beside it carries the meaning.
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Filled.CheckCircle, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.width(12.dp))
        Text(text = text, style = MaterialTheme.typography.bodyLarge)
    }
}

/**
 * The frame of each settings page: a top bar with [title] and a back button that pops the
 * back stack, over a list of [content].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PreferencePage(
    title: @Composable () -> Unit,
    backIcon: @Composable () -> Unit,
    content: LazyListScope.() -> Unit,
) {
    // The back button's pop uses popSafely on the back stack read here.
    val backStack = LocalBackStack.current
    Scaffold(
        topBar = {
            TopAppBar(
                title = title,
                navigationIcon = { IconButton(onClick = { backStack.popSafely() }, content = backIcon) },
            )
        },
    ) { padding ->
        ProvidePreferenceLocals {
            // The scaffold padding keeps the first item below the top bar.
            LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
                // The page's content is added first, so the spacer below is always the last item.
                content()
                // The trailing 32dp gap keeps the last card from sitting flush at the bottom edge.
                item { Spacer(Modifier.height(32.dp)) }
            }
        }
    }
}
