package live.alist.mpv.musicml.config.dialog

import com.kongzue.dialogx.style.MaterialStyle

/**
 * The app's DialogX style (set as DialogX.globalStyle by App): DialogX's Material style.
 */
class XyMaterialYouStyle : MaterialStyle()
