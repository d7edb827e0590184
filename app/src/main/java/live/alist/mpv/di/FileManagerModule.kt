package live.alist.mpv.di

import org.koin.dsl.module

/**
 * Storage access. Its one candidate, com.github.pelriren.fsaf.FileManager (used by the subtitle
 * font loading), is not in the build yet, so the module holds no definition.
 */
val fileManagerModule = module {
}
