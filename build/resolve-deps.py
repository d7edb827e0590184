#!/usr/bin/env python3
"""Resolves the library closure the way Gradle does for an Android app and pins it.

Maven cannot resolve these libraries itself (Gradle module metadata, Kotlin multiplatform roots,
AAR types missing from POMs). This reads each artifact's .module file (falling back to the POM),
takes the Android (or JVM) runtime variant, follows `available-at`, applies dependency
constraints, and lets the highest version win. It writes build/deps.lock (group:artifact:version:type)
and the <dependencies> of deps/pom.xml between the DEPS markers.

Usage: build/resolve-deps.py MAVEN_CENTRAL_URL   (roots are read from build/deps-roots.txt)
"""
import json, os, re, sys, urllib.request, xml.etree.ElementTree as ET

HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(HERE)
REPO = sys.argv[1].rstrip("/")
CACHE = {}


def fetch(path):
    if path not in CACHE:
        try:
            with urllib.request.urlopen(REPO + "/" + path, timeout=60) as r:
                CACHE[path] = r.read()
        except Exception:
            CACHE[path] = None
    return CACHE[path]


def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        m = re.match(r"^(\d+)(.*)$", p)
        if m:
            out.append((1, int(m.group(1)), m.group(2)))
        else:
            rank = {"alpha": -4, "beta": -3, "rc": -2}.get(re.sub(r"\d+", "", p).lower(), -1)
            num = int(re.sub(r"\D", "", p) or 0)
            out.append((0, rank, num))
    # a release outranks its pre-releases: pad releases with a high marker
    if all(x[0] == 1 for x in out):
        out.append((2, 0, ""))
    return out


def base(g, a, v):
    return f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}"


def version_of(spec):
    if not spec:
        return None
    for k in ("strictly", "requires", "prefer"):
        if spec.get(k):
            v = spec[k]
            m = re.match(r"^[\[(]([^,\])]+)", v)
            return m.group(1) if m else v
    return None


def score(attrs):
    plat = attrs.get("org.jetbrains.kotlin.platform.type")
    usage = attrs.get("org.gradle.usage", "")
    if attrs.get("org.gradle.category", "library") != "library":
        return -1
    if attrs.get("org.gradle.docstype") or "sources" in str(attrs.values()):
        return -1
    if attrs.get("com.android.build.api.attributes.BuildTypeAttr", "release") != "release":
        return -1
    if attrs.get("org.jetbrains.kotlin.js.compiler") or plat in ("js", "wasm", "native"):
        return -1
    if attrs.get("org.gradle.jvm.environment") == "standard-jvm" and plat == "jvm":
        pass
    s = 0
    s += {"androidJvm": 30, "jvm": 20, None: 15, "common": 1}.get(plat, -100)
    if attrs.get("org.gradle.jvm.environment") == "android":
        s += 12
    s += {"java-runtime": 5, "java-api": 3, "kotlin-runtime": 2, "kotlin-api": 1}.get(usage, -100)
    return s


def module_info(g, a, v):
    """-> (type, deps[(g,a,v)], constraints[(g,a,v)]) or None."""
    raw = fetch(base(g, a, v) + ".module")
    if raw:
        mod = json.loads(raw)
        variants = [x for x in mod.get("variants", []) if score(x.get("attributes", {})) >= 0]
        if variants:
            var = max(variants, key=lambda x: score(x.get("attributes", {})))
            at = var.get("available-at")
            if at:
                return ("redirect", [(at["group"], at["module"], at["version"])], [])
            files = var.get("files", [])
            typ = "aar" if any(f["name"].endswith(".aar") for f in files) else ("jar" if files else "none")
            deps = []
            for d in var.get("dependencies", []):
                if d.get("attributes", {}).get("org.gradle.category") in ("platform", "enforced-platform"):
                    continue
                dv = version_of(d.get("version"))
                if dv:
                    deps.append((d["group"], d["module"], dv))
            cons = [(c["group"], c["module"], version_of(c.get("version")))
                    for c in var.get("dependencyConstraints", []) if version_of(c.get("version"))]
            return (typ, deps, cons)
    return pom_info(g, a, v)


def pom(g, a, v):
    raw = fetch(base(g, a, v) + ".pom")
    if not raw:
        return None
    raw = re.sub(rb'xmlns="[^"]+"', b"", raw, count=1)
    return ET.fromstring(raw)


def pom_props(g, a, v, depth=0):
    root = pom(g, a, v)
    if root is None:
        return {}, {}, None
    props, mgmt = {}, {}
    par = root.find("parent")
    if par is not None and depth < 8:
        pp, pm, _ = pom_props(par.findtext("groupId"), par.findtext("artifactId"), par.findtext("version"), depth + 1)
        props.update(pp)
        mgmt.update(pm)
        props["project.parent.version"] = par.findtext("version")
    props["project.version"] = root.findtext("version") or props.get("project.parent.version")
    props["project.groupId"] = root.findtext("groupId") or (par.findtext("groupId") if par is not None else g)
    for p in root.find("properties") or []:
        props[p.tag] = (p.text or "").strip()
    for d in root.findall("dependencyManagement/dependencies/dependency"):
        mgmt[(d.findtext("groupId"), d.findtext("artifactId"))] = d.findtext("version")
    return props, mgmt, root


def subst(s, props):
    for _ in range(5):
        if not s or "${" not in s:
            break
        s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
    return s


def pom_info(g, a, v):
    props, mgmt, root = pom_props(g, a, v)
    if root is None:
        return None
    packaging = subst(root.findtext("packaging") or "jar", props)
    typ = "aar" if packaging == "aar" else ("none" if packaging == "pom" else "jar")
    if typ == "jar" and fetch(base(g, a, v) + ".jar") is None and fetch(base(g, a, v) + ".aar") is not None:
        typ = "aar"
    deps = []
    for d in root.findall("dependencies/dependency"):
        if (d.findtext("scope") or "compile") not in ("compile", "runtime") or d.findtext("optional") == "true":
            continue
        dg, da = subst(d.findtext("groupId"), props), subst(d.findtext("artifactId"), props)
        dv = subst(d.findtext("version"), props) or subst(mgmt.get((dg, da)), props)
        if dv and "${" not in dv:
            m = re.match(r"^[\[(]([^,\])]+)", dv)
            deps.append((dg, da, m.group(1) if m else dv))
    return (typ, deps, [])


def main():
    roots = []
    for line in open(os.path.join(HERE, "deps-roots.txt")):
        line = line.split("#")[0].strip()
        if line:
            roots.append(tuple(line.split(":")[:3]))
    skip = {tuple(l.split(":")[:2]) for l in
            (x.split("#")[0].strip() for x in open(os.path.join(HERE, "deps-skip.txt"))) if l}
    pinned = {(g, a): v for g, a, v in roots}
    floors = dict(pinned)
    for _ in range(12):
        seen, stack, info, want = set(), list(roots), {}, {}
        while stack:
            g, a, v = stack.pop()
            if (g, a) in skip:
                continue
            v = pinned.get((g, a)) or max([v, floors.get((g, a), v), want.get((g, a), v)], key=vkey)
            want[(g, a)] = v
            if (g, a, v) in seen:
                continue
            seen.add((g, a, v))
            mi = module_info(g, a, v)
            if mi is None:
                print(f"NOT FOUND {g}:{a}:{v}", file=sys.stderr)
                continue
            info[(g, a, v)] = mi
            stack.extend(mi[1])
        # constraints of modules in the graph raise versions of other modules in the graph
        for (g, a, v), (_, _, cons) in info.items():
            if want.get((g, a)) != v:
                continue
            for cg, ca, cv in cons:
                if (cg, ca) in want and (cg, ca) not in pinned and vkey(cv) > vkey(want[(cg, ca)]):
                    want[(cg, ca)] = cv
        if want == floors:
            break
        floors = want
    chosen = floors
    lock = []
    for (g, a), v in sorted(chosen.items()):
        mi = module_info(g, a, v)
        if mi and mi[0] in ("jar", "aar"):
            lock.append(f"{g}:{a}:{v}:{mi[0]}")
    with open(os.path.join(HERE, "deps.lock"), "w") as f:
        f.write("\n".join(lock) + "\n")
    xml = []
    for entry in lock:
        g, a, v, t = entry.split(":")
        typ = "\n      <type>aar</type>" if t == "aar" else ""
        xml.append(f"""    <dependency>
      <groupId>{g}</groupId>
      <artifactId>{a}</artifactId>
      <version>{v}</version>{typ}
      <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>
    </dependency>""")
    path = os.path.join(ROOT, "deps", "pom.xml")
    text = open(path).read()
    text = re.sub(r"(<!-- DEPS -->\n).*?(\s*<!-- /DEPS -->)", lambda m: m.group(1) + "\n".join(xml) + m.group(2),
                  text, flags=re.S)
    open(path, "w").write(text)
    print(f"{len(lock)} artifacts, {sum(1 for l in lock if l.endswith(':aar'))} AARs")


main()
