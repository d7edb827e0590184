/*
 * Holds the arguments of an episode preview card so the card can be composed again with the same
 * values. Its invoke passes the stored fields, the composer and fixed change flags to
 * SeasonCardKt.EpisodePreviewCard_3GLzNTs.
 */
package com.welsavo.app.ui.screens.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import com.welsavo.data.model.BaseItemDto;
import com.welsavo.data.repository.MediaRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PreviewComponentsKt$$ExternalSyntheticLambda1 implements Function2 {
    public final BaseItemDto dto;
    public final MediaRepository repository;
    public final Function0 onOpen;
    public final Function0 onPlay;
    public final float cardWidth;
    public final float cardHeight;
    public final Modifier modifier;

    /**
     * The trailing int is accepted but not stored; invoke builds its flags from its own constant.
     */
    public PreviewComponentsKt$$ExternalSyntheticLambda1(BaseItemDto dto, MediaRepository repository, Function0 onOpen, Function0 onPlay, float cardWidth, float cardHeight, Modifier modifier, int changed) {
        this.dto = dto;
        this.repository = repository;
        this.onOpen = onOpen;
        this.onPlay = onPlay;
        this.cardWidth = cardWidth;
        this.cardHeight = cardHeight;
        this.modifier = modifier;
    }

    // Recomposes the episode preview card with the captured arguments
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags come from a fixed constant passed through Updater.updateChangedFlags, not from
        // the incoming argument.
        int updateChangedFlags = Updater.updateChangedFlags(221185);
        // Fields go in the card's parameter order, with the composer and flags last.
        SeasonCardKt.EpisodePreviewCard_3GLzNTs(this.dto, this.repository, this.onOpen, this.onPlay, this.cardWidth, this.cardHeight, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
