/*
 * Zero-argument reader that returns one view-model value chosen by a fixed id, letting one class
 * stand for many different getters.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

class InterfaceSettingModelValue(
    private val model: InterfaceSettingViewModel,
    private val classId: Int
) : () -> Any? {

    override fun invoke(): Any? {
        // The result is Any?, so callers must cast it to the type the chosen function returns.
        return when (classId) {
            0 -> topColorValue(model)
            1 -> bottomColorValue(model)
            2 -> brashColorValue(model)
            3 -> topColorStrValue(model)
            4 -> bottomColorStrValue(model)
            5 -> brashColorStrValue(model)
            6 -> topColorShowDialogValue(model)
            7 -> bottomColorShowDialogValue(model)
            8 -> brashColorShowDialogValue(model)
            9 -> bottomAppAlphaValue(model)
            10 -> lavaColor1Value(model)
            11 -> lavaColor2Value(model)
            12 -> lavaColor3Value(model)
            // Ids 13 to 18 come in start and end pairs, one pair for each of the three lava
            // colors.
            13 -> lavaColor1startPos(model)
            14 -> lavaColor1endPos(model)
            15 -> lavaColor2startPos(model)
            16 -> lavaColor2endPos(model)
            17 -> lavaColor3startPos(model)
            // Any id above 18, or a negative id, falls to lavaFullWidth.
            18 -> lavaColor3endPos(model)
            else -> lavaFullWidth(model)
        }
    }
}
