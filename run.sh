#!/usr/bin/env bash
# Starts the app in its host (Robolectric) with the server stand-in, and carries out the steps of
# a text file: bash run.sh steps.txt   (screens are saved under target/screens/)
set -euo pipefail
steps="$(realpath "${1:-example/steps.txt}")"
cd "$(dirname "$0")"
mvn -B -q --no-transfer-progress test -Dtest=Host -Dsurefire.failIfNoSpecifiedTests=false -Dsteps="$steps"
