// Stand-in for the app's BillingManager, which wraps the Google Play Billing service (not available
// here). It answers as a store that finds no purchase: isPurchased stays false, the product has no
// price, and a purchase or restore attempt ends with an error message. The Pro features therefore
// stay locked (ProFeatureManager.lockAllFeatures on every check).
package live.alist.mpv.billing

import android.app.Activity
import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class BillingManager private constructor(context: Context) {
    private val proFeatureManager = ProFeatureManager.getInstance(context)

    private val _isPurchased = MutableStateFlow(false)
    val isPurchased: StateFlow<Boolean> = _isPurchased.asStateFlow()

    private val _productPrice = MutableStateFlow<String?>(null)
    val productPrice: StateFlow<String?> = _productPrice.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    private val _successMessage = MutableStateFlow<String?>(null)
    val successMessage: StateFlow<String?> = _successMessage.asStateFlow()

    /** Checks the purchases: none is found, so the Pro features are locked. */
    fun initialize(context: Context) {
        checkPurchases()
    }

    fun launchPurchaseFlow(activity: Activity) {
        _errorMessage.value = NO_SERVICE
    }

    fun restorePurchase() {
        checkPurchases()
        _errorMessage.value = NO_SERVICE
    }

    fun reconnectGooglePlay() {
        checkPurchases()
    }

    fun clearSuccessMessage() {
        _successMessage.value = null
    }

    fun clearErrorMessage() {
        _errorMessage.value = null
    }

    private fun checkPurchases() {
        if (_isPurchased.value) proFeatureManager.unlockAllFeatures() else proFeatureManager.lockAllFeatures()
    }

    companion object {
        private const val NO_SERVICE = "Google Play 连接失败"

        @Volatile
        private var INSTANCE: BillingManager? = null

        fun getInstance(context: Context): BillingManager =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: BillingManager(context.applicationContext).also { INSTANCE = it }
            }
    }
}
