package live.alist.mpv.musicml.router

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import live.alist.mpv.musicml.ui.screens.CacheLimitScreen
import live.alist.mpv.musicml.ui.screens.CustomApiScreen
import live.alist.mpv.musicml.ui.screens.DailyRecommendScreen
import live.alist.mpv.musicml.ui.screens.DownloadScreen
import live.alist.mpv.musicml.ui.screens.MemoryManagementScreen
import live.alist.mpv.musicml.ui.screens.ProxyConfigScreen
import live.alist.mpv.musicml.ui.screens.SetBackgroundImageScreen
import live.alist.mpv.musicml.ui.screens.StreamingQualityScreen

// The route lambdas of RouterComposableSingletons whose screens are not in the build yet.
internal object RouterComposableSingletons2 {
    }
    
    val memoryManagementLambda: @Composable (MemoryManagement) -> Unit = {
        MemoryManagementScreen()
    }
    
    val cacheLimitLambda: @Composable (CacheLimit) -> Unit = {
        CacheLimitScreen()
    }
    
    val dailyRecommendLambda: @Composable (DailyRecommend) -> Unit = {
        DailyRecommendScreen()
    }
    
    val downloadLambda: @Composable (Download) -> Unit = {
        DownloadScreen()
    }
    
    val setBackgroundImageLambda: @Composable (SetBackgroundImage) -> Unit = {
        SetBackgroundImageScreen()
    }
    
    val proxyConfigLambda: @Composable (ProxyConfig) -> Unit = {
        ProxyConfigScreen()
    }
    
    val streamingQualityLambda: @Composable (StreamingQuality) -> Unit = {
        StreamingQualityScreen()
    }
    
    val customApiLambda: @Composable (CustomApi) -> Unit = {
        CustomApiScreen()
    }
}
