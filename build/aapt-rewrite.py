"""Rewrites the unpacked AAR resources that Debian's aapt (version 10) rejects, in place:
<id name="X"/> becomes <item type="id" name="X"/>; an android: attribute redeclared with a format
inside a declare-styleable loses the format; a fraction <dimen> becomes an <item> of format fraction; "@id/ in layouts becomes "@+id/; <macro> values are
put where @macro/ names them; folders for API 30 and up (-v30 …), whose framework names the
Debian framework-res lacks, are dropped, and so is android:lStar in a declare-styleable (the
build points its index at the app's own lStar)."""
import os, re, shutil, sys

root = sys.argv[1]
for d, subdirs, _ in os.walk(root):
    for sub in list(subdirs):
        if re.search(r'-v([3-9]\d)(-|$)', sub):
            shutil.rmtree(os.path.join(d, sub))
            subdirs.remove(sub)
MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')
files = [os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs if f.endswith('.xml')]
macros = {}
for path in files:
    with open(path, encoding='utf-8') as f:
        macros.update(MACRO.findall(f.read()))
for path in files:
    with open(path, encoding='utf-8') as f:
        text = f.read()
    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
    new = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', new)
    new = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', new)
    new = MACRO.sub('', new)
    new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], new)
    if os.sep + 'layout' in path:
        new = new.replace('"@id/', '"@+id/')
    if new != text:
        with open(path, 'w', encoding='utf-8') as f:
            f.write(new)
