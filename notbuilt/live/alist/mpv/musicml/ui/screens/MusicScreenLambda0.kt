/*
 * Lets one class stand in for eight no-argument callbacks: ids 0 to 6 run the action with that
 * number on the model, and any other id runs musicScreenAction7.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.viewmodel.MusicViewModel

// Runs the music screen action selected by [id] on [model].
class MusicScreenLambda0(
    val model: MusicViewModel,
    val id: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (this.id) {
        0 -> musicScreenAction0(model)
        1 -> musicScreenAction1(model)
        2 -> musicScreenAction2(model)
        3 -> musicScreenAction3(model)
        4 -> musicScreenAction4(model)
        5 -> musicScreenAction5(model)
        6 -> musicScreenAction6(model)
        else -> musicScreenAction7(model)
    }
}
