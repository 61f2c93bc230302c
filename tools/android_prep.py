#!/usr/bin/env python3
"""The Android part of the Maven build (there is no Gradle and no Android SDK here).

1. Reads the dependency graph (mvn dependency:tree -Dverbose) and picks every AAR at the highest version asked for.
2. Fetches those AARs; installs an empty jar in ~/.m2 for each jar-typed reference to an AAR (Maven can't use AARs).
3. Puts the AARs' classes into target/android/aar-classes.jar (a system dependency of pom.xml).
4. Copies the AARs' res folders, rewritten where Debian's aapt (Android 10) can't read them.
5. Merges the libraries' meta-data and permissions into the app manifest.
6. Runs aapt over the app's res, then the libraries' res, writing R for the app package and the resource apk.
7. Writes R for each library package from its R.txt, with the app's values.
8. Writes the Robolectric config com/android/tools/test_config.properties.
Outputs go to target/android. Usage: python3 tools/android_prep.py
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
OUT = os.environ.get('ANDROID_OUT') or os.path.join(ROOT, 'target', 'android')
M2 = os.path.join(os.path.expanduser('~'), '.m2', 'repository')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ANDROID_ALL = ('org.robolectric', 'android-all', '15-robolectric-14663667-2')
NS = 'http://schemas.android.com/apk/res/android'
# framework attributes newer than the Android 10 framework-res.apk that aapt links against
NEW_ATTRS = {'lStar'}


def log(msg):
    print('[android-prep] ' + msg, flush=True)


def mvn(args, pom=os.path.join(ROOT, 'pom.xml')):
    cmd = ['mvn', '-B', '-Dstyle.color=never', '-f', pom] + args
    with open(os.path.join(OUT, 'mvn.log'), 'a') as f:
        f.write('\n$ ' + ' '.join(cmd) + '\n')
        f.flush()
        return subprocess.run(cmd, stdout=f, stderr=subprocess.STDOUT).returncode


def m2_path(g, a, v, ext):
    return os.path.join(M2, *g.split('.'), a, v, '%s-%s.%s' % (a, v, ext))


def version_key(v):
    return [(0, int(p), '') if p.isdigit() else (1, 0, p) for p in re.split(r'[.\-]', v)]


def is_aar(g, a, v, typ):
    if typ == 'aar':
        return True
    pom = m2_path(g, a, v, 'pom')
    return os.path.exists(pom) and '<packaging>aar</packaging>' in open(pom, errors='replace').read()


COORD = re.compile(r'([\w.\-]+):([\w.\-]+):(jar|aar|pom|bundle):(?:([\w.\-]+):)?([\w.\-]+):(compile|runtime|provided|test|system)')


def dependency_graph():
    tree = os.path.join(OUT, 'tree.txt')
    if mvn(['org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree', '-Dverbose', '-DoutputFile=' + tree]):
        sys.exit('android-prep: mvn dependency:tree failed, see target/android/mvn.log')
    nodes = []  # (depth, g, a, type, version)
    for line in open(tree):
        m = COORD.search(line)
        if not m:
            continue
        depth = m.start() // 3
        nodes.append((depth, m.group(1), m.group(2), m.group(3), m.group(5)))
        # "omitted for conflict with X": X is the version that won for the same artifact
        c = re.search(r'omitted for conflict with ([\w.\-]+)\)', line)
        if c:
            nodes.append((depth, m.group(1), m.group(2), m.group(3), c.group(1)))
    return nodes


def choose_aars(nodes):
    chosen, depth = {}, {}
    for d, g, a, typ, v in nodes:
        if (g, a) == ANDROID_ALL[:2] or not is_aar(g, a, v, typ):
            continue
        if (g, a) not in chosen or version_key(v) > version_key(chosen[(g, a)]):
            chosen[(g, a)] = v
        depth[(g, a)] = min(depth.get((g, a), 99), d)
    order = sorted(chosen, key=lambda k: (depth[k], k))
    return [(g, a, chosen[(g, a)]) for g, a in order]


def fetch(aars, typ='aar'):
    deps = ''.join('<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type>'
                   '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
                   '</dependency>\n' % (x + (typ,)) for x in aars if not os.path.exists(m2_path(x[0], x[1], x[2], typ)))
    if not deps:
        return
    os.makedirs(os.path.join(OUT, 'fetch'), exist_ok=True)
    pom = os.path.join(OUT, 'fetch', 'pom.xml')
    with open(pom, 'w') as f:
        f.write('<project><modelVersion>4.0.0</modelVersion><groupId>fetch</groupId><artifactId>fetch</artifactId>'
                '<version>1</version><dependencies>\n%s</dependencies></project>\n' % deps)
    if mvn(['org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve'], pom):
        sys.exit('android-prep: could not fetch the %ss, see target/android/mvn.log' % typ)


def install_stub_jars(nodes):
    """Maven asks for a .jar where a POM names an AAR without its type: give it an empty one."""
    stubs = set()
    for d, g, a, typ, v in nodes:
        if typ != 'jar' or not is_aar(g, a, v, typ):
            continue
        jar = m2_path(g, a, v, 'jar')
        if not os.path.exists(jar):
            os.makedirs(os.path.dirname(jar), exist_ok=True)
            with zipfile.ZipFile(jar, 'w') as z:
                z.writestr('META-INF/MANIFEST.MF', 'Manifest-Version: 1.0\n')
            with open(os.path.join(os.path.dirname(jar), '_remote.repositories'), 'a') as f:
                f.write('%s-%s.jar>=\n' % (a, v))
        stubs.add('%s:%s:%s' % (g, a, v))
    with open(os.path.join(OUT, 'stubs.txt'), 'w') as f:
        f.write(''.join(s + '\n' for s in sorted(stubs)))


def unpack(aars):
    """Writes aar-classes.jar; returns [(name, res dir or None, R.txt text, library package)]."""
    libs, seen = [], set()
    jar = os.path.join(OUT, 'aar-classes.jar')
    with zipfile.ZipFile(jar + '.tmp', 'w', zipfile.ZIP_DEFLATED) as out:
        for g, a, v in aars:
            aar = m2_path(g, a, v, 'aar')
            name = '%s-%s' % (a, v)
            with zipfile.ZipFile(aar) as z:
                inner = [n for n in z.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
                for n in inner:
                    tmp = os.path.join(OUT, 'tmp.jar')
                    with open(tmp, 'wb') as f:
                        f.write(z.read(n))
                    with zipfile.ZipFile(tmp) as cj:
                        for e in cj.infolist():
                            if e.filename.endswith('/') or e.filename in seen or e.filename.startswith('META-INF/MANIFEST'):
                                continue
                            seen.add(e.filename)
                            out.writestr(e, cj.read(e.filename))
                manifest = z.read('AndroidManifest.xml').decode('utf-8', 'replace')
                pkg = re.search(r'package="([^"]+)"', manifest).group(1)
                rtxt = z.read('R.txt').decode() if 'R.txt' in z.namelist() else ''
                res = None
                if any(n.startswith('res/') and not n.endswith('/') for n in z.namelist()):
                    res = os.path.join(OUT, 'res', name)
                    for n in z.namelist():
                        if n.startswith('res/') and not n.endswith('/'):
                            dst = os.path.join(res, n[4:])
                            os.makedirs(os.path.dirname(dst), exist_ok=True)
                            with open(dst, 'wb') as f:
                                f.write(z.read(n))
                    rewrite_res(res)
                for n in z.namelist():
                    if n.startswith('assets/') and not n.endswith('/'):
                        dst = os.path.join(OUT, 'assets', n[7:])
                        os.makedirs(os.path.dirname(dst), exist_ok=True)
                        with open(dst, 'wb') as f:
                            f.write(z.read(n))
                libs.append((name, res, rtxt, pkg, manifest))
    os.replace(jar + '.tmp', jar)
    os.remove(os.path.join(OUT, 'tmp.jar'))
    return libs


def rewrite_res(res):
    """What the Android 10 aapt can't read in newer library resources."""
    for d in os.listdir(res):
        # resources for API levels past the framework aapt links against (they name its newer resources)
        v = re.search(r'-v(\d+)$', d)
        if v and int(v.group(1)) > 29:
            shutil.rmtree(os.path.join(res, d))
    macros = {}
    for d in os.listdir(res):
        if d.startswith('values'):
            for f in os.listdir(os.path.join(res, d)):
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(res, d, f)).read()):
                    macros[m.group(1)] = m.group(2)
    for d in os.listdir(res):
        for f in os.listdir(os.path.join(res, d)):
            p = os.path.join(res, d, f)
            if not f.endswith('.xml'):
                continue
            s = t = open(p, encoding='utf-8').read()
            for attr in NEW_ATTRS:
                s = re.sub(r'\s*<attr name="android:%s"\s*/>' % attr, '', s)
                s = re.sub(r'\s+android:%s="[^"]*"' % attr, '', s)
            s = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], s)
            if d.startswith('values'):
                s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
                s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', s)
                s = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', s)
                # fraction-valued dimens ("30%") aren't dimensions to aapt v1
                s = re.sub(r'<dimen name="([^"]+)">([\d.]+)%</dimen>',
                           r'<item name="\1" type="dimen" format="fraction">\2%</item>', s)
            else:
                s = re.sub(r'"@id/', '"@+id/', s)
            if s != t:
                with open(p, 'w', encoding='utf-8') as fh:
                    fh.write(s)


ATTR = re.compile(r'<attr\b([^>]*?)(/?)>')


def undefined_attrs_fix(res_dirs):
    """Attributes used in a declare-styleable that nobody defines get a catch-all format (roundedimageview)."""
    used, defined = {}, set()
    for res, d in [(r, d) for r in res_dirs for d in os.listdir(r)]:
        if not d.startswith('values'):
            continue
        for f in os.listdir(os.path.join(res, d)):
            p = os.path.join(res, d, f)
            s = open(p, encoding='utf-8').read()
            for m in ATTR.finditer(s):
                name = re.search(r'name="([^"]+)"', m.group(1)).group(1)
                if 'format=' in m.group(1) or (not m.group(2) and re.match(r'(\s|<!--.*?-->)*<(enum|flag)', s[m.end():], re.S)):
                    defined.add(name)
                elif m.group(2) and ':' not in name:
                    used.setdefault(name, (p, m.group(0)))
    for name, (p, tag) in used.items():
        if name not in defined:
            s = open(p, encoding='utf-8').read()
            s = s.replace(tag, '<attr name="%s" format="reference|string|integer|boolean|color|float|dimension'
                               '|fraction"/>' % name, 1)
            with open(p, 'w', encoding='utf-8') as fh:
                fh.write(s)
            defined.add(name)


def merge_manifest(libs, app_pkg):
    """The libraries' meta-data and permissions go into the app manifest (play services and OneSignal read them)."""
    app = open(os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'), encoding='utf-8').read()
    have = set(re.findall(r'android:name="([^"]+)"', app))
    perms, metas = [], []
    for name, res, rtxt, pkg, manifest in libs:
        manifest = re.sub(r'<!--.*?-->', '', manifest, flags=re.S).replace('${applicationId}', app_pkg)
        for m in re.finditer(r'<uses-permission\b[^>]*?android:name="([^"]+)"[^>]*?/>', manifest):
            if m.group(1) not in have:
                have.add(m.group(1))
                perms.append(re.sub(r'\s+tools:\w+="[^"]*"', '', m.group(0)))
        app_part = re.search(r'<application\b.*?</application>', manifest, re.S)
        for m in re.finditer(r'<meta-data\b[^>]*?android:name="([^"]+)"[^>]*?/>', app_part.group(0) if app_part else ''):
            if m.group(1) not in have:
                have.add(m.group(1))
                metas.append(re.sub(r'\s+tools:\w+="[^"]*"', '', m.group(0)))
    app = app.replace('<application', '\n    '.join(perms) + '\n\n    <application', 1)
    app = re.sub(r'(</application>)', '    ' + '\n        '.join(metas) + '\n    \\1', app, count=1)
    path = os.path.join(OUT, 'AndroidManifest.xml')
    with open(path, 'w', encoding='utf-8') as f:
        f.write(app)
    return path


def run_aapt(manifest, libs):
    app_res = os.path.join(OUT, 'app-res')
    shutil.copytree(os.path.join(ROOT, 'src', 'main', 'res'), app_res)
    assets = os.path.join(OUT, 'assets')
    if os.path.isdir(os.path.join(ROOT, 'src', 'main', 'assets')):
        shutil.copytree(os.path.join(ROOT, 'src', 'main', 'assets'), assets, dirs_exist_ok=True)
    os.makedirs(assets, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-I', FRAMEWORK, '-S', app_res]
    for name, res, rtxt, pkg, _ in libs:
        if res:
            cmd += ['-S', res]
    cmd += ['-A', assets, '-J', os.path.join(OUT, 'gen'), '--output-text-symbols', OUT,
            '-F', os.path.join(OUT, 'resources.ap_')]
    os.makedirs(os.path.join(OUT, 'gen'), exist_ok=True)
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('android-prep: aapt failed')


def framework_attr_ids():
    """Ids of android.R.attr fields, read from android-all with javap (for attrs aapt's framework lacks)."""
    fetch([ANDROID_ALL], 'jar')
    jar = m2_path(*ANDROID_ALL, 'jar')
    r = subprocess.run(['javap', '-constants', '-cp', jar, 'android.R$attr'], capture_output=True, text=True)
    if r.returncode:
        sys.exit('android-prep: javap could not read android.R$attr from %s:\n%s' % (jar, r.stdout + r.stderr))
    return {m.group(1): int(m.group(2)) for m in re.finditer(r'int (\w+) = (-?\d+);', r.stdout)}


def library_r_classes(libs, app_pkg):
    """R for each library package, as the Android Gradle plugin makes it: the library's symbols, the app's values."""
    values, arrays = {}, {}
    for line in open(os.path.join(OUT, 'R.txt')):
        parts = line.split(' ', 3)
        if len(parts) < 4:
            continue
        typ, kind, name, value = parts[0], parts[1], parts[2], parts[3].strip()
        if typ == 'int[]':
            arrays[name] = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', value)]
        else:
            values[(kind, name)] = value
    fw = None
    done = {app_pkg}
    for name, res, rtxt, pkg, _ in libs:
        if pkg in done or not rtxt.strip():
            continue
        done.add(pkg)
        classes = {}
        lib_arrays = {}
        for line in rtxt.splitlines():
            parts = line.split(' ', 3)
            if len(parts) < 4:
                continue
            typ, kind, sym = parts[0], parts[1], parts[2]
            if typ == 'int[]':
                lib_arrays[sym] = parts[3]
                classes.setdefault(kind, {})[sym] = None
            else:
                classes.setdefault(kind, {})[sym] = values.get((kind, sym))
        # styleable entries whose framework attr was dropped for aapt: put the attr back into the array
        styleable = classes.get('styleable', {})
        out_arrays = {}
        for arr in lib_arrays:
            old = arrays.get(arr, [])
            ids = list(old)
            back = [s for s in styleable if styleable[s] is None and s.startswith(arr + '_android_')
                    and s[len(arr) + 9:] in NEW_ATTRS]
            if back:
                fw = fw or framework_attr_ids()
                ids = sorted(ids + [fw[s[len(arr) + 9:]] for s in back])
                for s in styleable:
                    if s in back:
                        styleable[s] = str(ids.index(fw[s[len(arr) + 9:]]))
                    elif s.startswith(arr + '_') and styleable[s] is not None and s not in lib_arrays:
                        styleable[s] = str(ids.index(old[int(styleable[s])]))
            out_arrays[arr] = ids
        lines = ['/* Written by tools/android_prep.py from %s R.txt. */' % name, 'package %s;' % pkg, '',
                 'public final class R {']
        for kind in sorted(classes):
            lines.append('  public static final class %s {' % kind)
            for sym, val in sorted(classes[kind].items()):
                if kind == 'styleable' and sym in out_arrays:
                    lines.append('    public static final int[] %s = { %s };' % (
                        sym, ', '.join('0x%08x' % i for i in out_arrays[sym])))
                elif val is not None:
                    lines.append('    public static final int %s = %s;' % (sym, val))
            lines.append('  }')
        lines.append('}')
        path = os.path.join(OUT, 'gen', *pkg.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'w') as f:
            f.write('\n'.join(lines) + '\n')


def main():
    for d in ('res', 'app-res', 'assets', 'gen'):
        shutil.rmtree(os.path.join(OUT, d), ignore_errors=True)
    os.makedirs(OUT, exist_ok=True)
    open(os.path.join(OUT, 'mvn.log'), 'w').close()
    log('dependency graph')
    nodes = dependency_graph()
    aars = choose_aars(nodes)
    log('%d AARs' % len(aars))
    fetch(aars)
    install_stub_jars(nodes)
    libs = unpack(aars)
    app_manifest = open(os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')).read()
    app_pkg = re.search(r'package="([^"]+)"', app_manifest).group(1)
    undefined_attrs_fix([res for name, res, rtxt, pkg, _ in libs if res])
    manifest = merge_manifest(libs, app_pkg)
    log('aapt')
    run_aapt(manifest, libs)
    library_r_classes(libs, app_pkg)
    cfg = os.path.join(OUT, 'test-config', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' % (
            manifest, os.path.join(OUT, 'resources.ap_'), app_pkg))
    log('done')


if __name__ == '__main__':
    main()
