/*
 * Zero-argument action wrapper that stores a view model and a numeric id, and on each call runs
 * one of thirty model operations selected by that id.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

/**
 * Unlike the list and switch actions, no coroutine scope is held; every operation receives only
 * the model.
 */
class InterfaceSettingModelAction(
    private val model: InterfaceSettingViewModel,
    private val classId: Int
) : () -> Any? {

    override fun invoke(): Any? {
        // Ids 0 to 28 are listed; any other value, for example 29 or -1, calls getTypes.
        return when (classId) {
            0 -> textChange(model)
            1 -> updateColumnHeight(model)
            2 -> updateDeleteIcon(model)
            3 -> swipeToDelete(model)
            4 -> pickerTopColor(model)
            5 -> pickerBottomColor(model)
            6 -> pickerBrashColor(model)
            7 -> colorChange(model)
            8 -> fabIconImageUrl(model)
            9 -> fabIconImageGifUrl(model)
            10 -> showTopColorDialog(model)
            11 -> showBottomColorDialog(model)
            12 -> showBrashColorDialog(model)
            // Dialogs use separate show ids 10 to 12 and hide ids 13 to 15.
            13 -> hideTopColorDialog(model)
            14 -> hideBottomColorDialog(model)
            15 -> hideBrashColorDialog(model)
            16 -> textClear(model)
            17 -> lavaColorChange1(model)
            18 -> lavaColorChange2(model)
            19 -> lavaColorChange3(model)
            20 -> updatePlayCenterDelete(model)
            21 -> updatePlaySetDelete(model)
            22 -> updatePlayNextDelete(model)
            23 -> updateBrashSpeed(model)
            24 -> lavaColorShowHide(model)
            25 -> brashSpeedShowHide(model)
            26 -> fabIconColorImageUrl(model)
            27 -> listBoxUseImage(model)
            28 -> lavaValueChange(model)
            else -> getTypes(model)
        }
    }
}
