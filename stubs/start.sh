#!/usr/bin/env bash
# The start: builds the app, then runs the device stand-in (the stub back end and the app under
# Robolectric), which reads one command per line on standard input. See README.md.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test.classpath < /dev/null >&2
exec java -Xmx2g -Drobolectric.usePreinstrumentedJars=false -Drobolectric.logging.enabled=false \
  -cp "app/target/test-classes:app/target/classes:$(cat app/target/test.classpath)" \
  com.bradevan.restaurant.device.Device
