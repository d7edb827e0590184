package live.alist.mpv.ui.player

import java.util.Locale

/**
 * The look of the ambient mode: how the bars around the video are filled from its edges. Sizes are
 * fractions of the screen.
 */
data class AmbientSettings(
    val blurRadius: Float = 0.08f,
    val blurSamples: Int = 12,
    val edgeFade: Float = 0.05f,
    val falloff: Float = 0.5f,
    val brightness: Float = 0.8f,
    val contrast: Float = 1f,
    val saturation: Float = 1.2f,
    val vignette: Float = 0.4f,
    val cornerRadius: Float = 0f,
    val glow: Float = 1f,
    val dither: Float = 1f,
    val opacity: Float = 1f,
    val warmth: Float = 0f,
) {
    companion object {
        val FAST = AmbientSettings(blurRadius = 0.05f, blurSamples = 6)
        val BALANCED = AmbientSettings()
        val HQ = AmbientSettings(blurRadius = 0.1f, blurSamples = 24)
    }
}

private fun Float.glsl() = String.format(Locale.ROOT, "%.4f", this)

/**
 * An mpv user shader for the ambient mode. mpv stretches the video over the whole screen
 * (keepaspect=no); the shader puts it back at its own aspect ([scaleX], [scaleY] >= 1: how much
 * wider or taller the screen is) and fills the rest with a blurred, graded copy of its edges.
 */
fun buildAmbientShader(settings: AmbientSettings, scaleX: Double, scaleY: Double): String = with(settings) {
    """
    |// Ambient mode: the video at its own aspect, the bars around it lit by its edges.
    |//!HOOK OUTPUT
    |//!BIND HOOKED
    |//!DESC Ambient mode
    |
    |#define SCALE vec2(${scaleX.toFloat().glsl()}, ${scaleY.toFloat().glsl()})
    |#define SAMPLES ${blurSamples.coerceAtLeast(1)}
    |
    |vec3 grade(vec3 c) {
    |    c = (c - 0.5) * ${contrast.glsl()} + 0.5;
    |    c *= ${brightness.glsl()} * ${glow.glsl()};
    |    c = mix(vec3(dot(c, vec3(0.2126, 0.7152, 0.0722))), c, ${saturation.glsl()});
    |    return c + vec3(0.1, 0.0, -0.1) * ${warmth.glsl()};
    |}
    |
    |vec4 hook() {
    |    vec2 uv = (HOOKED_pos - 0.5) * SCALE + 0.5;
    |    vec2 q = abs(uv - 0.5) - (0.5 - ${cornerRadius.glsl()});
    |    if (length(max(q, 0.0)) <= ${cornerRadius.glsl()} && all(greaterThanEqual(uv, vec2(0.0))) && all(lessThanEqual(uv, vec2(1.0))))
    |        return HOOKED_tex(uv);
    |    vec2 edge = clamp(uv, 0.0, 1.0);
    |    vec3 sum = vec3(0.0);
    |    for (int i = 0; i < SAMPLES; i++) {
    |        float a = 6.2831853 * float(i) / float(SAMPLES);
    |        float r = ${blurRadius.glsl()} * (0.5 + 0.5 * fract(float(i) * 0.618034));
    |        sum += HOOKED_tex(clamp(edge + r * vec2(cos(a), sin(a)), 0.0, 1.0)).rgb;
    |    }
    |    vec3 c = grade(sum / float(SAMPLES));
    |    float dist = length(uv - edge);
    |    c *= 1.0 - smoothstep(${edgeFade.glsl()}, ${edgeFade.glsl()} + ${falloff.glsl()}, dist);
    |    vec2 v = HOOKED_pos - 0.5;
    |    c *= 1.0 - ${vignette.glsl()} * 2.0 * dot(v, v);
    |    c += (fract(sin(dot(HOOKED_pos, vec2(12.9898, 78.233))) * 43758.5453) - 0.5) * ${dither.glsl()} / 255.0;
    |    return vec4(clamp(c, 0.0, 1.0) * ${opacity.glsl()}, 1.0);
    |}
    |""".trimMargin()
}
