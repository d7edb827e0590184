/*
 * Holds three on/off feature flags, each stored as a boolean in a private SharedPreferences file
 * and mirrored in a StateFlow that observers can collect. On construction, each flow is seeded
 * from its stored value, which defaults to false when the key is absent. Writes go only through
 * lockAllFeatures and unlockAllFeatures. These set all three flags together through private
 * setters that update the flow first and then queue the disk write. One process-wide instance
 * comes from getInstance, which keeps the application context.
 */
package live.alist.mpv.billing

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * PRO功能管理器 - 使用SharedPreferences存储状态
 */
class ProFeatureManager private constructor(private val context: Context) {
    
    /**
     * This field must be declared before the flow fields, because their initializers call the load
     * functions that read it, and Kotlin runs property initializers in declaration order.
     */
    private val sharedPreferences: SharedPreferences = 
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    
    // 状态变更通知流
    private val _isAdFree = MutableStateFlow(loadAdFreeState())
    val isAdFree: StateFlow<Boolean> = _isAdFree.asStateFlow()
    
    private val _advancedFeaturesUnlocked = MutableStateFlow(loadAdvancedFeaturesState())
    val advancedFeaturesUnlocked: StateFlow<Boolean> = _advancedFeaturesUnlocked.asStateFlow()
    
    private val _unlimitedUpdates = MutableStateFlow(loadUnlimitedUpdatesState())
    val unlimitedUpdates: StateFlow<Boolean> = _unlimitedUpdates.asStateFlow()
    
    private fun loadAdFreeState(): Boolean {
        return sharedPreferences.getBoolean(AD_FREE_KEY, false)
    }
    
    private fun loadAdvancedFeaturesState(): Boolean {
        return sharedPreferences.getBoolean(ADVANCED_FEATURES_KEY, false)
    }
    
    private fun loadUnlimitedUpdatesState(): Boolean {
        return sharedPreferences.getBoolean(UNLIMITED_UPDATES_KEY, false)
    }
    
    private fun setAdFree(isAdFree: Boolean) {
        // The flow changes at once, while apply() writes to disk asynchronously, so observers can
        // see the new value before it is persisted.
        _isAdFree.value = isAdFree
        sharedPreferences.edit().putBoolean(AD_FREE_KEY, isAdFree).apply()
    }
    
    private fun setAdvancedFeaturesUnlocked(unlocked: Boolean) {
        _advancedFeaturesUnlocked.value = unlocked
        sharedPreferences.edit().putBoolean(ADVANCED_FEATURES_KEY, unlocked).apply()
    }
    
    private fun setUnlimitedUpdates(unlimited: Boolean) {
        _unlimitedUpdates.value = unlimited
        sharedPreferences.edit().putBoolean(UNLIMITED_UPDATES_KEY, unlimited).apply()
    }
    
    /**
     * The three flags change one after another, so a collector of several flows may briefly see a
     * mix of old and new values.
     */
    fun lockAllFeatures() {
        setAdFree(false)
        setAdvancedFeaturesUnlocked(false)
        setUnlimitedUpdates(false)
    }
    
    fun unlockAllFeatures() {
        setAdFree(true)
        setAdvancedFeaturesUnlocked(true)
        setUnlimitedUpdates(true)
    }
    
    companion object {
        private const val PREFS_NAME = "pro_features_prefs"
        private const val AD_FREE_KEY = "is_ad_free"
        private const val ADVANCED_FEATURES_KEY = "advanced_features_unlocked"
        private const val UNLIMITED_UPDATES_KEY = "unlimited_updates"
        
        @Volatile
        private var INSTANCE: ProFeatureManager? = null
        
        /**
         * The volatile read skips the lock once an instance exists, and the second check inside
         * the lock stops two threads from both constructing one. Later calls ignore their context
         * argument.
         */
        fun getInstance(context: Context): ProFeatureManager {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: ProFeatureManager(context.applicationContext).also {
                    INSTANCE = it
                }
            }
        }
    }
}
