/*
 * Routes a call to one of thirty composable bodies chosen by an integer fixed at construction, so
 * a single class can stand in wherever a `(Composer, Int)` composable body is expected. Ids 0 and
 * 3 through 28 go to `ComposableSingletonsPreferencesScreenKt`, and ids 1 and 2 go to
 * `ComposableSingletonsPlayerPreferencesScreenKt`. Every other id falls through to one last
 * `ComposableSingletonsPreferencesScreenKt` target. The composer and change flags are passed on
 * untouched, and nothing is returned beyond `Unit`.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.runtime.Composer

public final /* synthetic */ class ComposableSingletonsPreferencesScreenKtExternalSyntheticLambda0
/* synthetic */ constructor(
    @JvmField public val id: Int,
) : Function2<Composer, Int, Unit> {
    // Implements `Function2` so an instance can be handed to `composableLambdaInstance`, as the
    // Pro screen object does. The caller's composer and change bits go straight to the chosen
    // body.
    public override operator fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // A lookup with no range check. For example, `id` 2 calls the player preferences body
        // ending in `fwTAQ`. Any id outside 0..28, including negatives, reaches the `else` target
        // instead of throwing.
        when (this.id) {
            0 -> ComposableSingletonsPreferencesScreenKt.lambda_q_ZVlACjgBxUx3rCL4fOaVSNzPY(
                composer,
                changed,
            )

            // Ids 1 and 2 are the only ones here that go to the player preferences object rather
            // than the preferences screen object.
            1 -> ComposableSingletonsPlayerPreferencesScreenKt.lambda_HKito6fe1xirR1WEIgNW5UsdHxY(composer, changed)
            2 -> ComposableSingletonsPlayerPreferencesScreenKt.lambda_xTPlkIEfUsczhjPAKkS39_fwTAQ(composer, changed)
            3 -> ComposableSingletonsPreferencesScreenKt.lambda_gkIz_F3uFPZNkmAKK_gTSNTvAgk(composer, changed)
            4 -> ComposableSingletonsPreferencesScreenKt.lambda_Yu_fXIyLA2qsFXnCxX2p18xO__U(composer, changed)
            5 -> ComposableSingletonsPreferencesScreenKt.lambda_rEV18CZLU54yj_u5TGqmwCzPI8E(composer, changed)
            6 -> ComposableSingletonsPreferencesScreenKt.lambda_bzWCzQvMg2EfMdSswxyNC5JB8r8(composer, changed)
            7 -> ComposableSingletonsPreferencesScreenKt.lambda_fJM4Qt3vcoks3bGuVjCCQkZmiEw(composer, changed)
            8 -> ComposableSingletonsPreferencesScreenKt.lambda_R2fQNRP1MP5OV3NOiUoK4A_SXSw(composer, changed)
            9 -> ComposableSingletonsPreferencesScreenKt.lambda_1pBdI6DuenEm1B34Fm0w1fGJm1o(composer, changed)
            10 -> ComposableSingletonsPreferencesScreenKt.lambda_ubqaaLb2S6ALb5NQcnwdjh9g5Ak(composer, changed)
            11 -> ComposableSingletonsPreferencesScreenKt.lambda_Qr_kZi2gO0BQAeV1MrLS2ay0C4s(composer, changed)
            12 -> ComposableSingletonsPreferencesScreenKt.lambda_rnktiykSmyyhHkBu6Yodyr5VEJc(composer, changed)
            13 -> ComposableSingletonsPreferencesScreenKt.lambda_CsbMK27Dtxl1yy5ciGXuIVc6s24(composer, changed)
            14 -> ComposableSingletonsPreferencesScreenKt.lambda_RSIDjpHNm5the0zQfY8NnO_64W8(composer, changed)
            15 -> ComposableSingletonsPreferencesScreenKt.lambda_aea6xIaT_kPlJ2OVpSwvV_WoCiQ(composer, changed)
            16 -> ComposableSingletonsPreferencesScreenKt.lambda_jePr8V5rbFdnlbworeOTq7r9_es(composer, changed)
            17 -> ComposableSingletonsPreferencesScreenKt.lambda_eCzMUjItiW6YAKt3N_awdZ4JUJs(composer, changed)
            18 -> ComposableSingletonsPreferencesScreenKt.lambda_5wDrgpAxccUpuEUUqvtx1vdpKJ4(composer, changed)
            19 -> ComposableSingletonsPreferencesScreenKt.lambda_G_kcNRg4jZIMHE3HaUMoKH7QH30(composer, changed)
            20 -> ComposableSingletonsPreferencesScreenKt.lambda_I__EyXZYlMexiWhy214ceyP71JQ(composer, changed)
            21 -> ComposableSingletonsPreferencesScreenKt.lambda_uCPdn6CeO2T89_y8bTTU49z1N5U(composer, changed)
            22 -> ComposableSingletonsPreferencesScreenKt.lambda_clCqHNvmYSlLuBUvIbkHRkW7lyY(composer, changed)
            23 -> ComposableSingletonsPreferencesScreenKt.lambda_44UObv0piKdspUxFr8y0gzeZcrM(composer, changed)
            24 -> ComposableSingletonsPreferencesScreenKt.lambda_MEAsg_3sRW_R7MtjXdwcHbIkFjM(composer, changed)
            25 -> ComposableSingletonsPreferencesScreenKt.lambda_APSFVyIXD_7_wlkOtlX20cfkI8A(composer, changed)
            26 -> ComposableSingletonsPreferencesScreenKt.lambda_dPY8qyuoSqDgq2og1_a3_p8by1o(composer, changed)
            27 -> ComposableSingletonsPreferencesScreenKt.lambda_VjSPCRtB_moovoJXGsItwrod8eQ(composer, changed)
            28 -> ComposableSingletonsPreferencesScreenKt.lambda_VFoua6w8Vdtnafe5VVm7iH9CgOM(composer, changed)
            else -> ComposableSingletonsPreferencesScreenKt.lambda_uYUk86xrU5ocJo1vy3pKjzID2LI(
                composer,
                changed,
            )
        }
    }
}
