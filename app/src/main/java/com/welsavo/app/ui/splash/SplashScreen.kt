/*
 * Shows the app name and tagline centred and fades them in over two timed steps, then hands
 * control on. The screen owns an int phase that runSplashSequence raises on a timer. Each
 * animation targets a threshold of that phase, so raising the phase is all it takes to start a
 * fade.
 */
package com.welsavo.app.ui.splash

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import live.alist.mpv.R

/** The opening animation: the title appears in phase 1, the tagline in phase 2, then [onFinished]. */
@Composable
fun SplashScreen(onFinished: () -> Unit) {
    val phase = remember { mutableIntStateOf(0) }
    // The effect starts only once. rememberUpdatedState lets it still call the newest onFinished
    // if a recomposition passes a different lambda.
    val finish by rememberUpdatedState(onFinished)
    // Keyed on Unit, the sequence runs once while the screen stays composed. If the screen leaves
    // early, the sequence is cancelled and onFinished does not run.
    LaunchedEffect(Unit) { runSplashSequence(phase, { finish() }) }

    // Testing with >= keeps the title shown once phase 2 arrives.
    val titleAlpha by animateFloatAsState(if (phase.intValue >= 1) 1f else 0f, tween(600), label = "titleAlpha")
    val titleScale by animateFloatAsState(if (phase.intValue >= 1) 1f else 0.85f, tween(600), label = "titleScale")
    val taglineAlpha by animateFloatAsState(if (phase.intValue >= 2) 1f else 0f, tween(500), label = "taglineAlpha")

    Column(
        modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = stringResource(R.string.welsavo_app_name),
            style = MaterialTheme.typography.displayMedium,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.primary,
            modifier = Modifier.alpha(titleAlpha).scale(titleScale)
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.welsavo_tagline),
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onBackground,
            modifier = Modifier.alpha(taglineAlpha)
        )
    }
}

/**
 * Phase 1 starts at 200 ms, phase 2 at 1000 ms, and onFinished runs at 2500 ms after start.
 */
internal suspend fun runSplashSequence(phase: MutableIntState, onFinished: () -> Unit) {
    // The title's 600 ms fade runs from 200 to 800 ms, ending before the tagline starts at 1000
    // ms. The tagline's 500 ms fade ends at 1500 ms, so both stay fully shown for 1000 ms before
    // onFinished.
    delay(200L)
    phase.intValue = 1
    delay(800L)
    phase.intValue = 2
    delay(1500L)
    onFinished()
}
