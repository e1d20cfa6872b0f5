#!/usr/bin/env bash
# Lists the files in pending/ that compile now together with the build's own files; with --apply, git mv's them back.
# Works on a scratch copy of the tree (target/bring-pending), compiling with this pom and dropping failing files until
# the rest compiles. Errors of the files that stay pending: target/bring-pending/left.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD; s=$top/target/bring-pending
rm -rf "$s"; mkdir -p "$s"
git ls-files -z | grep -zv '^pending/' | xargs -0 cp --parents -t "$s"
cp -r pending/src/main/java/. "$s/src/main/java/"
find "$s/src/main/java" -name 'R$*.java' -delete
(cd pending/src/main/java && find . -type f ! -name 'R$*.java' | sed 's|^\./||' | sort) > "$s/cand.txt"
: > "$s/left.txt"
cd "$s"
for i in $(seq 1 20); do
    if mvn -B -o -q compile > build.log 2>&1; then break; fi
    bad=$(grep -oE '(file://)?'"$s"'/src/main/java/[^: ]+\.(kt|java)' build.log | sed "s|^file://||; s|^$s/src/main/java/||" | sort -u)
    bad=$(comm -12 <(echo "$bad") cand.txt)
    if [ -z "$bad" ]; then echo "the build's own files fail:"; grep -E 'ERROR' build.log | head -20; exit 1; fi
    grep -E 'ERROR' build.log >> left.txt || true
    for f in $bad; do rm "src/main/java/$f"; done
    comm -23 cand.txt <(echo "$bad") > cand.new; mv cand.new cand.txt
done
echo "$(wc -l < cand.txt) pending files compile now: $s/cand.txt"
if [ "${1:-}" = --apply ]; then
    cd "$top"
    while read -r f; do mkdir -p "src/main/java/$(dirname "$f")"; git mv "pending/src/main/java/$f" "src/main/java/$f"; done < "$s/cand.txt"
fi
