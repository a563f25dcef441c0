"""Rewrites AAR resources that aapt2 reads but Debian's aapt (API 29) does not: <id>, <font> and <macro>, ids used before they are declared
tags in values, formats given again to android: attributes, and attributes newer than API 29; folders for API 30 and later are dropped."""
import pathlib, re, shutil, sys

roots = [pathlib.Path(p) for p in sys.argv[1:]]
for d in [d for r in roots for d in r.iterdir() if re.search(r'-v(3\d|[4-9]\d)$', d.name)]:
    shutil.rmtree(d)
files = [f for r in roots for f in r.rglob('*.xml')]
macros = {}
for f in files:
    if f.parent.name.startswith('values'):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read_text()):
            macros[name] = value
newer = r'android:(lStar|dialogCornerRadius|fontVariationSettings|textFontWeight|windowSplashScreen\w*|' \
        r'enforceNavigationBarContrast|enforceStatusBarContrast|windowLayoutInDisplayCutoutMode)'
for f in files:
    s = t = f.read_text()
    if f.parent.name.startswith('values'):
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'<id name="([^"]+)">([^<]*)</id>', r'<item type="id" name="\1">\2</item>', t)
        t = re.sub(r'<font name="([^"]+)">([^<]*)</font>', r'<item type="font" name="\1">\2</item>', t)
        t = re.sub(r'<dimen name="([^"]+)">(\d+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', t)
        t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
        t = re.sub(r'<attr format="[^"]+" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', t)
        t = re.sub(r'<attr name="(android:[^"]+)" format="[^"]+"\s*/>', r'<attr name="\1"/>', t)
        t = re.sub(r'\s*<item name="' + newer + r'"[^>]*>[^<]*</item>', '', t)
        t = re.sub(r'\s*<attr name="' + newer + r'"\s*/>', '', t)
    else:
        t = t.replace('"@id/', '"@+id/')
    t = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
    t = re.sub(r'\s' + newer + r'="[^"]*"', '', t)
    if t != s:
        f.write_text(t)
