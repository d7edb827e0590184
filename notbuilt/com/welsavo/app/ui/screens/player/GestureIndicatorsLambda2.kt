/*
 * Content function that draws either the volume or the brightness indicator from one captured
 * value. classId selects which one, and a null value draws nothing. The AnimatedVisibilityScope it
 * receives is not used.
 */
package com.welsavo.app.ui.screens.player

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class GestureIndicatorsLambda2(private val value: Float?, private val classId: Int) :
    Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, unused: Int) {
        // classId 0 selects the volume indicator; every other value selects brightness.
        when (classId) {
            0 -> {
                // Volume gets 32 dp of end padding.
                value?.let { volume ->
                    VolumeIndicator(
                        volume,
                        Modifier.padding(end = 32.dp),
                        composer,
                        0x30,
                    )
                }
            }

            else -> {
                // Mirrors the volume case, using start padding instead of end padding.
                value?.let { brightness ->
                    BrightnessIndicator(
                        brightness,
                        Modifier.padding(start = 32.dp),
                        composer,
                        0x30,
                    )
                }
            }
        }
    }
}
