// Placeholder for Anime4K Upscale_Denoise_CNN_x2 (M): the real network's weights are not shipped; this stage
// doubles the size with bilinear filtering.
//!DESC Anime4K-Upscale_Denoise_CNN_x2-(M)
//!HOOK MAIN
//!BIND HOOKED
//!WIDTH HOOKED.w 2 *
//!HEIGHT HOOKED.h 2 *

vec4 hook() {
    return HOOKED_tex(HOOKED_pos);
}
