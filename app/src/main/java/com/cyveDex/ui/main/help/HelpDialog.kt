/*
 * Shows the help screen as a Material 3 Scaffold built from the lambdas in
 * ComposableSingletonsHelpDialog. Tapping the back arrow only calls onNavigateBack, so the caller
 * decides how to leave the screen.
 */
package com.cyveDex.ui.main.help

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/**
 * The opt-in is required because TopAppBar is marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HelpScreen(onNavigateBack: () -> Unit) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableSingletonsHelpDialog.titleLambda,
                navigationIcon = {
                    IconButton(
                        onClick = onNavigateBack,
                        content = ComposableSingletonsHelpDialog.backIconLambda
                    )
                }
            )
        },
        content = ComposableSingletonsHelpDialog.scaffoldContentLambda
    )
}
