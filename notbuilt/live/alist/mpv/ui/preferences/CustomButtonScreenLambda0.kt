/*
 * Turns an integer id into one of twenty-two static lambda bodies. Each instance stores only its
 * id. Every invoke call passes both untyped arguments through a when on that id, casts them to the
 * parameter types that body expects, and returns the body's result. Ids 1 to 20 all reach bodies
 * that take a Composer and an Int. Id 0 and the else branch instead take an Int paired with a
 * CustomButton or a SearchablePreference. Instances share no state, so one instance can be invoked
 * any number of times.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.runtime.Composer

// Dispatches to the two-argument lambda body selected by the class id.
class `CustomButtonScreen$$ExternalSyntheticLambda0`(classId: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction and never changed, so one instance always reaches the same body; a
     * value outside 0 to 20 lands in the else branch rather than failing.
     */
    @JvmField
    val `$r8$classId`: Int = classId

    /**
     * The casts are checked only at run time: arguments whose types do not match the id's body, or
     * a null cast to a non-null type, throw before the body is entered.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (`$r8$classId`) {
            0 -> CustomButtonScreen.`$r8$lambda$9mSmhsr43C9V6qopvbTpvJ0a2DU`(first as Int, second as CustomButton)
            // Ids 1 through 20 share one signature, so the Composer and Int pass straight through
            // and only the target body differs.
            1 -> `ComposableSingletons$SubtitlesPreferencesScreenKt`.`$r8$lambda$BxcRQjmYS3tU6d8GrTDLNfbbv44`(first as Composer, second as Int)
            2 -> `ComposableSingletons$SubtitlesPreferencesScreenKt`.`$r8$lambda$pkHd8dCDgxP18T_UarT6HC_FF2M`(first as Composer, second as Int)
            3 -> `ComposableSingletons$SubtitlesPreferencesScreenKt`.`$r8$lambda$AABhNT98fK5gRjIhNSLz8J_Ekfg`(first as Composer, second as Int)
            4 -> `ComposableSingletons$SubtitlesPreferencesScreenKt`.`$r8$lambda$sL0PR6RSZ46QhkWVm_Ms8Uf04QY`(first as Composer, second as Int)
            5 -> `ComposableSingletons$SubtitlesPreferencesScreenKt`.`$r8$lambda$sqvUIFcs5XtlyTyo60Ig97OX35w`(first as Composer, second as Int)
            6 -> `ComposableSingletons$SubtitlesPreferencesScreenKt`.`$r8$lambda$DpzHDqgRRrG9otCLD4DIRkk_Lto`(first as Composer, second as Int)
            7 -> `ComposableSingletons$SubtitlesPreferencesScreenKt`.`$r8$lambda$lDuz_U87keJv7tiSacYHfl0P3jg`(first as Composer, second as Int)
            8 -> `ComposableSingletons$SubtitlesPreferencesScreenKt`.`$r8$lambda$Wvi_YTviKBIThgVW1zTiIYU2keE`(first as Composer, second as Int)
            9 -> `ComposableSingletons$SubtitlesPreferencesScreenKt`.`$r8$lambda$d4_xzPmcIz2x_ar4NKjQJlzCJ7E`(first as Composer, second as Int)
            10 -> `ComposableSingletons$SubtitlesPreferencesScreenKt`.`$r8$lambda$_RsF1yXAlpjoqjJ8cVceGZDL1bw`(first as Composer, second as Int)
            11 -> `ComposableSingletons$SubtitlesPreferencesScreenKt`.`$r8$lambda$8qZd5KDflUjBd2hI_ViKy607Vjk`(first as Composer, second as Int)
            12 -> `ComposableSingletons$SubtitlesPreferencesScreenKt`.`$r8$lambda$ZMMc03iKZNDcEkMXQtadcZNgQAQ`(first as Composer, second as Int)
            13 -> `ComposableSingletons$SubtitlesPreferencesScreenKt`.`$r8$lambda$dPXxPfTVy_uBopvXtzAjlyfkD98`(first as Composer, second as Int)
            14 -> `ComposableSingletons$SubtitlesPreferencesScreenKt`.`$r8$lambda$0zTVffWZgKsIQCP0E_ZXfO9AlKA`(first as Composer, second as Int)
            15 -> `ComposableSingletons$SubtitlesPreferencesScreenKt`.`$r8$lambda$hH9S2zkeNtiS5PQmihxRcTMae7A`(first as Composer, second as Int)
            16 -> `ComposableSingletons$SubtitlesPreferencesScreenKt`.`$r8$lambda$tcqhIWJh_mhT_IcBmEJR69tnv_4`(first as Composer, second as Int)
            17 -> `ComposableSingletons$SubtitlesPreferencesScreenKt`.`$r8$lambda$QyXkviIyvc6WfJp3RuXv6G1CzLA`(first as Composer, second as Int)
            18 -> `ComposableSingletons$SubtitlesPreferencesScreenKt`.`$r8$lambda$cRYTy_lFo93T7LDuHC5qHEywTDI`(first as Composer, second as Int)
            19 -> `ComposableSingletons$SubtitlesPreferencesScreenKt`.`$r8$lambda$96ktnBC2w_st5kzna9ZouToGeh0`(first as Composer, second as Int)
            20 -> `ComposableSingletons$SubtitlesPreferencesScreenKt`.`$r8$lambda$SWKK_1VWV_DQWZZm09XlxY_8Zm0`(first as Composer, second as Int)
            else -> SettingsSearchScreen.`$r8$lambda$kO_HjEsWCbp4m3hZ7WMpfQW4cQ4`(first as Int, second as SearchablePreference)
        }
    }
}
