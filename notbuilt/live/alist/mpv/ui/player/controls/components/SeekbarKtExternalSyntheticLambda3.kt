/*
 * Holds only a selector id, so two instances with the same id behave the same; a no-argument call
 * runs one of eleven targets and returns its result.
 */
package live.alist.mpv.ui.player.controls.components

class `SeekbarKt$$ExternalSyntheticLambda3`(
    val id: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Ids 0 to 9 each pick their own target; 10 and any other value, negatives included, go to
        // the last.
        when (id) {
            0 -> return `$r8$lambda$9D4s6_wbaFj8dsfcmykXu_y7i0s`()
            1 -> return `$r8$lambda$B8hhDLSS1d5w_uf2A1BQ1jR14_8`()
            2 -> return `$r8$lambda$eMJA4FNHzB7dnBblfhee0hT8X9o`()
            3 -> return `$r8$lambda$Q2nisTqRndQ7MUwEkSepKReO870`()
            4 -> return `$r8$lambda$Mt0mnddyRWBSEhSIVYFyC3gj_Ig`()
            5 -> return `$r8$lambda$jwXS16L02l6OpYsxu_lhRnYQZU8`()
            6 -> return `$r8$lambda$RTBHton_wYRhhPzw1m7HfbRyOFM`()
            7 -> return `$r8$lambda$jnDPXYSZ7ya1SGJUoxWrpMdXgqw`()
            8 -> return `$r8$lambda$EiFzu3ZdtuyzTEd38SBSAz9e_Io`()
            9 -> return `$r8$lambda$SOXHL9oe620OZ0wWo63Ahlttlm0`()
            else -> return `$r8$lambda$55Gl4xN7wGcY81sP58gQdzu0TNM`()
        }
    }
}
