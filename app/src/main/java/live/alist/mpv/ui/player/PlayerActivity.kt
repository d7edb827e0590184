package live.alist.mpv.ui.player

import android.os.Bundle
import androidx.activity.ComponentActivity

/**
 * The video player. This minimal form only receives the launch intent (data URI, launch_source,
 * playlist extras); the player issue completes it.
 */
class PlayerActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
