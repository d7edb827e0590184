package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.config.select.SelectControl

// Runs the selection action chosen by [id] on [control].
class MusicScreenLambda13(
    val control: SelectControl,
    val id: Int,
) : () -> Any? {
    /**
     * Ids 0 to 2 select their own action; any other id runs controlAction3.
     */
    override fun invoke(): Any? = when (this.id) {
        0 -> musicScreenControlAction(control)
        1 -> SelectControl.controlAction1(control)
        2 -> controlAction2(control)
        else -> controlAction3(control)
    }
}
