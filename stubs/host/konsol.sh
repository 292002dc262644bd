#!/usr/bin/env bash
# Starts the app from its launcher in the device console (stubs/host/cihaz/CihazKonsolu.java), inside Robolectric.
# What the app writes to standard error (its printStackTrace calls) goes to target/konsol-stderr.log.
set -euo pipefail
cd "$(dirname "$0")/../.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-classpath.txt >&2
exec java -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" cihaz.CihazKonsolu "$@" 2>>target/konsol-stderr.log
