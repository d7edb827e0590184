/*
 * Shows the upgrade purchase screen, with all of its state read from a shared billing manager's
 * flows. When the screen first enters composition it starts billing initialization. It then
 * collects the purchase, price, loading, error and success flows, and each new value redraws the
 * screen. The purchase and restore buttons call back into the manager, which reports results
 * through those same flows. Error and success banners are cleared through the manager three
 * seconds after each appears. Once the purchase is made, the ad banner, price and buttons are
 * replaced by an activated notice.
 */
package live.alist.mpv.ui.preferences

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation3.runtime.NavBackStack
import kotlinx.coroutines.delay
import kotlinx.serialization.Serializable
import live.alist.mpv.R
import live.alist.mpv.billing.BillingManager
import live.alist.mpv.presentation.Screen
import live.alist.mpv.ui.components.AdMobBanner
import live.alist.mpv.ui.utils.LocalBackStack
import live.alist.mpv.ui.utils.popSafely

/**
 * The object has no fields, so serialization stores only its identity, and no screen state is kept
 * here.
 */
@Serializable
object ProScreen : Screen {
  @Composable
  override fun Content() {
    // The back stack is taken from the composition local and is used only by the back arrow in the
    // top bar.
    val backstack = LocalBackStack.current
    // The context is used both to look up the billing manager and, when cast to an Activity, to
    // start the purchase flow.
    val context = LocalContext.current
    
    // Shared BillingManager singleton
    val billingManager = remember { BillingManager.getInstance(context) }
    
    // Initialize billing through the singleton so its state stays shared
    LaunchedEffect(Unit) {
      // Keyed on Unit, this effect runs once each time the screen enters composition and is
      // cancelled when it leaves. Opening the screen again calls initialize again.
      BillingManager.getInstance(context).initialize(context)
    }
    
    // collectAsState subscribes only while the screen is composed, and each emission recomposes
    // whatever reads the value.
    val isPurchased by billingManager.isPurchased.collectAsState()
    val productPrice by billingManager.productPrice.collectAsState()
    val isLoading by billingManager.isLoading.collectAsState()
    val errorMessage by billingManager.errorMessage.collectAsState()
    val successMessage by billingManager.successMessage.collectAsState()
    
    // Clear the success message after it has been shown
    LaunchedEffect(successMessage) {
      // The effect is keyed on the message, so a new, different message cancels the pending delay
      // and restarts it. For example, a second message arriving 2 s after the first stays for a
      // full 3 s, not the 1 s left on the first timer.
      if (successMessage != null) {
        delay(3000)
        billingManager.clearSuccessMessage()
      }
    }
    
    // Clear the error message after it has been shown
    LaunchedEffect(errorMessage) {
      // Errors follow the same restart rule, with a timer separate from the success timer, so the
      // two banners expire on their own schedules.
      if (errorMessage != null) {
        delay(3000)
        billingManager.clearErrorMessage()
      }
    }

    Scaffold(
      topBar = {
        TopAppBar(
          title = { Text("") },
          navigationIcon = {
            IconButton(onClick = { backstack.popSafely() }) {
              Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = null)
            }
          },
        )
      },
      bottomBar = {
        if (!isPurchased) {
          // The banner shows only while isPurchased is false. When the purchase completes, the
          // bottom bar empties and the padding passed to the content shrinks to match.
          AdMobBanner(
            adUnitId = "ca-app-pub-0000000000000000/0000000000",
            modifier = Modifier.fillMaxWidth(),
            showPlaceholderOnError = false,
          )
        }
      },
      content = { paddingValues ->
        Column(
          modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp, vertical = 24.dp),
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          // Title area
          Text(
            text = stringResource(R.string.pro_screen_title),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
          )

          Spacer(Modifier.height(8.dp))

          Text(
            text = stringResource(R.string.pro_screen_subtitle),
            color = MaterialTheme.colorScheme.outline,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
          )

          Spacer(Modifier.height(32.dp))

          // Feature list
          ProFeatureItem(stringResource(R.string.pro_feature_1))
          // The three feature rows are separated by 8 dp spacers, and their text comes from string
          // resources.
          Spacer(Modifier.height(8.dp))
          ProFeatureItem(stringResource(R.string.pro_feature_2))
          Spacer(Modifier.height(8.dp))
          ProFeatureItem(stringResource(R.string.pro_feature_3))

          Spacer(Modifier.height(40.dp))

          // Purchase status / price
          if (isPurchased) {
            Text(
              text = stringResource(R.string.pro_activated),
              color = MaterialTheme.colorScheme.primary,
              fontSize = 18.sp,
              fontWeight = FontWeight.Bold,
              textAlign = TextAlign.Center,
            )
          } else {
            // The price stays null until the manager supplies it, and the loading text shows until
            // then. If the price never arrives, the loading text stays.
            Text(
              text = productPrice ?: stringResource(R.string.pro_price_loading),
              color = MaterialTheme.colorScheme.primary,
              fontSize = 18.sp,
              fontWeight = FontWeight.Bold,
              textAlign = TextAlign.Center,
            )
          }

          Spacer(Modifier.height(40.dp))

          // Purchase buttons
          if (!isPurchased) {
            // Purchase button
            Button(
              onClick = { 
                val activity = context as? Activity
                if (activity != null) {
                  // Starting the purchase flow requires an Activity. If the composition context is
                  // not one, the tap does nothing and no error message is set.
                  billingManager.launchPurchaseFlow(activity)
                }
              },
              modifier = Modifier.width(200.dp).height(50.dp),
              enabled = !isLoading,
              shape = RoundedCornerShape(8.dp),
              colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primary,
              ),
            ) {
              // While isLoading is true, this button shows a spinner, and both it and the restore
              // button are disabled. This stops a second purchase or restore from starting while
              // one is in progress.
              if (isLoading) {
                CircularProgressIndicator(
                  modifier = Modifier.size(20.dp),
                  color = MaterialTheme.colorScheme.onPrimary,
                  strokeWidth = 2.dp,
                )
              } else {
                Text(
                  text = stringResource(R.string.pro_button_purchase),
                  fontSize = 16.sp,
                  fontWeight = FontWeight.Bold,
                )
              }
            }

            Spacer(Modifier.height(12.dp))

            // Restore purchase button
            OutlinedButton(
              onClick = { billingManager.restorePurchase() },
              modifier = Modifier.width(200.dp).height(50.dp),
              enabled = !isLoading,
              shape = RoundedCornerShape(8.dp),
            ) {
              Text(
                text = stringResource(R.string.pro_button_restore),
                fontSize = 14.sp,
                maxLines = 1,
              )
            }
          }

          // Error message
          Spacer(Modifier.height(24.dp))
          // The 24 dp spacer above sits outside this check, so the gap is reserved whether or not
          // a message is showing.
          if (errorMessage != null) {
            Surface(
              modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
              shape = RoundedCornerShape(8.dp),
              color = MaterialTheme.colorScheme.errorContainer,
            ) {
              Column(
                modifier = Modifier.padding(12.dp),
                horizontalAlignment = Alignment.Start,
              ) {
                // Properties delegated with "by" cannot be smart-cast, so the null fallback is
                // needed even inside the null check.
                Text(
                  text = errorMessage ?: "",
                  color = MaterialTheme.colorScheme.error,
                  fontSize = 14.sp,
                  textAlign = TextAlign.Center,
                )
                // Show a retry button when the connection failed or the product was not found
                val errorMsg = errorMessage ?: ""
                // The button appears only when the error text contains one of two fixed
                // substrings. Whether it shows therefore depends on the exact wording the manager
                // puts in errorMessage.
                if (errorMsg.contains("连接失败") || errorMsg.contains("未找到商品")) {
                  Spacer(Modifier.height(8.dp))
                  Button(
                    onClick = { billingManager.reconnectGooglePlay() },
                    modifier = Modifier
                      .align(Alignment.CenterHorizontally)
                      .height(36.dp),
                    enabled = false,
                    colors = ButtonDefaults.buttonColors(
                      containerColor = MaterialTheme.colorScheme.error,
                    ),
                  ) {
                    Text(
                      text = stringResource(R.string.pro_button_retry_connection),
                      fontSize = 12.sp,
                    )
                  }
                }
              }
            }
          }
          
          // Success message
          if (successMessage != null) {
            // This banner sits below the error banner, so both can be visible at once when an
            // error and a success message overlap.
            Surface(
              modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
              shape = RoundedCornerShape(8.dp),
              color = MaterialTheme.colorScheme.tertiaryContainer,
            ) {
              // The empty-string fallback is needed here for the same delegation reason as in the
              // error text.
              Text(
                text = successMessage ?: "",
                color = MaterialTheme.colorScheme.tertiary,
                fontSize = 14.sp,
                modifier = Modifier.padding(12.dp),
                textAlign = TextAlign.Center,
              )
            }
          }
        }
      },
    )
  }
}
