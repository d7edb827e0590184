/*
 * Lays out a centered column holding a filled primary button above an outlined button, both
 * stretched to full width with 20dp rounded corners. The caller's onPrimaryClick drives the filled
 * button and onOutlinedClick the outlined one. The mode picks which pair of button content lambdas
 * is used and how large the gap between the buttons is. All colors come from the supplied
 * ColorScheme.
 */
package com.welsavo.app.ui.screens.detail

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SeasonCardLambda7(
    private val scheme: ColorScheme,
    private val onPrimaryClick: () -> Unit,
    private val onOutlinedClick: () -> Unit,
    private val mode: Int
) {
    @Composable
    operator fun invoke() {
        // Mode 0 is the compact layout, with compactPrimaryButtonContent,
        // compactSecondaryButtonContent and an 8dp gap. Every other value gives the full layout,
        // with the full contents and a 12dp gap. SeasonCardLambda6 passes 0 for its 210dp card, so
        // 16dp of padding at top and bottom leaves 178dp of height for both buttons and the gap.
        when (mode) {
            0 -> Column(
                modifier = Modifier.fillMaxSize().padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Button(
                    onClick = onPrimaryClick,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(20.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = scheme.primary,
                        contentColor = scheme.onPrimary
                    ),
                    content = compactPrimaryButtonContent
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Only the content color is overridden here, so the container keeps the
                // outlined-button default, and a 1dp outlineVariant border draws its edge.
                OutlinedButton(
                    onClick = onOutlinedClick,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(20.dp),
                    colors = ButtonDefaults.outlinedButtonColors(
                        contentColor = scheme.onSurfaceVariant
                    ),
                    border = BorderStroke(1.dp, scheme.outlineVariant),
                    content = compactSecondaryButtonContent
                )
            }
            else -> Column(
                modifier = Modifier.fillMaxSize().padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Button(
                    onClick = onPrimaryClick,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(20.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = scheme.primary,
                        contentColor = scheme.onPrimary
                    ),
                    content = fullPrimaryButtonContent
                )
                // The gap is 12dp instead of the compact 8dp. Apart from that and the content
                // lambdas, this branch matches the compact one.
                Spacer(modifier = Modifier.height(12.dp))
                OutlinedButton(
                    onClick = onOutlinedClick,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(20.dp),
                    colors = ButtonDefaults.outlinedButtonColors(
                        contentColor = scheme.onSurfaceVariant
                    ),
                    border = BorderStroke(1.dp, scheme.outlineVariant),
                    content = fullSecondaryButtonContent
                )
            }
        }
    }
}
