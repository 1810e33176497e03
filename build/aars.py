#!/usr/bin/env python3
"""Build helper for the Android parts Maven cannot handle by itself.

unpack TARGET      (android-libs) unzip every AAR listed in TARGET/aars-main.txt into
                   TARGET/classes and the test-only ones (aars-test.txt) into TARGET/test-classes;
                   copy each AAR's res/ to TARGET/res/N with the rewrites aapt v1 needs; write
                   TARGET/res-dirs.txt and TARGET/packages.txt.
aapt LIBS TARGET   (app) run aapt over src/main/res and the libraries' res: R classes into
                   TARGET/generated-sources/r, the resource package into TARGET/resources.ap_,
                   and Robolectric's test_config.properties into TARGET/test-classes.
"""
import io, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
FRACTIONS = set()


def listed(path):
    with open(path) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p]


def unzip_jar(data, out):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for name in jar.namelist():
            if name.endswith('/') or name.upper() == 'META-INF/MANIFEST.MF':
                continue
            dest = os.path.join(out, name)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            with open(dest, 'wb') as f:
                f.write(jar.read(name))


def rewrite(xml):
    xml = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', xml)
    xml = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', xml)
    xml = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', xml)
    for name in re.findall(r'<dimen name="([^"]+)">[0-9.]+%</dimen>', xml):
        FRACTIONS.add(name)
    xml = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="fraction">\2</item>', xml)
    return re.sub(r'@dimen/([A-Za-z0-9_]+)', lambda m: '@fraction/' + m.group(1) if m.group(1) in FRACTIONS else m.group(0), xml)


def unpack(target):
    main = listed(os.path.join(target, 'aars-main.txt'))
    tests = [a for a in listed(os.path.join(target, 'aars-test.txt')) if a not in main]
    res_dirs, packages = [], []
    for n, aar in enumerate(main + tests):
        out = os.path.join(target, 'classes' if aar in main else 'test-classes')
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                    unzip_jar(z.read(name), out)
            if aar not in main:
                continue
            m = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode())
            packages.append(m.group(1))
            res = os.path.join(target, 'res', str(n))
            shutil.rmtree(res, ignore_errors=True)
            for name in z.namelist():
                if not name.startswith('res/') or name.endswith('/'):
                    continue
                folder = name.split('/')[1]
                v = re.search(r'-v(\d+)', folder)
                if v and int(v.group(1)) >= 30:
                    continue
                data = z.read(name)
                if folder.startswith('values') and name.endswith('.xml'):
                    data = rewrite(data.decode()).encode()
                dest = os.path.join(res, name[4:])
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                with open(dest, 'wb') as f:
                    f.write(data)
            if os.path.isdir(res):
                res_dirs.append(res)
    with open(os.path.join(target, 'res-dirs.txt'), 'w') as f:
        f.write('\n'.join(res_dirs))
    with open(os.path.join(target, 'packages.txt'), 'w') as f:
        f.write(':'.join(dict.fromkeys(packages)))


def all_ids(dirs):
    ids = set()
    for d in dirs:
        for root, _, files in os.walk(d):
            for name in files:
                if name.endswith('.xml'):
                    with open(os.path.join(root, name), encoding='utf-8', errors='replace') as f:
                        ids.update(re.findall(r'@\+id/([A-Za-z0-9_.]+)', f.read()))
    return ids


def aapt(libs, target):
    with open(os.path.join(libs, 'res-dirs.txt')) as f:
        lib_res = [d for d in f.read().split('\n') if d]
    with open(os.path.join(libs, 'packages.txt')) as f:
        packages = f.read().strip()
    own = os.path.abspath('../src/main/res')
    ids = os.path.join(target, 'ids-res', 'values')
    os.makedirs(ids, exist_ok=True)
    with open(os.path.join(ids, 'all_ids.xml'), 'w') as f:
        f.write('<resources>\n%s</resources>\n' % ''.join(
            '  <item type="id" name="%s"/>\n' % i for i in sorted(all_ids([own] + lib_res))))
    r_dir = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', '../src/main/AndroidManifest.xml', '-S', own]
    for d in lib_res + [os.path.dirname(ids)]:
        cmd += ['-S', d]
    cmd += ['-I', FRAMEWORK, '-J', r_dir, '--extra-packages', 'com.website999.restaurant:' + packages,
            '-F', os.path.join(target, 'resources.ap_')]
    subprocess.run(cmd, check=True)
    conf = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.bradevan.restaurant\n'
                % (os.path.abspath('../src/main/AndroidManifest.xml'), os.path.abspath(os.path.join(target, 'resources.ap_'))))


if __name__ == '__main__':
    if sys.argv[1] == 'unpack':
        unpack(sys.argv[2])
    else:
        aapt(sys.argv[2], sys.argv[3])
