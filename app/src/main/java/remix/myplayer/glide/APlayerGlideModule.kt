package remix.myplayer.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.GlideModule
import remix.myplayer.data.model.audio.APlayerModel
import java.io.InputStream

/** Lets Glide load the covers of the player's models (declared in the manifest as a GlideModule). */
@Suppress("DEPRECATION")
class APlayerGlideModule : GlideModule {
    override fun applyOptions(context: Context, builder: GlideBuilder) {}

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.prepend(APlayerModel::class.java, InputStream::class.java, APlayerModelLoader.Factory())
    }
}
