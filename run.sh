#!/usr/bin/env bash
# Starts the app as a user would, under Robolectric: builds it (resource step + Maven), starts the
# server replacements, launches SplashActivity, follows the screens it opens and prints the screen
# it reached with its visible texts (src/test/java/run/AppRun.java).
#   ./run.sh                                  -> from the launcher screen
#   ./run.sh ActivityName [key=value ...]     -> then starts that activity (String extras)
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target
python3 tools/android_prep.py > target/run.log 2>&1 || { tail -20 target/run.log; exit 1; }
rm -f target/run.txt
if ! mvn -B -Dstyle.color=never test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false \
        -Drun.args="$(printf '%s\n' "$@")" >> target/run.log 2>&1; then
    grep -E "ERROR|Exception|at " target/run.log | head -30; echo "run failed: see target/run.log"; exit 1
fi
cat target/run.txt
