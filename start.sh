#!/usr/bin/env bash
# Starts the app under Robolectric (see README): bash start.sh [FILE... | --text TEXT]
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B install -DskipTests
mvn -q -B -pl build/app surefire:test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dstart.args="$*" -Dstart.png="$PWD/start.png"
