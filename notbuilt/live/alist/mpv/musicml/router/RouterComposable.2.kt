package live.alist.mpv.musicml.router

// The entries of entryProvider (RouterComposable.kt) whose screens are not in the build yet.
val entryProvider2 = entryProvider<NavKey> {
    nodeComposable<ConnectionInfo> {
        ConnectionInfoPage(it.id)
    }
    nodeComposable<MemoryManagement> {
        MemoryManagementPage()
    }
    nodeComposable<CacheLimit> {
        CacheLimitPage()
    }
    nodeComposable<SelectLibrary> {
        SelectLibraryPage()
    }
    nodeComposable<DailyRecommend> {
        DailyRecommendPage()
    }
    nodeComposable<Download> {
        DownloadPage()
    }
    nodeComposable<SetBackgroundImage> {
        SetBackgroundImagePage()
    }
    nodeComposable<ProxyConfig> {
        ProxyConfigPage()
    }
    nodeComposable<StreamingQuality> {
        StreamingQualityPage()
    }
    nodeComposable<CustomApi> {
        CustomApiPage()
    }
}
