#!/usr/bin/env python3
"""Android resources for the Maven build (run by exec-maven-plugin in generate-sources).

Unpacks every AAR that target/aars.txt lists: its classes.jar (and libs/*.jar) into target/classes, its res/
into target/aar-res/, rewritten where Debian's aapt v1 can't read it. Then aapt packages the app's manifest,
src/main/res and src/main/assets with the AAR resources into target/resources.ap_ and writes every R class
(the app's package, the in-house packages that have resources, each AAR package) into
target/generated-sources/r. Last it writes com/android/tools/test_config.properties for Robolectric.

usage: resources.py <target dir> <framework-res.apk>
"""
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1])
FRAMEWORK = sys.argv[2]
MANIFEST = os.path.join(BASE, "src/main/AndroidManifest.xml")
RES = os.path.join(BASE, "src/main/res")
ASSETS = os.path.join(BASE, "src/main/assets")
# in-house packages whose R classes the code reads; aapt writes them beside the app's own R
OWN_PACKAGES = ["com.prilania.architecture", "com.prilania.appbase", "com.prilania.tools", "com.prilania.permissions",
                "com.prilania.retrofit", "com.prilania.wechat"]
ANDROID_NS = "http://schemas.android.com/apk/res/android"


def framework_attrs():
    """Names of the android: attributes that framework-res.apk knows."""
    cache = os.path.join(TARGET, "framework-attrs.txt")
    if not os.path.exists(cache):
        out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        names = sorted(set(re.findall(r"android:attr/(\w+)", out)))
        with open(cache, "w") as f:
            f.write("\n".join(names))
    with open(cache) as f:
        return set(f.read().split())


def fix_values(text, macros, known):
    text = re.sub(r"<!--.*?-->", "", text, flags=re.S)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>\s*', "", text)
    for name, value in macros.items():
        text = text.replace("@macro/" + name, value)
    text = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>',
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)

    def styleable(m):
        attrs = {}
        for attr in re.findall(r"<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>", m.group(2), re.S):
            name = re.search(r'name="([^"]+)"', attr).group(1)
            if name not in attrs or ("format" not in attrs[name] and "</attr>" not in attrs[name]):
                attrs[name] = attr
        out = []
        for name, attr in attrs.items():
            if name.startswith("android:"):
                if name == "android:lStar":
                    attr = '<attr name="android_lStar"/>'
                elif name[8:] not in known:
                    continue
                else:
                    attr = '<attr name="%s"/>' % name
            out.append(attr)
        return m.group(1) + "\n".join(out) + "</declare-styleable>"

    text = re.sub(r"(<declare-styleable\b[^>]*>)(.*?)</declare-styleable>", styleable, text, flags=re.S)

    def item(m):
        name = m.group(1)
        return "" if name[8:] not in known else m.group(0)

    text = re.sub(r'<item name="(android:\w+)"[^>]*>[^<]*</item>', item, text)
    text = re.sub(r'<item name="(android:\w+)"[^>]*/>', item, text)
    return text


def fix_xml(text, macros, known):
    for name, value in macros.items():
        text = text.replace("@macro/" + name, value)

    def attr(m):
        return "" if m.group(1) not in known else m.group(0)

    text = re.sub(r'\s+android:(\w+)="[^"]*"', attr, text)
    text = re.sub(r'"@id/', '"@+id/', text)
    return text


def copy_res(src, dst, known):
    macros = {}
    for root, _, files in os.walk(src):
        for f in files:
            if f.endswith(".xml") and "/values" in root:
                with open(os.path.join(root, f), encoding="utf-8") as h:
                    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', h.read()):
                        macros[name] = value.strip()
    for name in macros:
        while macros[name].startswith("@macro/"):
            macros[name] = macros[macros[name][7:]]
    for folder in os.listdir(src):
        qualifiers = re.findall(r"-v(\d+)(?:-|$)", folder)
        if qualifiers and int(qualifiers[0]) > 29:
            continue
        for root, _, files in os.walk(os.path.join(src, folder)):
            out_dir = os.path.join(dst, os.path.relpath(root, src))
            os.makedirs(out_dir, exist_ok=True)
            for f in files:
                path = os.path.join(root, f)
                if not f.endswith(".xml"):
                    shutil.copy(path, out_dir)
                    continue
                with open(path, encoding="utf-8") as h:
                    text = h.read()
                text = fix_values(text, macros, known) if folder.startswith("values") else fix_xml(text, macros, known)
                with open(os.path.join(out_dir, f), "w", encoding="utf-8") as h:
                    h.write(text)


def unpack(aars, known):
    classes = os.path.join(TARGET, "classes")
    os.makedirs(classes, exist_ok=True)
    res_dirs, packages = [], []
    for aar in aars:
        key = hashlib.md5(aar.encode()).hexdigest()[:8] + "-" + os.path.basename(aar)[:-4]
        out = os.path.join(TARGET, "aar-res", key)
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
            stamp = os.path.join(out, ".done")
            if not os.path.exists(stamp):
                shutil.rmtree(out, ignore_errors=True)
                os.makedirs(out)
                for jar in [n for n in names if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]:
                    jar_path = os.path.join(out, os.path.basename(jar))
                    with open(jar_path, "wb") as h:
                        h.write(z.read(jar))
                    with zipfile.ZipFile(jar_path) as j:
                        for entry in j.namelist():
                            if entry.endswith((".class", ".kotlin_module")) and not entry.startswith("META-INF/versions"):
                                j.extract(entry, classes)
                    os.remove(jar_path)
                res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
                if res:
                    raw = os.path.join(out, "raw")
                    for n in res:
                        z.extract(n, raw)
                    copy_res(os.path.join(raw, "res"), os.path.join(out, "res"), known)
                    shutil.rmtree(raw)
                open(stamp, "w").close()
        if os.path.isdir(os.path.join(out, "res")):
            res_dirs.append(os.path.join(out, "res"))
    return res_dirs, packages


def main():
    with open(os.path.join(TARGET, "aars.txt")) as f:
        aars = [p for p in f.read().strip().split(os.pathsep) if p]
    known = framework_attrs()
    res_dirs, packages = unpack(aars, known)
    # androidx.core reads ColorStateListItem_android_lStar: keep the field under a local attr of that name
    extra = os.path.join(TARGET, "aar-res", "lstar", "res", "values")
    os.makedirs(extra, exist_ok=True)
    with open(os.path.join(extra, "attrs.xml"), "w") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources><attr name="android_lStar" format="float"/></resources>\n')
    res_dirs.append(os.path.dirname(extra))

    r_dir = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", MANIFEST, "-S", RES]
    for d in res_dirs:
        cmd += ["-S", d]
    pkgs = sorted(set(packages + OWN_PACKAGES) - {"com.dalrator.listeningplayer"})
    cmd += ["-I", FRAMEWORK, "-F", os.path.join(TARGET, "resources.ap_"), "-J", r_dir, "--extra-packages", ":".join(pkgs)]
    run = subprocess.run(cmd, capture_output=True, text=True)
    if run.returncode != 0:
        sys.stderr.write(run.stdout + run.stderr)
        sys.exit(run.returncode)
    # aapt v1 refuses asset names beyond ASCII (the demo media have Chinese names), so the assets go in here
    if os.path.isdir(ASSETS):
        with zipfile.ZipFile(os.path.join(TARGET, "resources.ap_"), "a") as apk:
            for root, _, files in sorted(os.walk(ASSETS)):
                for f in sorted(files):
                    path = os.path.join(root, f)
                    apk.write(path, "assets/" + os.path.relpath(path, ASSETS), zipfile.ZIP_STORED)

    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.dalrator.listeningplayer\n"
                % (MANIFEST, os.path.join(TARGET, "resources.ap_")))


if __name__ == "__main__":
    main()
