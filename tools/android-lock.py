#!/usr/bin/env python3
"""Compute a flat, Gradle-like ("highest version wins") dependency list for Android
artifacts and print it as Maven <dependency> elements with *:* exclusions.

Usage: tools/android-lock.py ROOTS_FILE [--pom POM] [--repo MAVEN_REPO_LOCAL]
  prints the list, or with --pom replaces the lines between "<!-- BEGIN android-lock"
  and "<!-- END android-lock" in POM.
ROOTS_FILE lines: "<scope> <groupId>:<artifactId>:<version>"   (scope: compile|test)
                  "force <groupId>:<artifactId>:<version>"      (pin, never raised)
                  "bom <groupId>:<artifactId>:<version>"        (its versions are lower bounds,
                                                                  like a Gradle platform)
The <dependencyManagement> of every selected POM is read the same way (androidx
POMs use it to keep the artifacts of one group at one version), and a multiplatform
root artifact (x) is kept at least at the version of its x-android / x-jvm artifact.
It runs Maven (dependency:tree -Dverbose, collection only) in a scratch project
until the versions stop changing, then checks with dependency:resolve which of
.aar / .jar each selected artifact really has.
"""
import argparse, os, re, subprocess, sys, tempfile

ap = argparse.ArgumentParser()
ap.add_argument('roots_file')
ap.add_argument('--pom')
ap.add_argument('--repo')
args = ap.parse_args()
roots_file, repo = args.roots_file, args.repo
work = tempfile.mkdtemp(prefix='android-lock-')
DEP_PLUGIN = 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1'

roots, forced, boms, excluded = [], {}, [], []
for line in open(roots_file):
    line = line.split('#')[0].strip()
    if not line:
        continue
    scope, coord = line.split()
    g, a, v = (coord + ':').split(':')[:3]
    if scope == 'force':
        forced[(g, a)] = v
    elif scope == 'bom':
        boms.append((g, a, v))
    elif scope == 'exclude':
        excluded.append((g, a))
    else:
        roots.append((scope, g, a, v))

def vkey(v):
    parts = re.split(r'[.\-]', v)
    return [(0, int(p), '') if p.isdigit() else (1, 0, p) for p in parts]

def vmax(a, b):
    if a is None: return b
    if b is None: return a
    # a release beats its own pre-releases: 1.0.0 > 1.0.0-rc01
    ka, kb = vkey(a), vkey(b)
    return a if ka >= kb else b

def dep_xml(g, a, v, typ=None, scope=None, excl=False):
    s = f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
    if typ and typ != 'jar': s += f'<type>{typ}</type>'
    if scope and scope != 'compile': s += f'<scope>{scope}</scope>'
    if excl: s += '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
    elif excluded and typ == 'pom': s += '<exclusions>' + ''.join(
        f'<exclusion><groupId>{eg}</groupId><artifactId>{ea}</artifactId></exclusion>' for eg, ea in excluded) + '</exclusions>'
    return s + '</dependency>'

def write_pom(managed, deps):
    mg = '\n'.join('      ' + dep_xml(g, a, v, t) for (g, a, t), v in sorted(managed.items()))
    ds = '\n'.join('    ' + d for d in deps)
    open(os.path.join(work, 'pom.xml'), 'w').write(f'''<project xmlns="http://maven.apache.org/POM/4.0.0">
  <modelVersion>4.0.0</modelVersion><groupId>lock</groupId><artifactId>lock</artifactId><version>1</version>
  <dependencyManagement><dependencies>
{mg}
  </dependencies></dependencyManagement>
  <dependencies>
{ds}
  </dependencies>
</project>
''')

def mvn(*args):
    cmd = ['mvn', '-B'] + ([f'-Dmaven.repo.local={repo}'] if repo else []) + list(args)
    r = subprocess.run(cmd, cwd=work, capture_output=True, text=True)
    return r.returncode, r.stdout + r.stderr

import xml.etree.ElementTree as ET
REPO = repo or os.path.expanduser('~/.m2/repository')
def pom_path(g, a, v):
    return os.path.join(REPO, *g.split('.'), a, v, f'{a}-{v}.pom')
def managed_of(g, a, v):
    """(group, artifact) -> version from the <dependencyManagement> of a POM (no parents)."""
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        mvn(f'{DEP_PLUGIN}:get', f'-Dartifact={g}:{a}:{v}:pom', '-Dtransitive=false')
    if not os.path.exists(p):
        return {}
    ns = {'m': 'http://maven.apache.org/POM/4.0.0'}
    root = ET.parse(p).getroot()
    res = {}
    for d in root.findall('m:dependencyManagement/m:dependencies/m:dependency', ns):
        dg, da, dv = (d.findtext(f'm:{k}', '', ns).strip() for k in ('groupId', 'artifactId', 'version'))
        if d.findtext('m:scope', '', ns) == 'import' or not dv:
            continue
        dv = dv.replace('${project.version}', v).strip('[]()').split(',')[0]
        if '$' not in dv:
            res[(dg, da)] = dv
    return res
bom_min = {}
for g, a, v in boms:
    bom_min.update(managed_of(g, a, v))
pom_constraints = {}

LINE = re.compile(r'^[| +\\-]*\(?([\w.\-]+):([\w.\-]+):(\w+):([^:\s]+):(\w+)(.*)$')
selected = {}      # (g,a) -> version
types_seen = {}    # (g,a) -> set of types used in references
for scope, g, a, v in roots:
    selected[(g, a)] = forced.get((g, a), v)
selected.update(forced)

for it in range(60):
    managed = {}
    for (g, a), v in selected.items():
        for t in types_seen.get((g, a), {'jar'}) | {'pom'}:
            managed[(g, a, t)] = v
    write_pom(managed, [dep_xml(g, a, selected[(g, a)], 'pom', s) for s, g, a, v in roots])
    rc, out = mvn(f'{DEP_PLUGIN}:tree', '-Dverbose', '-DoutputFile=tree.txt')
    changed = False
    m = re.search(r'Could not resolve version conflict among \[(.*)\] -> \[Help', out)
    if m:
        for chain in re.split(r', (?=[a-z])', m.group(1)):
            g, a, t, v = chain.split(' -> ')[-1].split(':')[:4]
            v = v.strip('[]()').split(',')[0]
            types_seen.setdefault((g, a), set()).add(t)
            nv = forced.get((g, a)) or vmax(selected.get((g, a)), v)
            if nv != selected.get((g, a)):
                selected[(g, a)] = nv; changed = True
        if not changed:
            # types only: re-run with the new managed types
            changed = True
        continue
    m = re.search(r'No versions available for ([\w.\-]+):([\w.\-]+):(\w+):\[([^\],]+)', out)
    if m:   # an exact range on an artifact nothing manages yet: manage it (raised by the BOMs below)
        g, a, t, v = m.groups()
        types_seen.setdefault((g, a), set()).add(t)
        selected[(g, a)] = vmax(selected.get((g, a)), vmax(bom_min.get((g, a)), v))
        continue
    if rc != 0:
        sys.exit('maven failed:\n' + out[-4000:])
    nodes = {}
    edges = {}
    stack = [("lock", "lock")]
    for line in open(os.path.join(work, 'tree.txt')):
        mm = LINE.match(line.rstrip('\n'))
        if not mm:
            continue
        g, a, t, v, sc, rest = mm.groups()
        depth = (len(line) - len(line.lstrip('| +\\-'))) // 3
        del stack[depth:]
        if stack:
            edges.setdefault(stack[-1], []).append((g, a))
        stack.append((g, a))
        types_seen.setdefault((g, a), set()).add(t)
        reqs = [v]
        mf = re.search(r'version managed from ([^;)\s]+)', rest)
        if mf: reqs.append(mf.group(1))
        mc = re.search(r'omitted for conflict with ([^;)\s]+)', rest)
        if mc: reqs.append(mc.group(1))
        for r in reqs:
            r = r.strip('[]()').split(',')[0]
            if not r or r.startswith('$'):
                continue
            nv = forced.get((g, a)) or vmax(selected.get((g, a)), r)
            if nv != selected.get((g, a)):
                selected[(g, a)] = nv; changed = True
        if not line.lstrip('| +\\-').startswith('('):
            nodes[(g, a)] = sc
    # lower bounds from BOMs and from the <dependencyManagement> of selected POMs
    for (g, a) in list(nodes):
        key = (g, a, selected.get((g, a)))
        if key not in pom_constraints and key[2]:
            pom_constraints[key] = managed_of(*key)
    bounds = dict(bom_min)
    for (g, a, v), cons in pom_constraints.items():
        if selected.get((g, a)) == v:
            for k, cv in cons.items():
                bounds[k] = vmax(bounds.get(k), cv)
    # a Kotlin multiplatform root (x) and its platform artifact (x-android, x-jvm) move
    # together; Gradle learns this from .module files, which Maven does not read
    for (g, a) in list(nodes):
        for suffix in ('-android', '-jvm'):
            if a.endswith(suffix) and (g, a[:-len(suffix)]) in nodes:
                k = (g, a[:-len(suffix)])
                bounds[k] = vmax(bounds.get(k), selected[(g, a)])
    for k, bv in bounds.items():
        if k in nodes and k not in forced:
            nv = vmax(selected.get(k), bv)
            if nv != selected.get(k):
                selected[k] = nv; changed = True
    if not changed:
        break
else:
    sys.exit('no fixed point')

# every node of the final graph, with its scope (compile wins over test)
final = {}
for (g, a), sc in nodes.items():
    if g == 'lock':
        continue
    final[(g, a)] = 'test' if sc == 'test' else 'compile'

# x-jvm and x-android hold the same classes: an Android build takes x-android only
# (Gradle picks the variant; Maven POMs of other -jvm artifacts name x-jvm directly)
for (g, a) in list(final):
    if a.endswith('-jvm') and (g, a[:-4] + '-android') in final:
        del final[(g, a)]

# which file does each artifact really have? try aar first, then jar
def unresolved(deps):
    write_pom({}, [dep_xml(g, a, selected[(g, a)], t, None, True) for g, a, t in deps])
    rc, out = mvn(f'{DEP_PLUGIN}:resolve')
    bad = set()
    for g, a, t, v in re.findall(r'([\w.\-]+):([\w.\-]+):(aar|jar):([^\s,:]+)', ' '.join(l for l in out.splitlines() if 'could not be resolved' in l or 'Could not find artifact' in l or 'was not found in' in l)):
        if g != 'lock':
            bad.add((g, a, t))
    if rc != 0 and not bad:
        sys.exit('resolve failed:\n' + out[-4000:])
    return bad
cand = [(g, a, 'aar') for (g, a) in final]
bad = unresolved(cand)
typ = {(g, a): 'aar' for (g, a) in final}
retry = [(g, a, 'jar') for (g, a, t) in bad]
for g, a, t in retry: typ[(g, a)] = 'jar'
bad2 = unresolved(retry) if retry else set()
for g, a, t in bad2:
    typ[(g, a)] = None   # neither: pom-only
# order: every artifact before the artifacts it depends on (Android resource
# overlay order: app, then libraries, each library before its dependencies)
order, seen = [], set()
def visit(k):
    if k in seen: return
    seen.add(k)
    for c in edges.get(k, []):
        visit(c)
    order.append(k)
visit(('lock', 'lock'))
order = [k for k in reversed(order) if k in final]
order += [k for k in sorted(final) if k not in order]
out = []
for (g, a) in sorted(order, key=lambda k: final[k] == 'test'):
    if typ[(g, a)] is None:
        sys.exit(f'{g}:{a}:{selected[(g, a)]} has neither .aar nor .jar in the repository')
    out.append(dep_xml(g, a, selected[(g, a)], typ[(g, a)], final[(g, a)], True))
if args.pom:
    lines = open(args.pom).read().split('\n')
    b = next(i for i, l in enumerate(lines) if '<!-- BEGIN android-lock' in l)
    e = next(i for i, l in enumerate(lines) if '<!-- END android-lock' in l)
    indent = lines[b][:len(lines[b]) - len(lines[b].lstrip())]
    lines[b + 1:e] = [indent + d for d in out]
    open(args.pom, 'w').write('\n'.join(lines))
else:
    print('\n'.join(out))
import shutil
shutil.rmtree(work, ignore_errors=True)
print(f'{len(out)} artifacts', file=sys.stderr)
