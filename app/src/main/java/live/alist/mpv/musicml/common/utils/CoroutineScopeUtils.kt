package live.alist.mpv.musicml.common.utils

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object CoroutineScopeUtils {
    /**
     * A background scope named [name]; one failing child does not cancel the others.
     */
    fun getDefault(name: String): CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Default + CoroutineName(name))

}
