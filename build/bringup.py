#!/usr/bin/env python3
"""Staged bring-up: compile, add every file with errors to build/excluded-sources.txt, repeat until green.
Usage: bringup.py [--reset]  (--reset: drop the staged list and re-derive it)  (run in the project root)"""
import re, shutil, subprocess, sys, os
root = os.getcwd()
excl_path = os.path.join(root, "build/excluded-sources.txt")
MARK = "# --- not compiling yet (staged bring-up) ---"
if "--reset" in sys.argv:
    lines = open(excl_path).read().splitlines()
    keep = lines[:lines.index(MARK)] if MARK in lines else [l for l in lines if l.startswith("#")]
    open(excl_path, "w").write("\n".join(keep + [MARK]) + "\n")
pat = re.compile(r"(?:file://)?/[^\s:]*/target/staged-java/(\S+?\.(?:kt|java))")
for it in range(30):
    # classes compiled from a file that is now excluded would let its users compile: drop them
    shutil.rmtree(os.path.join(root, "target/classes/valrara"), ignore_errors=True)
    r = subprocess.run(["mvn", "-B", "compile", "-Dkotlin.compiler.daemon=true", "-Dmaven.compiler.maxerrs=100000"], capture_output=True, text=True)
    out = r.stdout + r.stderr
    open("/tmp/bringup-last.log", "w").write(out)
    if r.returncode == 0:
        print("green after", it, "rounds")
        lines = open(excl_path).read().splitlines()
        if MARK in lines:
            i = lines.index(MARK) + 1
            lines = lines[:i] + sorted(set(lines[i:]))
            open(excl_path, "w").write("\n".join(lines) + "\n")
        break
    bad = set()
    for line in out.splitlines():
        if "ERROR" in line or line.startswith("e:"):
            m = pat.search(line)
            if m: bad.add(m.group(1))
    if not bad:
        print("failed without file errors; see /tmp/bringup-last.log"); sys.exit(1)
    lines = open(excl_path).read().splitlines() if os.path.exists(excl_path) else []
    have = set(lines)
    new = sorted(b for b in bad if b not in have)
    print("round", it, ":", len(new), "files newly excluded")
    with open(excl_path, "a") as f:
        for b in new: f.write(b + "\n")
