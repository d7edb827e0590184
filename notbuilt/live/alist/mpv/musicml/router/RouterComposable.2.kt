package live.alist.mpv.musicml.router

// The entries of entryProvider (RouterComposable.kt) whose screens are not in the build yet.
val entryProvider2 = entryProvider<NavKey> {
    nodeComposable<ConnectionInfo> {
        ConnectionInfoPage(it.id)
    }
    nodeComposable<ArtistInfo> {
        ArtistInfoPage(it.id)
    }
    nodeComposable<SelectLibrary> {
        SelectLibraryPage()
    }
    nodeComposable<Download> {
        DownloadPage()
    }
    nodeComposable<ProxyConfig> {
        ProxyConfigPage()
    }
}
