// hdr-toys placeholder, step 1: PQ (SMPTE ST 2084) signal to linear light, 1.0 = 203 nits.

//!HOOK OUTPUT
//!BIND HOOKED
//!DESC hdr-toys linearize (PQ)

vec4 hook() {
    vec4 color = HOOKED_texOff(0);
    vec3 p = pow(max(color.rgb, 0.0), vec3(1.0 / 78.84375));
    vec3 l = pow(max(p - 0.8359375, 0.0) / (18.8515625 - 18.6875 * p), vec3(1.0 / 0.1593017578125));
    color.rgb = l * 10000.0 / 203.0;
    return color;
}
