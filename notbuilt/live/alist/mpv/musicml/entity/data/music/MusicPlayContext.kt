package live.alist.mpv.musicml.entity.data.music

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * 合集列表 全局使用的 下一页内容
 */
var ifNextPageNumList by mutableStateOf(false)
