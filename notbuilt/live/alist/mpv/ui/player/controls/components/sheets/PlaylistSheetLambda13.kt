/*
 * Stores up to six values and, on invoke, runs one of three composable bodies chosen by classId.
 * For 0 and 1 the stored fields are cast back to PlaylistItem, ImageLoader and Context and passed
 * to lambda13A or lambda13B. For any other classId the same fields are read as a view
 * configuration, modifier and offset provider. That configuration is provided as
 * LocalViewConfiguration around a Vr360PanelLambda5 body.
 */
package live.alist.mpv.ui.player.controls.components.sheets

import android.content.Context
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import coil3.ImageLoader
import live.alist.mpv.ui.player.controls.components.panels.Vr360PanelLambda5

class PlaylistSheetLambda13 : Function2<Composer, Int, Any> {
    
    /**
     * Fields typed Any let one class carry different argument types per classId; each branch of
     * invoke casts them back.
     */
    private val flag: Boolean
    private val item: Any
    private val loader: Any
    private val accentColor: Long
    private val context: Any
    private val classId: Int


    /**
     * This constructor always yields classId 0, so only the other constructor can select lambda13B
     * or the view-configuration branch.
     */
    constructor(flag: Boolean, item: PlaylistItem, loader: ImageLoader, accentColor: Long, context: Context) {
        this.classId = 0
        this.flag = flag
        this.item = item
        this.loader = loader
        this.accentColor = accentColor
        this.context = context
    }

    /**
     * Arguments come in a different order from the first constructor: item, accentColor, flag,
     * loader, context1, then classId.
     */
    constructor(item: Any, accentColor: Long, flag: Boolean, loader: Any,  context1: Any, classId: Int) {
        this.classId = classId
        this.flag = flag
        this.item = item
        this.loader = loader
        this.accentColor = accentColor
        this.context = context1
    }
    
    override fun invoke(composer: Composer, changed: Int): Any{

        // If the stored objects do not match the types a branch expects, the cast throws
        // ClassCastException when invoke runs, not at construction.
        when(this.classId){
            0-> {
                return lambda13A(item as PlaylistItem, accentColor, flag, loader as ImageLoader, context as Context, composer, changed)
            }
            1-> {
                return lambda13B(item as PlaylistItem, accentColor, flag, loader as ImageLoader, context as Context, composer, changed)
            }
            else-> {
                // In this variant the fields hold the view configuration, modifier and offset provider
                val configuration = item as ViewConfiguration
                val modifier = loader as Modifier
                val provider = context as OffsetProvider

                // The panel runs unless changed masked with 3 equals 2. For example, changed 2
                // skips the group, while changed 0 runs it.
                if (composer.shouldExecute((changed and 3) != 2, (changed and 1))) {
                    // The inner body is wrapped with rememberComposableLambda under a fixed key,
                    // with accentColor, flag, modifier and provider captured in Vr360PanelLambda5.
                    // It runs with the supplied view configuration in scope.
                    CompositionLocalProvider(
                        LocalViewConfiguration provides configuration,
                        rememberComposableLambda(
                            1260045569,
                            Vr360PanelLambda5(
                                accentColor,
                                flag,
                                modifier,
                                provider
                            ),
                            composer
                        ),
                        composer,
                        56
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                // Unit is returned explicitly because invoke is declared to return Any, whichever
                // branch runs.
                return Unit
            }
        }

    }
}
