/*
 * Stores every argument of one ImageLoader call and replays that call each time it is invoked with
 * a Composer, so the same image request can be composed again without rebuilding its inputs. The
 * Int passed to invoke is ignored.
 */
package com.welsavo.app.ui.screens.dashboard.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository

/**
 * Wrapper class that delegates to ImageLoader function.
 */
class DashboardImageLoaderCall(
    private val itemId: String,
    private val title: String,
    private val subtitle: String,
    private val imageTag: String,
    private val genres: List<String>,
    private val hasBackdrop: Boolean,
    private val tagLine: String,
    private val modifier: Modifier,
    private val widthDp: Int,
    private val heightDp: Int,
    private val repository: MediaRepository,
    private val dto: BaseItemDto,
    private val placeholder: String,
    private val showProgress: Boolean,
    private val changedSeed: Int,
    private val extraFlags: Int
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, i: Int) {
        // Bit 0 of changedSeed is set before the value goes through updateChangedFlags, so a seed
        // of 4 becomes 5. extraFlags is passed through unchanged.
        ImageLoader(
            itemId, title, subtitle, imageTag, genres, hasBackdrop, tagLine,
            modifier, widthDp, heightDp, repository, dto, placeholder,
            showProgress, composer, updateChangedFlags(changedSeed or 1), extraFlags
        )
    }
}
