package live.alist.mpv.ui.preferences

/** Switch callbacks that update a boolean option of [config]; [kind] selects the option. */
class DanmakuConfigToggleLambda(
    val onConfigChange: (DanmakuConfigData) -> Unit,
    val config: DanmakuConfigData,
    val kind: Int,
) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        // Kinds 0 to 2 pick the top, bottom and scroll options; any other value toggles the color
        // option.
        when (kind) {
            0 -> setTopDanmakuEnabled(onConfigChange, config, checked)
            1 -> setBottomDanmakuEnabled(onConfigChange, config, checked)
            2 -> setScrollDanmakuEnabled(onConfigChange, config, checked)
            else -> setColorDanmakuEnabled(onConfigChange, config, checked)
        }
    }
}
