/*
 * Hides the theme menu, then stores the chosen theme type through the view model.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.runtime.MutableState
import live.alist.mpv.musicml.localdata.enums.ThemeTypeEnum
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

// 设置主题类型
internal suspend fun setThemeType(
    viewModel: InterfaceSettingViewModel,
    themeType: ThemeTypeEnum,
    ifShowThemeMenu: MutableState<Boolean>
) {
    // The menu is closed first, so it is hidden even if the following save suspends or throws.
    ifShowThemeMenu.value = false  // 隐藏主题选择菜单
    viewModel.setThemeTypeData(themeType)  // 设置主题类型数据
}
