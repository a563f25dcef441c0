"""Makes the R classes of the libraries (from each AAR's R.txt, with the ids aapt gave the merged resources)
and of the app's module packages (which share the app's resources), beside the app's own R.java."""
import pathlib, re, sys

out, app_pkg, app_rtxt = pathlib.Path(sys.argv[1]), sys.argv[2], pathlib.Path(sys.argv[3])
aar_dirs, modules = sys.argv[4].split(':'), sys.argv[5].split(':')
ids = {}
for line in app_rtxt.read_text().splitlines():
    kind, typ, name, value = line.split(' ', 3)
    ids[(typ, name)] = (kind, value)

def write(pkg, body):
    d = out.joinpath(*pkg.split('.'))
    d.mkdir(parents=True, exist_ok=True)
    (d / 'R.java').write_text(f'package {pkg};\n\npublic final class R {{\n{body}}}\n')

for aar in aar_dirs:
    d = pathlib.Path(aar)
    rtxt, manifest = d / 'R.txt', d / 'AndroidManifest.xml'
    if not rtxt.exists() or not manifest.exists():
        continue
    pkg = re.search(r'package="([^"]+)"', manifest.read_text()).group(1)
    if pkg == app_pkg or pkg in modules:
        continue
    types = {}
    for line in rtxt.read_text().splitlines():
        parts = line.split(' ', 3)
        if len(parts) == 4 and (parts[1], parts[2]) in ids:
            kind, value = ids[(parts[1], parts[2])]
            types.setdefault(parts[1], []).append(f'    public static final {kind} {parts[2]} = {value};\n')
    if types:
        write(pkg, ''.join(f'  public static final class {t} {{\n{"".join(f)}  }}\n' for t, f in types.items()))

types = sorted({t for t, _ in ids})
for pkg in modules:
    write(pkg, ''.join(f'  public static final class {t} extends {app_pkg}.R.{t} {{}}\n' for t in types))
