#!/usr/bin/env bash
# Starts the app under Robolectric as a phone's launcher would, against a plain file server on this
# machine that serves stubs/server (or the folder named on the command line) at the app's server
# address, http://localhost:8000.
# Usage: ./start.sh [--first-ever] [--offline] [--press] [folder]
set -euo pipefail
folder=$(dirname "$(readlink -f "$0")")/stubs/server
options=()
for arg in "$@"; do
    case "$arg" in
        --*) options+=("$arg") ;;
        *) folder=$(readlink -f "$arg") ;;
    esac
done
cd "$(dirname "$0")"
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
python3 -m http.server 8000 --bind 127.0.0.1 --directory "$folder" >/dev/null 2>&1 &
trap 'kill $!' EXIT
sleep 1
java -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" \
    com.fenmetra.crickscorerananine.Launch "${options[@]}"
