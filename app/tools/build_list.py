#!/usr/bin/env python3
"""The build list: finds which files of src/main/java compile (with stubs/ and R), and writes the rest
as excludes into app/pom.xml and into README's "Not in the build", one line a folder or file: its first compile
error, then, after "; stays out: ", why it may stay out. That second part is written by hand in README and kept from
there on each run (the lines that lack one are printed).

usage (from the repo root, after `mvn -q -B install -DskipTests` once, so that R and the class path exist):
  python3 app/tools/build_list.py [--keep [PATH ...]]
  --keep: start from the current build list, not from all files, plus the files under each PATH
  (e.g. src/main/java/ru/vellavio): faster when only those are new
Works in app/target/build-list-work. Takes 3 to 10 minutes.
"""
import os, re, subprocess, sys, collections

ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), '..', '..'))
APP = os.path.join(ROOT, 'app')
WORK = os.path.join(APP, 'target', 'build-list-work')
SRC = 'src/main/java'
BEGIN, END = '<!-- NOT-IN-BUILD:BEGIN -->', '<!-- NOT-IN-BUILD:END -->'
RBEGIN, REND = BEGIN, END
SEP = '; stays out: '


def sh(cmd, **kw):
    return subprocess.run(cmd, cwd=ROOT, shell=isinstance(cmd, str), capture_output=True, text=True, **kw)


def classpath():
    cp = os.path.join(WORK, 'cp.txt')
    if True:                                      # the pom's dependencies may have changed
        r = sh(['mvn', '-q', '-B', '-f', 'app/pom.xml', 'dependency:build-classpath', '-Dmdep.includeScope=compile',
                '-Dmdep.outputFile=' + cp])
        if r.returncode: sys.exit(r.stdout + r.stderr)
    kc = os.path.join(WORK, 'kc-cp.txt')
    if not os.path.exists(kc):
        pom = os.path.join(WORK, 'kc', 'pom.xml')
        os.makedirs(os.path.dirname(pom), exist_ok=True)
        open(pom, 'w').write('<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>kc</artifactId>'
                             '<version>1</version><dependencies><dependency><groupId>org.jetbrains.kotlin</groupId>'
                             '<artifactId>kotlin-compiler-embeddable</artifactId><version>2.2.10</version></dependency>'
                             '</dependencies></project>')
        r = sh(['mvn', '-q', '-B', '-f', pom, 'dependency:build-classpath', '-Dmdep.outputFile=' + kc])
        if r.returncode: sys.exit(r.stdout + r.stderr)
    local = os.path.join(ROOT, 'android-libs', 'target', 'android-libs-1.0-SNAPSHOT.jar')   # not ~/.m2's: other clones rewrite it
    cps = [local if c.endswith('/android-libs-1.0-SNAPSHOT.jar') and os.path.exists(local) else c
           for c in open(cp).read().strip().split(os.pathsep)]
    return os.pathsep.join(cps), open(kc).read().strip()


def files(top, ext):
    out = []
    for d, _, fs in os.walk(os.path.join(ROOT, top)):
        out += [os.path.relpath(os.path.join(d, f), ROOT) for f in fs if f.endswith(ext)]
    return sorted(out)


def write_list(name, items):
    p = os.path.join(WORK, name)
    open(p, 'w').write('\n'.join(items) + '\n')
    return p


def kotlinc(java, kt, cp, kcp):
    out = os.path.join(WORK, 'kout')
    sh('rm -rf ' + out)
    lst = write_list('k.lst', java + kt + files('stubs', '.java') + files('stubs', '.kt')
                     + files('app/target/generated-sources/aapt', '.java'))
    r = sh(['java', '-Xmx4g', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect',
            '-jvm-target', '17', '-Xnullability-annotations=@android.annotation:warn', '-nowarn', '-cp', cp,
            '-d', out, '@' + lst])
    return out, r.stdout + r.stderr


def javac(java, cp, kout):
    out = os.path.join(WORK, 'jout')
    sh('rm -rf ' + out)
    lst = write_list('j.lst', java + files('stubs', '.java') + files('app/target/generated-sources/aapt', '.java'))
    r = sh(['javac', '-J-Xmx4g', '-proc:none', '-nowarn', '-encoding', 'UTF-8', '-Xmaxerrs', '1000000', '-d', out,
            '-cp', cp + ':' + kout, '@' + lst])
    return r.stdout + r.stderr


ERR = re.compile(r'^(src/main/java/\S+?\.(?:java|kt)):\d+:(?:\d+:)? error: (.*)$(?:\n.*\n.*\n\s+(symbol:.*)$)?', re.M)


def errors(log):
    """file -> first error message; errors outside src/main/java are printed (stubs must compile)."""
    out = {}
    for f, msg, sym in ERR.findall(log):
        out.setdefault(f, (msg.strip() + (' (' + re.sub(r'\s+', ' ', sym.strip()) + ')' if sym else '')))
    bad = [l for l in log.splitlines() if re.match(r'^(stubs|app)/\S+:\d+:(\d+:)? error', l)]
    if bad:
        print('errors outside src/main/java:\n  ' + '\n  '.join(bad[:20]))
    return out


def fixpoint(java, kt):
    cp, kcp = classpath()
    reasons = {}
    for rnd in range(8):
        for i in range(20):
            kout, log = kotlinc(java, kt, cp, kcp)
            errs = {f: m for f, m in errors(log).items() if f.endswith('.kt')}
            print(f'round {rnd} kotlin {i}: {len(kt)} kt, {len(errs)} with errors', flush=True)
            if not errs: break
            for f, m in errs.items(): reasons.setdefault(f, m)
            kt = [f for f in kt if f not in errs]
        before = len(java)
        for i in range(30):
            log = javac(java, cp, kout)
            errs = {f: m for f, m in errors(log).items() if f.endswith('.java')}
            print(f'round {rnd} java {i}: {len(java)} java, {len(errs)} with errors', flush=True)
            if not errs: break
            for f, m in errs.items(): reasons.setdefault(f, m)
            java = [f for f in java if f not in errs]
        if len(java) == before: break
    return java, kt, reasons


def collapse(all_files, included):
    """excluded files as the fewest lines: a folder whose files are all out becomes folder/**"""
    inc = set(included)
    dirs = collections.defaultdict(lambda: [0, 0])      # dir -> [files, included] over the whole subtree
    for f in all_files:
        d = os.path.dirname(f)
        while d.startswith(SRC + '/'):
            dirs[d][0] += 1; dirs[d][1] += f in inc
            d = os.path.dirname(d)
    lines = []
    for f in all_files:
        if f in inc: continue
        d, top = os.path.dirname(f), None
        while d.startswith(SRC + '/'):
            if dirs[d][1] == 0: top = d
            d = os.path.dirname(d)
        lines.append(top + '/**' if top else f)
    return sorted(set(lines))


def reason_for(line, reasons, all_files):
    """the line's first compile error; None when none of its files was compiled (--keep)"""
    if line.endswith('/**'):
        inside = [f for f in all_files if f.startswith(line[:-2])]
        if not any(f in reasons for f in inside): return None
        causes = collections.Counter()
        for f in inside:
            m = re.search(r"(?:package|class|symbol:\s*class|reference) '?([\w.]+)'?", reasons.get(f, ''))
            s = re.sub(r'^cannot find symbol.*', '', reasons.get(f, ''))
            causes[m.group(1) if m else (s or 'classes excluded here')] += 1
        top = ', '.join(c for c, _ in causes.most_common(3))
        return f'{len(inside)} files; none compiles yet (missing: {top})'
    return reasons.get(line)


def readme_lines(readme):
    """README's current "Not in the build" lines: path -> (first error, why it may stay out)"""
    out = {}
    for m in re.finditer(r'^- `([^`]+)`: (.*)$', readme.split(RBEGIN)[1].split(REND)[0], re.M):
        err, _, why = m.group(2).partition(SEP)
        out[m.group(1)] = (err, why)
    return out


def main():
    os.makedirs(WORK, exist_ok=True)
    all_java, all_kt = files(SRC, '.java'), files(SRC, '.kt')
    java, kt = all_java, all_kt
    if '--keep' in sys.argv:
        pom = open(os.path.join(APP, 'pom.xml')).read()
        ex = re.findall(r'<exclude name="([^"]+)"/>', pom.split(BEGIN)[1].split(END)[0])
        add = [a.rstrip('/') for a in sys.argv[sys.argv.index('--keep') + 1:]]
        out = lambda f: not any(f == a or f.startswith(a + '/') for a in add) and any(
            f == SRC + '/' + e or (e.endswith('/**') and f.startswith(SRC + '/' + e[:-2])) for e in ex)
        java, kt = [f for f in java if not out(f)], [f for f in kt if not out(f)]
    java, kt, reasons = fixpoint(java, kt)
    lines = collapse(all_java + all_kt, java + kt)
    pom_path = os.path.join(APP, 'pom.xml')
    pom = open(pom_path).read()
    ind = ' ' * 16
    body = ''.join(f'\n{ind}<exclude name="{l[len(SRC) + 1:]}"/>' for l in lines)
    pom = pom.split(BEGIN)[0] + BEGIN + body + '\n' + ind + END + pom.split(END)[1]
    open(pom_path, 'w').write(pom)
    readme_path = os.path.join(ROOT, 'README.md')
    readme = open(readme_path).read()
    old = readme_lines(readme)
    text = ''
    for l in lines:
        old_err, why = old.get(l, ('', ''))
        err = reason_for(l, reasons, all_java + all_kt) or old_err or 'depends on classes that are not in the build'
        text += f'\n- `{l}`: {err}' + (SEP + why if why else '')
    unexplained = [l for l in lines if not old.get(l, ('', ''))[1]]
    if unexplained:
        print('lines without a reason why they may stay out (write one after "' + SEP.strip() + '" in README):\n  '
              + '\n  '.join(unexplained))
    readme = readme.split(RBEGIN)[0] + RBEGIN + text + '\n' + REND + readme.split(REND)[1]
    open(readme_path, 'w').write(readme)
    print(f'in the build: {len(java)} of {len(all_java)} java, {len(kt)} of {len(all_kt)} kt; {len(lines)} exclude lines')


if __name__ == '__main__':
    main()
