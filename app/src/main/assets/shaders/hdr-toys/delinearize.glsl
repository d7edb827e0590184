// hdr-toys placeholder, step 3: linear light back to a BT.1886 (gamma 2.4) SDR signal.

//!HOOK OUTPUT
//!BIND HOOKED
//!DESC hdr-toys delinearize (BT.1886)

vec4 hook() {
    vec4 color = HOOKED_texOff(0);
    color.rgb = pow(clamp(color.rgb, 0.0, 1.0), vec3(1.0 / 2.4));
    return color;
}
