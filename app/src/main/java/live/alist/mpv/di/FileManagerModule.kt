package live.alist.mpv.di

import com.github.pelriren.fsaf.FileManager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** Storage access: the FileManager used by the subtitle font loading. */
val fileManagerModule = module {
    single { FileManager(androidContext()) }
}
