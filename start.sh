#!/usr/bin/env bash
# Starts the app under Robolectric (see README): bash start.sh [FILE... | --text TEXT]
set -euo pipefail
args=()
for a in "$@"; do if [ -e "$a" ]; then args+=("$(realpath "$a")"); else args+=("$a"); fi; done
cd "$(dirname "$0")"
mvn -q -B install -DskipTests
mvn -q -B -pl build/app surefire:test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dstart.args="${args[*]-}" -Dstart.png="$PWD/start.png"
