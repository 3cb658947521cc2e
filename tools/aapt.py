#!/usr/bin/env python3
"""Makes the Android side of the Maven build; run from the project root (Maven's generate-sources).

1. Unpacks the AARs that Maven copied to target/aar: their classes (and libs/*.jar) into
   target/classes, their res/ into target/aar-res/<name>/res.
2. Pins resource numbers: every name that res/ defines and that the host's table (the R and R2
   files under 002_cydetec) numbers keeps that number, through a generated values/public.xml
   (attrs keep their entry under type 0x01: see write_public).
3. Runs Debian's aapt over the app's manifest and res/ with the AARs' res/ as overlays: R classes
   for the app, the packages whose R no source file holds, and every AAR, into
   target/generated-sources/r, and the resource package target/resources.ap_ that Robolectric loads.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile
import xml.etree.ElementTree as ET

TARGET = 'target'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = '002_cydetec/src/main/AndroidManifest.xml'
RES_DIRS = ['002_cydetec/src/main/res', '001_com/src/main/res']
ASSETS = '002_cydetec/src/main/assets'
HOST_JAVA = '002_cydetec/src/main/java'
# R2 of library modules: their own numbers, not the host's
NOT_HOST_TABLE = {'com/cydetec/home/library/core/R2.java', 'com/cydetec/common/common_lib/R2.java'}
# R classes that code imports and no compiled source file holds
EXTRA_PACKAGES = ['com.cydetec.home.library.core', 'com.cydetec.common.ui', 'com.cydetec.sdk.chatui',
                  'com.cydetec.common.android.lib_webview',
                  'com.cydetec.home.im', 'com.cydetec.plugin.lib',
                  'com.rensaria.infrastructure.cydetec_imageloader_lib']
ANDROID_NS = '{http://schemas.android.com/apk/res/android}'


def unpack_aars():
    """Returns the res/ folders and manifest packages of the AARs."""
    aar_dir = os.path.join(TARGET, 'aar')
    classes = os.path.join(TARGET, 'classes')
    res_root = os.path.join(TARGET, 'aar-res')
    res_dirs, packages = [], []
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith('.aar'):
            continue
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
            entries = aar.namelist()
            packages.append(ET.fromstring(aar.read('AndroidManifest.xml')).get('package'))
            for entry in entries:
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    with zipfile.ZipFile(aar.open(entry)) as jar:
                        for member in jar.namelist():
                            if not member.startswith('META-INF') and not member.endswith('/'):
                                jar.extract(member, classes)
            res = [e for e in entries if e.startswith('res/') and not e.endswith('/')]
            if res:
                dest = os.path.join(res_root, name[:-4])
                for entry in res:
                    aar.extract(entry, dest)
                res_dirs.append(os.path.join(dest, 'res'))
    return res_dirs, packages


def host_table():
    """(type, name) -> number, from the host's R and R2 files."""
    table = {}
    for root, _, files in os.walk(HOST_JAVA):
        for f in files:
            if not re.fullmatch(r'R2?(\.\d+)?\.java', f):
                continue
            path = os.path.join(root, f)
            if os.path.relpath(path, HOST_JAVA) in NOT_HOST_TABLE:
                continue
            kind = None
            for line in open(path, encoding='utf-8'):
                m = re.search(r'\bclass (\w+)\s*\{', line)
                if m and m.group(1) not in ('R', 'R2'):
                    kind = m.group(1)
                m = re.search(r'\bint (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
                if m and kind and kind != 'styleable':
                    table[(kind, m.group(1))] = int(m.group(2), 0)
    return table


def defined_names():
    """(type, name) pairs that the app's res/ folders define."""
    names = set()
    value_types = {'string', 'color', 'dimen', 'style', 'attr', 'bool', 'integer', 'array', 'plurals',
                   'drawable', 'id', 'fraction'}
    for res in RES_DIRS:
        if not os.path.isdir(res):
            continue
        for folder in os.listdir(res):
            kind = folder.split('-')[0]
            for f in os.listdir(os.path.join(res, folder)):
                path = os.path.join(res, folder, f)
                if kind != 'values':
                    names.add((kind, f.split('.')[0]))
                if f.endswith('.xml'):
                    text = open(path, encoding='utf-8').read()
                    names.update(('id', i) for i in re.findall(r'@\+id/(\w+)', text))
                    if kind != 'values':
                        continue
                    for el in ET.fromstring(text).iter():
                        tag, name = el.tag, el.get('name')
                        if not name or tag == 'resources':
                            continue
                        if tag == 'item' and el.get('type'):
                            tag = el.get('type')
                        elif tag in ('string-array', 'integer-array'):
                            tag = 'array'
                        if tag == 'declare-styleable':
                            continue
                        if tag in value_types and not name.startswith('android:'):
                            names.add((tag, name.replace('.', '_')))
    return names


def write_public(out):
    table = host_table()
    lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    for kind, name in sorted(defined_names()):
        number = table.get((kind, name))
        # aapt wants attr as the package's first type (0x01): attrs keep the table's entry under
        # type 0x01, which keeps the table's order in every styleable; the anims that the table
        # numbers 0x01 keep aapt's own numbers
        if number is not None and kind == 'attr':
            number = 0x7f010000 | (number & 0xffff)
        if number is not None and (kind == 'attr' or (number >> 16) & 0xff != 0x01):
            lines.append('    <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, number))
            if kind == 'id':  # a layout's @+id is not seen in time for the public declaration
                lines.append('    <item type="id" name="%s"/>' % name)
    lines.append('</resources>')
    os.makedirs(os.path.join(out, 'values'), exist_ok=True)
    with open(os.path.join(out, 'values', 'public.xml'), 'w', encoding='utf-8') as f:
        f.write('\n'.join(lines) + '\n')


def main():
    if not os.path.exists(FRAMEWORK):
        sys.exit('aapt.py: %s is missing (apt-get install -y aapt android-framework-res)' % FRAMEWORK)
    aar_res, aar_packages = unpack_aars()
    public = os.path.join(TARGET, 'res-public')
    write_public(public)
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', MANIFEST, '-I', FRAMEWORK, '-J', gen, '-F', os.path.join(TARGET, 'resources.ap_'),
           '--extra-packages', ':'.join(EXTRA_PACKAGES + sorted(set(aar_packages)))]
    for res in [public] + [r for r in RES_DIRS if os.path.isdir(r)] + aar_res:
        cmd += ['-S', res]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    subprocess.run(cmd, check=True)


if __name__ == '__main__':
    main()
