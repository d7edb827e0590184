/*
 * Renders a horizontal row of the people attached to a media item. Each person appears as a circle
 * holding an initial, then the name, then a role line. The item's people list is filtered once,
 * and the same filtered list drives both the early return and the row. A tap builds a small
 * BaseItemDto for that person and passes it to the optional callback, which is the only way out of
 * this composable.
 */
package com.welsavo.app.ui.components.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository

/**
 * The people of an item (actors, directors, writers) in one row, each with an initial and role;
 * a tap hands the person on as an item of type "Person". Nothing is drawn when the item has none.
 */
@Composable
fun CastSection(
    item: BaseItemDto,
    mediaRepository: MediaRepository,
    title: String?,
    onPersonClick: ((BaseItemDto) -> Unit)?,
) {
    // Entries with a null or blank name are dropped, so every drawn person has a visible name and
    // at least one character for the initial; a null people list counts as empty.
    val people = item.people.orEmpty().filter { !it.name.isNullOrBlank() }
    // With nobody left, the heading is skipped as well and nothing is drawn.
    if (people.isEmpty()) return
    // The 18dp top padding separates the section from whatever sits above it on the detail page.
    Column(modifier = Modifier.fillMaxWidth().padding(top = 18.dp)) {
        // A null title falls back to "Cast & Crew".
        Text(
            text = title ?: "Cast & Crew",
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onBackground,
            modifier = Modifier.padding(bottom = 8.dp)
        )
        // Zero content padding keeps the first circle aligned with the heading's left edge; 12dp
        // separates the columns.
        LazyRow(contentPadding = PaddingValues(0.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // The index prefix keeps keys unique, which a LazyRow requires, when one person
            // appears twice. For example, a director who also wrote the item, with id "p7" at
            // positions 0 and 3, gives keys "0:p7" and "3:p7". Without an id, the name is used
            // after the colon.
            itemsIndexed(people, key = { index, p -> "$index:${p.id ?: p.name.orEmpty()}" }) { _, person ->
                Column(
                    modifier = Modifier
                        .width(84.dp)
                        .clickable(enabled = onPersonClick != null && person.id != null) {
                            // Only id, name and type "Person" are set, and no other field of the
                            // person is passed on. The click is enabled only with a callback and a
                            // non-null id, so the id sent here is never null.
                            onPersonClick?.invoke(BaseItemDto(id = person.id, name = person.name, type = "Person"))
                        },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The 64dp circle sits inside the fixed 84dp column, which leaves room for the
                    // name and role beneath it.
                    Box(
                        modifier = Modifier.size(64.dp).clip(CircleShape).background(MaterialTheme.colorScheme.surfaceVariant),
                        contentAlignment = Alignment.Center
                    ) {
                        // The first character of the name, upper-cased: "ada" shows "A".
                        Text(person.name.orEmpty().take(1).uppercase(), color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                    // Long names are cut to one line with an ellipsis, so every column keeps the
                    // same height.
                    Text(
                        text = person.name.orEmpty(),
                        fontSize = 12.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        textAlign = TextAlign.Center,
                        color = MaterialTheme.colorScheme.onBackground
                    )
                    (person.role ?: person.type)?.let {
                        // The role is used, or else the person's type: an actor with role
                        // "Narrator" shows "Narrator", a director with no role shows its type, and
                        // with both null the line is left out.
                        Text(it, fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }
            }
        }
    }
}
