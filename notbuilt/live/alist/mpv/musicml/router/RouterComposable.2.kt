package live.alist.mpv.musicml.router

// The entries of entryProvider (RouterComposable.kt) whose screens are not in the build yet.
val entryProvider2 = entryProvider<NavKey> {
    nodeComposable<ConnectionInfo> {
        ConnectionInfoPage(it.id)
    }
    nodeComposable<MemoryManagement> {
        MemoryManagementPage()
    }
    nodeComposable<ArtistInfo> {
        ArtistInfoPage(it.id)
    }
    nodeComposable<CacheLimit> {
        CacheLimitPage()
    }
    nodeComposable<SelectLibrary> {
        SelectLibraryPage()
    }
    nodeComposable<StreamingQuality> {
        StreamingQualityPage()
    }
    nodeComposable<CustomApi> {
        CustomApiPage()
    }
}
