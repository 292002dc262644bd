#!/usr/bin/env bash
# Starts the app from its launcher in the device console (stubs/host/cihaz/CihazKonsolu.java), inside Robolectric,
# beside the stand-in server (stubs/host/sunucu), which sets -Dprayeragenda.sunucu to itself unless it is given.
# What the app writes to standard error (its printStackTrace calls) goes to target/konsol-stderr.log.
set -euo pipefail
cd "$(dirname "$0")/../.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-classpath.txt >&2
exec java -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" sunucu.Sunucu cihaz.CihazKonsolu "$@" 2>>target/konsol-stderr.log
