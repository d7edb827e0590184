/*
 * Holds the help screen's composable pieces as fixed lambda values in one object, so callers reuse
 * the same instances instead of building new lambdas on each recomposition. scaffoldContentLambda
 * wraps instructionLambda in a background-coloured Surface, while titleLambda and backIconLambda
 * fill the top bar's title and navigation slots.
 */
package com.cyveDex.ui.main.help

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import live.alist.mpv.R

object ComposableSingletonsHelpDialog {
    // Scrollable column holding the help instructions text
    val instructionLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // All instructions come from a single string resource, so the surrounding column
            // scrolls whenever that text is taller than the screen.
            Text(
                text = stringResource(R.string.instruction),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }

    /**
     * The content description is a fixed English string, unlike the title and body text, which
     * come from string resources.
     */
    val backIconLambda: @Composable () -> Unit = {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
    }

    val titleLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.help),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )
    }

    /**
     * Applying the scaffold's padding keeps the instructions below the top bar instead of drawn
     * underneath it.
     */
    val scaffoldContentLambda: @Composable (PaddingValues) -> Unit = { paddingValues ->
        Surface(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            color = MaterialTheme.colorScheme.background,
            content = instructionLambda
        )
    }
}
