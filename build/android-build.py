#!/usr/bin/env python3
"""The Android steps of the Maven build, which Maven has no plugin for here.

  android-build.py unpack DEPS_TARGET
      Unzips every AAR in DEPS_TARGET/aars: its classes.jar and libs/*.jar into DEPS_TARGET/classes
      (META-INF/services files are merged), and its res/, assets/, R.txt and manifest into
      DEPS_TARGET/aar/<name>/ for the resource step.
  android-build.py resources APP_DIR DEPS_TARGET APP_TARGET
      Merges the manifests, links src/main/res with the libraries' resources by Debian's aapt
      (against framework-res.apk), writes the R classes of the app and of every library package,
      the merged assets, and com/android/tools/test_config.properties for Robolectric.
      Resource ids that the first commit's R.java gives are kept through a generated public.xml.
"""
import os, re, shutil, sys, subprocess, zipfile, xml.etree.ElementTree as ET

ANDROID = "http://schemas.android.com/apk/res/android"
TOOLS = "http://schemas.android.com/tools"
ET.register_namespace("android", ANDROID)
ET.register_namespace("tools", TOOLS)
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "live.alist.mpv"
HERE = os.path.dirname(os.path.abspath(__file__))


def unpack(target):
    aars = sorted(f for f in os.listdir(os.path.join(target, "aars")) if f.endswith(".aar"))
    stamp = os.path.join(target, "aar", ".stamp")
    if os.path.exists(stamp) and open(stamp).read() == "\n".join(aars):
        return
    shutil.rmtree(os.path.join(target, "aar"), ignore_errors=True)
    classes = os.path.join(target, "classes")
    services = {}
    for aar in aars:
        out = os.path.join(target, "aar", aar[:-4])
        with zipfile.ZipFile(os.path.join(target, "aars", aar)) as z:
            jars = []
            for n in z.namelist():
                if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                    jars.append(z.read(n))
                elif n.startswith(("res/", "assets/")) or n in ("R.txt", "AndroidManifest.xml"):
                    if not n.endswith("/"):
                        z.extract(n, out)
            os.makedirs(out, exist_ok=True)
        for data in jars:
            path = os.path.join(target, "tmp.jar")
            open(path, "wb").write(data)
            with zipfile.ZipFile(path) as j:
                for n in j.namelist():
                    if n.endswith("/") or n.upper().startswith("META-INF/") and n.upper().endswith((".SF", ".RSA", ".DSA", "MANIFEST.MF")):
                        continue
                    if n.startswith("META-INF/services/"):
                        services.setdefault(n, []).append(j.read(n).decode())
                        continue
                    j.extract(n, classes)
            os.remove(path)
    for n, parts in services.items():
        path = os.path.join(classes, n)
        os.makedirs(os.path.dirname(path), exist_ok=True)
        existing = open(path).read() if os.path.exists(path) else ""
        open(path, "w").write(existing + "\n".join(parts) + "\n")
    open(stamp, "w").write("\n".join(aars))


def aar_dirs(deps_target):
    root = os.path.join(deps_target, "aar")
    return [os.path.join(root, d) for d in sorted(os.listdir(root)) if os.path.isdir(os.path.join(root, d))]


def manifest_package(path):
    return ET.parse(path).getroot().get("package") if os.path.exists(path) else None


def merge_manifests(app_dir, deps_target, out):
    app = ET.parse(os.path.join(app_dir, "src/main/AndroidManifest.xml")).getroot()
    application = app.find("application")
    name = lambda e: e.get(f"{{{ANDROID}}}name")
    removed = {(e.tag, name(e)) for e in app.iter() if e.get(f"{{{TOOLS}}}node") == "remove"}
    present = {(e.tag, name(e)): e for e in application}
    perms = {(e.tag, name(e)) for e in app if e.tag in ("uses-permission", "permission")}
    for d in aar_dirs(deps_target):
        path = os.path.join(d, "AndroidManifest.xml")
        if not os.path.exists(path):
            continue
        text = open(path).read().replace("${applicationId}", APP_PACKAGE)
        lib = ET.fromstring(text)
        for e in lib:
            if e.tag in ("uses-permission", "permission") and (e.tag, name(e)) not in perms | removed:
                perms.add((e.tag, name(e)))
                app.insert(0, e)
        for e in lib.findall("application/*"):
            key = (e.tag, name(e))
            if key in removed:
                continue
            if key in present:
                have = {name(c) for c in present[key]}
                for c in e:
                    if name(c) not in have and (c.tag, name(c)) not in removed:
                        present[key].append(c)
                continue
            for c in list(e):
                if (c.tag, name(c)) in removed:
                    e.remove(c)
            present[key] = e
            application.append(e)
    for e in app.iter():
        for k in [k for k in e.attrib if k.startswith(f"{{{TOOLS}}}")]:
            del e.attrib[k]
    for e in list(app.iter()):
        for c in list(e):
            if (c.tag, name(c)) in removed:
                e.remove(c)
    ET.ElementTree(app).write(out, encoding="utf-8", xml_declaration=True)


def defined_resources(res_dir):
    """(type, name) of every resource a res/ folder defines."""
    found = set()
    for sub in os.listdir(res_dir) if os.path.isdir(res_dir) else []:
        kind = sub.split("-")[0]
        folder = os.path.join(res_dir, sub)
        for f in os.listdir(folder):
            if kind != "values":
                found.add((kind, f.split(".")[0]))
                if f.endswith(".xml"):
                    for m in re.finditer(r'@\+id/([\w.]+)', open(os.path.join(folder, f), errors="replace").read()):
                        found.add(("id", m.group(1)))
                continue
            root = ET.parse(os.path.join(folder, f)).getroot()
            for e in root:
                t = e.get("type") if e.tag == "item" else e.tag
                t = {"string-array": "array", "integer-array": "array", "declare-styleable": "styleable"}.get(t, t)
                if e.get("name"):
                    found.add((t, e.get("name")))
    return found


def public_xml(app_res, out_dir):
    """Pins the first commit's ids for the names that res/ defines."""
    r_java = os.path.join(HERE, "..", "notbuilt/live/alist/mpv/R.java")
    defined = defined_resources(app_res)
    entries, kind = [], None
    for line in open(r_java):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r"\s*public static int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", line)
        if m and kind != "styleable" and (kind, m.group(1)) in defined:
            entries.append(f'  <public type="{kind}" name="{m.group(1)}" id="0x{int(m.group(2), 0):08x}" />')
    os.makedirs(os.path.join(out_dir, "values"), exist_ok=True)
    with open(os.path.join(out_dir, "values", "public.xml"), "w") as f:
        f.write("<resources>\n" + "\n".join(entries) + "\n</resources>\n")


def fix_values(path, unknown):
    """aapt v1 takes no <id> tag and no attribute twice in one declare-styleable (aapt2 does)."""
    root = ET.parse(path).getroot()
    changed = False
    for e in root:
        if e.tag == "id":
            e.tag, changed = "item", True
            e.set("type", "id")
        if e.tag == "declare-styleable":
            seen = set()
            for a in list(e):
                if a.get("name", "").startswith("android:") and (a.get("format") or len(a)):
                    a.attrib.pop("format", None)
                    a[:] = []
                    changed = True
                if a.get("name") in seen or a.get("name") in ["android:" + u for u in unknown]:
                    e.remove(a)
                    changed = True
                seen.add(a.get("name"))
    if changed:
        ET.ElementTree(root).write(path, encoding="utf-8", xml_declaration=True)


def sanitize(src, dst, unknown):
    """Copies a library's res/ without what API 29's framework-res can't link: -v30+ folders, newer attributes."""
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(src, dst)
    for folder in os.listdir(dst):
        level = re.search(r"-v(\d+)$", folder)
        if level and int(level.group(1)) > 29:
            shutil.rmtree(os.path.join(dst, folder))
            continue
        if folder.startswith("values"):
            for f in os.listdir(os.path.join(dst, folder)):
                fix_values(os.path.join(dst, folder, f), unknown)
    attr = re.compile(r'\s+android:(%s)="[^"]*"' % "|".join(map(re.escape, unknown)))
    item = re.compile(r'\s*<item name="android:(%s)"[^>]*(/>|>.*?</item>)' % "|".join(map(re.escape, unknown)), re.S)
    for folder, _, files in os.walk(dst):
        for f in files:
            if f.endswith(".xml"):
                p = os.path.join(folder, f)
                text = open(p, encoding="utf-8").read()
                new = item.sub("", attr.sub("", text))
                if new != text:
                    open(p, "w", encoding="utf-8").write(new)


def write_r(package, entries, out_root):
    by_type = {}
    for (t, n), v in entries.items():
        by_type.setdefault(t, []).append((n, v))
    lines = [f"package {package};", "", "public final class R {"]
    for t in sorted(by_type):
        lines.append(f"  public static final class {t} {{")
        for n, v in sorted(by_type[t]):
            java_type = "int[]" if t == "styleable" and v.startswith("{") else "int"
            lines.append(f"    public static final {java_type} {n} = {v};")
        lines.append("  }")
    lines.append("}")
    path = os.path.join(out_root, package.replace(".", "/"), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w").write("\n".join(lines) + "\n")


def read_r_txt(path):
    values = {}
    for line in open(path):
        m = re.match(r"(int\[\]|int) (\w+) (\w+) (.*)", line.strip())
        if m:
            values[(m.group(2), m.group(3))] = m.group(4).strip()
    return values


def resources(app_dir, deps_target, target):
    app_res = os.path.join(app_dir, "src/main/res")
    os.makedirs(app_res, exist_ok=True)
    gen = os.path.join(target, "android")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(gen, "AndroidManifest.xml")
    merge_manifests(app_dir, deps_target, manifest)
    public_xml(app_res, os.path.join(gen, "public-res"))
    assets = os.path.join(gen, "assets")
    os.makedirs(assets)
    for d in aar_dirs(deps_target) + [os.path.join(app_dir, "src/main")]:
        if os.path.isdir(os.path.join(d, "assets")):
            shutil.copytree(os.path.join(d, "assets"), assets, dirs_exist_ok=True)
    unknown_file = os.path.join(HERE, "framework-attrs-missing.txt")
    unknown = [l.strip() for l in open(unknown_file) if l.strip() and not l.startswith("#")]
    libs = [d for d in aar_dirs(deps_target) if os.path.isdir(os.path.join(d, "res"))]
    for d in libs:
        sanitize(os.path.join(d, "res"), os.path.join(gen, "aar-res", os.path.basename(d)), unknown)
    java_out = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(java_out, ignore_errors=True)
    os.makedirs(java_out)
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors", "-m", "-M", manifest, "-I", FRAMEWORK,
           "-S", os.path.join(gen, "public-res"), "-S", app_res]
    for d in libs:
        cmd += ["-S", os.path.join(gen, "aar-res", os.path.basename(d))]
    cmd += ["-A", assets, "-F", os.path.join(gen, "resources.ap_"), "-J", java_out, "--output-text-symbols", gen]
    run = subprocess.run(cmd, capture_output=True, text=True)
    if run.returncode != 0:
        sys.stderr.write(run.stdout + run.stderr)
        sys.exit("aapt failed")
    merged = read_r_txt(os.path.join(gen, "R.txt"))
    packages = {}
    for d in aar_dirs(deps_target):
        pkg = manifest_package(os.path.join(d, "AndroidManifest.xml"))
        r_txt = os.path.join(d, "R.txt")
        if pkg and pkg != APP_PACKAGE and os.path.exists(r_txt):
            names = packages.setdefault(pkg, {})
            for key in read_r_txt(r_txt):
                if key in merged:
                    names[key] = merged[key]
    for pkg, entries in packages.items():
        write_r(pkg, entries, java_out)
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={manifest}\nandroid_resource_apk={os.path.join(gen, 'resources.ap_')}\n"
                f"android_merged_assets={assets}\nandroid_custom_package={APP_PACKAGE}\n")


if __name__ == "__main__":
    if sys.argv[1] == "unpack":
        unpack(sys.argv[2])
    else:
        resources(*sys.argv[2:5])
