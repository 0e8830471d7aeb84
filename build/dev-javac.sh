#!/usr/bin/env bash
# Developer check while sources are being brought in: compiles every Java source (Kotlin files
# are left to the Maven build) and prints javac's errors. Needs one `mvn generate-sources` first.
# Usage: bash build/dev-javac.sh [path-prefix-to-filter-errors]
base=$(cd "$(dirname "$0")/.." && pwd)
cd "$base"
[ -f target/cp.txt ] || mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=compile >/dev/null
out=$(mktemp -d)
javac -nowarn -proc:none -encoding UTF-8 -Xmaxerrs 20000 -d "$out" -cp "target/classes:$(cat target/cp.txt)" \
  $(find src/main/java stubs/java target/generated-sources/r -name '*.java') > "$out.log" 2>&1
rc=$?
if [ -n "$1" ]; then
  grep -A3 "^[^ ]*$1[^:]*:[0-9]*: error" "$out.log"
  echo "errors in $1: $(grep -c "^[^ ]*$1[^:]*:[0-9]*: error" "$out.log")"
else
  cat "$out.log"
fi
echo "total errors: $(grep -c ': error:' "$out.log")"
rm -rf "$out" "$out.log"
exit $rc
