// Placeholder for Anime4K Restore_CNN (M): the real network's weights are not shipped; this stage
// passes the picture through.
//!DESC Anime4K-Restore_CNN-(M)
//!HOOK MAIN
//!BIND HOOKED

vec4 hook() {
    return HOOKED_tex(HOOKED_pos);
}
