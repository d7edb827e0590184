package live.alist.mpv.ui.utils

import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey

/**
 * 对 NavBackStack 的 popBackStack 扩展：通用的弹出逻辑
 * - 返回是否成功弹出
 * - 只有当栈深大于 1 时才移除最后一项，避免弹出 root 导致空栈
 */
fun NavBackStack<NavKey>.popSafely(): Boolean {
    // 只有当栈中有大于 1 项时才允许 pop（防止把根移除导致空栈）
    if (size <= 1) return false
    // removeLastOrNull 会修改状态并触发 Compose 的重组
    removeLastOrNull()
    // Reports whether an entry was removed; the root entry is never popped.
    return true
}
