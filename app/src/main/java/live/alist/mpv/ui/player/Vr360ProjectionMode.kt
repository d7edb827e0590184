/*
 * Enumerates the VR360 projection modes, each carrying a numeric id plus title and description
 * string resources, and resolves a stored id back to its mode through the companion lookup.
 */
package live.alist.mpv.ui.player

import androidx.annotation.StringRes
import live.alist.mpv.R

/**
 * VR360 投影模式选项
 */
enum class Vr360ProjectionMode(
    val id: Int,
    @StringRes val title: Int,
    @StringRes val description: Int,
) {
    /**
     * Ids run from 0 to 7 with no gaps. Because fromId takes the first entry whose id matches, a
     * repeated id would hide the later entry.
     */
    EQUIRECTANGULAR(
        id = 0,
        title = R.string.vr360_projection_equirectangular_title,
        description = R.string.vr360_projection_equirectangular_description,
    ),
    DUAL_FISHEYE(
        id = 1,
        title = R.string.vr360_projection_dual_fisheye_title,
        description = R.string.vr360_projection_dual_fisheye_description,
    ),
    DUAL_HALF_EQUIRECTANGULAR(
        id = 2,
        title = R.string.vr360_projection_dual_half_equi_title,
        description = R.string.vr360_projection_dual_half_equi_description,
    ),
    HALF_EQUIRECTANGULAR(
        id = 3,
        title = R.string.vr360_projection_half_equi_title,
        description = R.string.vr360_projection_half_equi_description,
    ),
    DUAL_EQUIRECTANGULAR_VERT(
        id = 4,
        title = R.string.vr360_projection_dual_equi_vert_title,
        description = R.string.vr360_projection_dual_equi_vert_description,
    ),
    CYLINDRICAL(
        id = 5,
        title = R.string.vr360_projection_cylindrical_title,
        description = R.string.vr360_projection_cylindrical_description,
    ),
    EQUI_ANGULAR_CUBEMAP(
        id = 6,
        title = R.string.vr360_projection_eac_title,
        description = R.string.vr360_projection_eac_description,
    ),
    DUAL_EQUI_ANGULAR_CUBEMAP(
        id = 7,
        title = R.string.vr360_projection_dual_eac_title,
        description = R.string.vr360_projection_dual_eac_description,
    );

    companion object {
        /**
         * Scans the entries in declaration order. Any id outside 0 to 7, such as -1 or 8, falls
         * back to DUAL_HALF_EQUIRECTANGULAR rather than failing.
         */
        fun fromId(id: Int): Vr360ProjectionMode = entries.firstOrNull { it.id == id } ?: DUAL_HALF_EQUIRECTANGULAR
    }
}
