/*
 * Routes a `(Composer, Int)` call to one of thirty composable bodies chosen by a constructor id.
 * This lets the Pro screen object and other screens share one callable class. Id 0 draws the Pro
 * title and id 18 draws the back arrow, both in `ComposableSingletonsProScreenKt`. Ids 1–17 go to
 * the preferences screen object, 19–23 to the settings search object, and 24–28 to the subtitles
 * preferences object. Any other id reaches one last subtitles body. The composer and change flags
 * are forwarded unchanged.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.runtime.Composer

public final /* synthetic */ class ComposableSingletonsProScreenKtExternalSyntheticLambda0
/* synthetic */ constructor(
    @JvmField public val id: Int,
) : Function2<Composer, Int, Unit> {
    // Satisfies `Function2`, so `composableLambdaInstance` can wrap an instance as its block.
    public override operator fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // There is no bounds check. For example, id 18 calls `backIcon`, while 29 or -1 drops to
        // the final subtitles body without an error.
        when (this.id) {
            // This is the path behind `lambda_833346081` in the Pro screen object.
            0 -> ComposableSingletonsProScreenKt.proTitle(composer, changed)
            // Ids 1 through 17 call into the preferences screen object, in a different order from
            // the other dispatcher class.
            1 -> ComposableSingletonsPreferencesScreenKt.lambda_Is8GTvAoEdZFq65I6ksYoYhQKbI(composer, changed)
            2 -> ComposableSingletonsPreferencesScreenKt.lambda_U_M7X3NF_1d_HiFtND0nLzz14I0(composer, changed)
            3 -> ComposableSingletonsPreferencesScreenKt.lambda_9J_L_RuDMXbOjgjwgCxrmCMMCJ4(composer, changed)
            4 -> ComposableSingletonsPreferencesScreenKt.lambda_r_sW7nLxi7d_SjlEOm7FVMkm1r0(composer, changed)
            5 -> ComposableSingletonsPreferencesScreenKt.lambda_ITpzvMeE2naea8cLsM_i0rMLcOo(composer, changed)
            6 -> ComposableSingletonsPreferencesScreenKt.lambda_7m_ONTURv5RvbQeNlsp9xEyOScI(composer, changed)
            7 -> ComposableSingletonsPreferencesScreenKt.lambda_XGxC5wrmgDf0q1VlEJ2KqptRkmc(composer, changed)
            8 -> ComposableSingletonsPreferencesScreenKt.lambda_JesaQoE826WVb4dcCs4DKH2gnfU(composer, changed)
            9 -> ComposableSingletonsPreferencesScreenKt.lambda_12e766IJ_KhXegQcBjLvr9M50yY(composer, changed)
            10 -> ComposableSingletonsPreferencesScreenKt.lambda_dpIJCUfhsvGXcc8ouFqYC6VSFJY(composer, changed)
            11 -> ComposableSingletonsPreferencesScreenKt.lambda_fKIO_SwBqYzdfFXpnxpYqQ9nxy0(composer, changed)
            12 -> ComposableSingletonsPreferencesScreenKt.lambda_fKktVALJzj3BcUqWaq_JgoKLn5k(composer, changed)
            13 -> ComposableSingletonsPreferencesScreenKt.lambda_jkTLI2QWyR2Ld10fnsBTbwruc7c(composer, changed)
            14 -> ComposableSingletonsPreferencesScreenKt.lambda_Le9SziXrsfmth56KJoyyuJql2PU(composer, changed)
            15 -> ComposableSingletonsPreferencesScreenKt.lambda_Daok0RDZR3HddIDrOm_wIDz92Wk(composer, changed)
            16 -> ComposableSingletonsPreferencesScreenKt.lambda_rNj9rI3m1dLRdcoYMViakahUZ88(composer, changed)
            17 -> ComposableSingletonsPreferencesScreenKt.lambda_xbT0UA90Jbm_GkBr8QAS148gtfE(composer, changed)
            // This is the path behind `lambda_671235777`, the back arrow.
            18 -> ComposableSingletonsProScreenKt.backIcon(composer, changed)
            // Ids 19 through 23 belong to the settings search object.
            19 -> ComposableSingletonsSettingsSearchScreenKt.lambda_5bcNs3XHPJHP0se_ZHPH_O_CYXU(
                composer,
                changed,
            )

            20 -> ComposableSingletonsSettingsSearchScreenKt.lambda__bGRggTbSc_cvZKf_h_SQ_Q8t9E(
                composer,
                changed,
            )

            21 -> ComposableSingletonsSettingsSearchScreenKt.lambda_LgyVMKrSacg3X9rSjnUSMi_BEUU(
                composer,
                changed,
            )

            22 -> ComposableSingletonsSettingsSearchScreenKt.lambda_EAUFdAnix_uJeQpQI5S8aPffykQ(
                composer,
                changed,
            )

            23 -> ComposableSingletonsSettingsSearchScreenKt.lambda_O4vyauLtNMe6c_G_oYFS97WeZT0(
                composer,
                changed,
            )

            // Ids 24 through 28, plus the `else` case, belong to the subtitles preferences object.
            24 -> ComposableSingletonsSubtitlesPreferencesScreenKt.lambda_4io4non2_mVpg019FKk5wxir1jg(
                composer,
                changed,
            )

            25 -> ComposableSingletonsSubtitlesPreferencesScreenKt.lambda_40xX28IRML4wKWbF_lGWHUERlEs(
                composer,
                changed,
            )

            26 -> ComposableSingletonsSubtitlesPreferencesScreenKt.lambda_fjwbutb4BGLdDFshV5XzeCPg6rs(
                composer,
                changed,
            )

            27 -> ComposableSingletonsSubtitlesPreferencesScreenKt.lambda_jH5_VrYNQHja7WSGCvGZcsFGUco(
                composer,
                changed,
            )

            28 -> ComposableSingletonsSubtitlesPreferencesScreenKt.lambda_vvaCANLP5ByQ_LsrH5kfFOAMoQQ(
                composer,
                changed,
            )

            else -> ComposableSingletonsSubtitlesPreferencesScreenKt.lambda_lhYhueHPt15H9OyY4_4M23agbtI(
                composer,
                changed,
            )
        }
    }
}
