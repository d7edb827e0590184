/*
 * Dropdown-change callback that routes each call to one of twenty-five handlers, all given the
 * same scope, model, list and dropdown arguments.
 */
package live.alist.mpv.musicml.ui.screens

import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

/**
 * classId is fixed at construction, so one instance always calls the same handler and serves a
 * single dropdown.
 */
class InterfaceSettingListAction(
    private val scope: CoroutineScope,
    private val model: InterfaceSettingViewModel,
    private val classId: Int
) : (List<Any>, List<Any>) -> Any? {

    // classId 决定调用哪一个下拉列表的回调
    override fun invoke(list: List<Any>, dropdown: List<Any>): Any? {
        // The chosen handler's result is returned unchanged as Any?, so callers get whatever that
        // handler produces.
        return when (classId) {
            // Renumbering any branch changes which handler runs for every place that builds this
            // class with that id.
            0 -> topColorListChange(scope, model, list, dropdown)
            1 -> bottomColorListChange(scope, model, list, dropdown)
            2 -> brashColorListChange(scope, model, list, dropdown)
            3 -> botAppBarDarkModeStrListChange(scope, model, list, dropdown)
            4 -> floatBtnListChange(scope, model, list, dropdown)
            5 -> floatBtnGifListChange(scope, model, list, dropdown)
            6 -> themeSelectListChange(scope, model, list, dropdown)
            7 -> backgroundImageListChange(scope, model, list, dropdown)
            8 -> backgroundVideoListChange(scope, model, list, dropdown)
            9 -> backgroundTypeListChange(scope, model, list, dropdown)
            10 -> listBoxBackgroundTypeIndexListChange(scope, model, list, dropdown)
            11 -> levelListChange(scope, model, list, dropdown)
            12 -> lavaMinListChange(scope, model, list, dropdown)
            13 -> lavaMaxListChange(scope, model, list, dropdown)
            14 -> waterfallFlowHeightListChange(scope, model, list, dropdown)
            15 -> waterfallFlowHeadListChange(scope, model, list, dropdown)
            16 -> waterfallFlowGoPosListChange(scope, model, list, dropdown)
            17 -> videoIconListChange(scope, model, list, dropdown)
            18 -> fabIconColorListChange(scope, model, list, dropdown)
            19 -> musicListModelListChange(scope, model, list, dropdown)
            20 -> barBackgroundListChange(scope, model, list, dropdown)
            21 -> botAppBarAlphaListChange(scope, model, list, dropdown)
            22 -> playBarAlphaListChange(scope, model, list, dropdown)
            // Ids 0 to 23 map one to one; every other value, for example 24, 99 or -5, reaches the
            // else branch and calls listBoxBackgroundListChange.
            23 -> fabElevationListChange(scope, model, list, dropdown)
            else -> listBoxBackgroundListChange(scope, model, list, dropdown)
        }
    }
}
