#!/usr/bin/env bash
# Dev helper: compiles every source with plain javac into a scratch folder and prints all errors
# (Maven's build stays the real one). Safe to run several at once.
cd "$(dirname "$0")/.."
out=$(mktemp -d); list=$(mktemp)
find src/main/java stubs/lib target/generated-sources/r -name '*.java' > "$list"
javac -nowarn -encoding UTF-8 -Xmaxerrs 100000 -proc:none -d "$out" -cp "target/classes:$(cat target/cp.txt)" @"$list" 2>&1
rm -rf "$out" "$list"
