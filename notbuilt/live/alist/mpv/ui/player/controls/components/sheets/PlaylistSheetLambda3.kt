/*
 * Stores an item, an accent colour and a classId. On invoke it passes them with the composer to
 * lambda3A for 0, lambda3B for 1, or lambda3C for any other value.
 */
package live.alist.mpv.ui.player.controls.components.sheets

import androidx.compose.runtime.Composer

class PlaylistSheetLambda3(private val item: PlaylistItem,
                                    private val accentColor: Long,
                                    private val classId: Int
): Function2<Composer, Int, Unit>{
    override fun invoke(composer: Composer, changed: Int): Unit {
        when(classId){
            0-> {
                return lambda3A(item, accentColor, composer, changed)
            }
            1-> {
                return lambda3B(item, accentColor, composer, changed)
            }
            else-> {
                return lambda3C(item, accentColor, composer, changed)
            }
        }

    }
}
