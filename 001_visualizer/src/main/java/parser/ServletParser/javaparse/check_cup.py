#!/usr/bin/env python3
"""Regenerates the parsers of both passes from Analyzer.cup and ../javapass2/CallGraphAnalyzer.cup
with CUP 0.10k and checks, case by case, that each generated production has the LHS id and the
right-hand-side length of the existing action case, and that the tables in Analyzer.java and
CallGraphAnalyzer.java are the generated ones.
Usage: check_cup.py [path of java-cup-10k.jar]  (default: the one in ~/.m2)"""
import os, re, subprocess, sys, tempfile

HERE = os.path.dirname(os.path.abspath(__file__))
JAR = sys.argv[1] if len(sys.argv) > 1 else os.path.expanduser(
    '~/.m2/repository/edu/princeton/cup/java-cup/10k/java-cup-10k.jar')

def cases(src):
    """(LHS, RHS length) of every case of a do_action; a case that falls through takes the next body's."""
    src = src[src.index('do_action('):]
    parts = re.split(r'\n\s*case (\d+)\s*:', src)
    out, pending = {}, []
    for i in range(1, len(parts), 2):
        m = re.search(r'new (?:java_cup\.runtime\.)?Symbol\((\d+)(?:/\*[^*]*\*/)?,\s*\(\((?:java_cup\.runtime\.)?'
                      r'Symbol\)\s*[\w$]*stack\.elementAt\(\s*(?:CUP\$\w+\$)?top\s*-\s*(\d+)\)\)\.(left|right)', parts[i + 1])
        if not m:
            pending.append(int(parts[i]))
            continue
        v = (int(m.group(1)), 0 if m.group(3) == 'right' else int(m.group(2)) + 1)
        for n in pending + [int(parts[i])]:
            out[n] = v
        pending = []
    return out

def tables(src):
    return {name: re.search(name + r'(?:\[\]\[\])? = \n    unpackFromStrings\(new String\[\] \{\n(.*?)" \}\);', src, re.S).group(1)
            for name in ('_production_table', '_action_table', '_reduce_table')}

bad = 0
for folder, parser in (('javaparse', 'Analyzer'), ('javapass2', 'CallGraphAnalyzer')):
    base = os.path.join(HERE, '..', folder)
    with tempfile.TemporaryDirectory() as tmp, open(os.path.join(base, parser + '.cup')) as spec:
        r = subprocess.run(['java', '-cp', JAR, 'java_cup.Main', '-parser', parser, '-symbols', 'Sym', '-nonterms'],
                           stdin=spec, cwd=tmp, capture_output=True, text=True)
        if '0 conflicts' not in r.stderr:
            print(r.stderr)
            sys.exit(1)
        generated = open(os.path.join(tmp, parser + '.java')).read()
    actions = open(os.path.join(base, 'CUP$' + parser + '$actions.java')).read()
    kept = open(os.path.join(base, parser + '.java')).read()
    a, g = cases(actions), cases(generated)
    differ = [n for n in sorted(set(a) | set(g)) if a.get(n) != g.get(n)]
    for n in differ:
        print(parser, 'case', n, 'action', a.get(n), 'generated', g.get(n))
    stale = [t for t, v in tables(generated).items() if tables(kept)[t] != v]
    print(parser + ':', len(g), 'productions,', len(differ), 'differ from the actions;',
          'tables', 'differ: ' + ', '.join(stale) if stale else 'as generated')
    bad += len(differ) + len(stale)
sys.exit(1 if bad else 0)
