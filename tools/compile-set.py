#!/usr/bin/env python3
"""Finds the compile set: compiles everything (profile all), then excludes each first-commit file with an error and
compiles again until no error is left; writes the excludes into the given pom (default pom.xml) and prints them.
Usage: tools/compile-set.py [pom] [--build-dir DIR] [--private]   (--private also excludes new files that fail)"""
import re, subprocess, sys, os
args = sys.argv[1:]
pom = next((a for a in args if a.endswith('.xml')), 'pom.xml')
bdir = args[args.index('--build-dir') + 1] if '--build-dir' in args else None
private = '--private' in args
root = os.path.dirname(os.path.abspath(__file__)) + '/..'
os.chdir(root)
first = set(subprocess.run(['git', 'ls-tree', '-r', '--name-only', subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'],
        capture_output=True, text=True).stdout.split()[-1]], capture_output=True, text=True).stdout.split())
SRC = 'src/main/java/'
def write(excl):
    p = open(pom).read()
    if '-sourcepath' not in p:  # javac must not pull excluded files in through the source path
        p = p.replace('<arg>${maven.compiler.maxerrs}</arg></compilerArgs>',
                      '<arg>${maven.compiler.maxerrs}</arg><arg>-sourcepath</arg><arg>${project.build.directory}/no-sourcepath</arg></compilerArgs>')
    body = ''.join('            <exclude>%s</exclude>\n' % e for e in ['**/R$drawable.java'] + sorted(excl))
    p = re.sub(r'(<!-- compile-set -->\n          <excludes>\n)(.*?)(          </excludes>)', lambda m: m.group(1) + body + m.group(3), p, flags=re.S)
    open(pom, 'w').write(p)
def compile():
    cmd = ['mvn', '-q', '-o', '-B', '-f', pom, 'compile', '-Dmaven.compiler.maxerrs=100000']
    if bdir: cmd.append('-Dbuild.dir=' + bdir)
    out = subprocess.run(cmd, capture_output=True, text=True).stdout
    return out, set(re.findall(r'\[ERROR\] (/\S+?\.java):\[', out))
excl = set()
m = re.search(r'<!-- compile-set -->\n          <excludes>\n(.*?)          </excludes>', open(pom).read(), re.S)
write(excl)
while True:
    out, errs = compile()
    rel = {os.path.relpath(f, root) for f in errs}
    if not rel:
        if 'BUILD FAILURE' in out or '[ERROR]' in out:
            print(out[-3000:]); sys.exit(1)
        break
    new = [f for f in rel if f not in first]
    if new and not private:
        print('new files that do not compile:'); print('\n'.join(sorted(new)))
        print('\n'.join(l for l in out.splitlines() if any(n in l for n in new))[:6000]); sys.exit(1)
    excl |= {f.split('/', 1)[1] if f.startswith('stubs/') else f[len(SRC):] if f.startswith(SRC) else f for f in rel}
    write(excl)
    print('excluded', len(excl), file=sys.stderr)
print('\n'.join(sorted(excl)))
