// hdr-toys placeholder, step 2: extended Reinhard tone mapping of the luminance to SDR range.

//!HOOK OUTPUT
//!BIND HOOKED
//!DESC hdr-toys tone mapping (Reinhard)

vec4 hook() {
    vec4 color = HOOKED_texOff(0);
    float peak = 1000.0 / 203.0;
    float y = dot(color.rgb, vec3(0.2627, 0.6780, 0.0593));
    float mapped = y * (1.0 + y / (peak * peak)) / (1.0 + y);
    color.rgb *= y > 0.0 ? mapped / y : 0.0;
    return color;
}
