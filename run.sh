#!/usr/bin/env bash
# Starts the backend stand-in (stubs/server) on 127.0.0.1, then launches the app under Robolectric
# through the manifest's launcher; each screen that shows is saved in target/screens/.
set -euo pipefail
cd "$(dirname "$0")"
port=${PORT:-18080}
mvn -q -B test-compile
mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >/dev/null
java -cp "target/test-classes:$(cat target/classpath.txt)" com.zalrino.stub.server.StubServer "$port" > target/stub-server.log 2>&1 &
server=$!
trap 'kill $server' EXIT
rm -rf target/screens
mvn -q -B surefire:test -Dtest=AppRun -Dserver.url="http://127.0.0.1:$port/api/" "$@"
ls target/screens
