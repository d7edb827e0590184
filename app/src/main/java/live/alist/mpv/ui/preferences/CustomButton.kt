package live.alist.mpv.ui.preferences

import kotlinx.serialization.Serializable

/**
 * A button the user adds to the player controls: [title] is shown, [content] is the mpv command
 * (input.conf syntax) run on a click.
 */
@Serializable
data class CustomButton(
    val id: String,
    val title: String = "",
    val content: String = "",
)
