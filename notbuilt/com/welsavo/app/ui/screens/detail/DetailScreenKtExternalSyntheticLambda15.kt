/*
 * Each instance stores a title, an item list, a repository and a click handler. Invoke casts the
 * first argument to a Composer and draws one section with them: variant 0 gives
 * MoreFromSeasonSection, 1 gives FavoriteTierSection and any other value gives
 * RelatedTitlesSection. Neither constructor keeps its changed parameter, so every branch passes
 * updateChangedFlags(1) rather than flags taken from the original call. The changedArg of invoke
 * is unused as well.
 */
package com.welsavo.app.ui.screens.detail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import com.welsavo.app.ui.screens.dashboard.favorites.FavoriteTierSection
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository

// Recomposition callback shared by the item sections; [variant] selects which section is redrawn.
class DetailScreenKtExternalSyntheticLambda15 : Function2<Any?, Any?, Any?> {
    val variant: Int
    val title: String
    val items: List<BaseItemDto>
    val repository: MediaRepository
    val onItemClick: (String) -> Unit

    // The trailing flags argument is ignored; this form always runs the season section.
    constructor(
        items: List<BaseItemDto>,
        repository: MediaRepository,
        title: String,
        onItemClick: (String) -> Unit,
        changed: Int,
    ) {
        variant = 0
        this.items = items
        this.repository = repository
        this.title = title
        this.onItemClick = onItemClick
    }

    /**
     * This form takes title first, unlike the season form, and it also drops its changed value.
     * Any variant other than 0 or 1, such as 2, selects RelatedTitlesSection.
     */
    constructor(
        title: String,
        items: List<BaseItemDto>,
        repository: MediaRepository,
        onItemClick: (String) -> Unit,
        changed: Int,
        variant: Int,
    ) {
        this.variant = variant
        this.title = title
        this.items = items
        this.repository = repository
        this.onItemClick = onItemClick
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = composerArg as Composer
                val updatedFlags = updateChangedFlags(1)
                // The season section takes items before title and receives the bare Modifier
                // companion, so no extra modifiers are applied.
                MoreFromSeasonSection(items, repository, title, onItemClick, Modifier, composer, updatedFlags)
                return Unit
            }
            1 -> {
                val composer = composerArg as Composer
                val updatedFlags = updateChangedFlags(1)
                FavoriteTierSection(title, items, repository, onItemClick, composer, updatedFlags)
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                val updatedFlags = updateChangedFlags(1)
                RelatedTitlesSection(title, items, repository, onItemClick, composer, updatedFlags)
                return Unit
            }
        }
    }
}
