// mpv360: shows a part of a 360/180 degree video as a flat view.
// proj: 0 equirectangular, 1 dual fisheye, 2 dual half equirectangular, 3 half equirectangular,
//       4 dual equirectangular (top/bottom), 5 cylindrical; cubemaps (6, 7) are read as equirectangular.
// eye: 0 left, 1 right, 2/3 side by side, 4 mono shown twice.

//!PARAM proj
//!TYPE int
2
//!PARAM eye
//!TYPE int
2
//!PARAM yaw
//!TYPE float
0.0
//!PARAM pitch
//!TYPE float
0.0
//!PARAM fov
//!TYPE float
90.0

//!HOOK MAIN
//!BIND HOOKED
//!DESC mpv360 view

#define PI 3.14159265

vec2 project(vec3 d) {
    float lon = atan(d.x, d.z);
    float lat = asin(clamp(d.y, -1.0, 1.0));
    if (proj == 1) {
        float r = acos(clamp(d.z, -1.0, 1.0)) / PI;
        vec2 dir = normalize(d.xy + vec2(1e-6));
        return vec2(0.5 + r * dir.x, 0.5 - r * dir.y);
    }
    if (proj == 2 || proj == 3) {
        if (abs(lon) > PI / 2.0) return vec2(-1.0);
        return vec2(lon / PI + 0.5, 0.5 - lat / PI);
    }
    if (proj == 5) return vec2(lon / (2.0 * PI) + 0.5, 0.5 - d.y / length(d.xz) / 2.0);
    return vec2(lon / (2.0 * PI) + 0.5, 0.5 - lat / PI);
}

vec4 hook() {
    vec2 pos = HOOKED_pos;
    int side = eye == 1 ? 1 : 0;
    bool split = eye >= 2;
    if (split) {
        side = pos.x < 0.5 ? 0 : 1;
        pos.x = fract(pos.x * 2.0);
    }
    vec2 p = pos * 2.0 - 1.0;
    float t = tan(radians(fov) / 2.0);
    float aspect = split ? HOOKED_size.x / 2.0 / HOOKED_size.y : HOOKED_size.x / HOOKED_size.y;
    vec3 d = normalize(vec3(p.x * t * aspect, -p.y * t, 1.0));
    float cp = cos(radians(pitch)), sp = sin(radians(pitch));
    d = vec3(d.x, d.y * cp + d.z * sp, -d.y * sp + d.z * cp);
    float cy = cos(radians(yaw)), sy = sin(radians(yaw));
    d = vec3(d.x * cy + d.z * sy, d.y, -d.x * sy + d.z * cy);
    vec2 uv = project(d);
    if (uv.x < 0.0 || uv.x > 1.0) return vec4(0.0, 0.0, 0.0, 1.0);
    bool stereo = proj == 1 || proj == 2 || proj == 4 || proj == 7;
    if (stereo && eye != 4) {
        if (proj == 4) uv.y = (uv.y + float(side)) / 2.0;
        else uv.x = (uv.x + float(side)) / 2.0;
    }
    return HOOKED_tex(uv);
}
