#!/usr/bin/env bash
# Builds the app and runs its tests: the Android resource step (tools/android_prep.py), then Maven.
# ./build.sh            -> resource step + mvn test
# ./build.sh clean ...  -> starts from an empty target/ ; other arguments go to mvn (default: test)
set -euo pipefail
cd "$(dirname "$0")"
if [ "${1:-}" = clean ]; then rm -rf target; shift; fi
python3 tools/android_prep.py
exec mvn -B -Dstyle.color=never "${@:-test}"
