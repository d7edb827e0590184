package live.alist.mpv.musicml.router

// The entries of entryProvider (RouterComposable.kt) whose screens are not in the build yet.
val entryProvider2 = entryProvider<NavKey> {
    nodeComposable<ConnectionInfo> {
        ConnectionInfoPage(it.id)
    }
    nodeComposable<SelectLibrary> {
        SelectLibraryPage()
    }
}
