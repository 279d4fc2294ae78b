#!/usr/bin/env bash
# The start: builds, runs the server replacement (stubs/server) as its own process on loopback, and has
# Robolectric start the app as Android does (StartApp), printing each screen and saving it under
# target/screens. Ends by itself.
set -e
cd "$(dirname "$0")"
port=${PORT:-8081}
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
key=$(sed -n 's:.*<hyehome.sign.key>\(.*\)</hyehome.sign.key>.*:\1:p' pom.xml)
java -cp "target/test-classes:$(cat target/classpath.txt)" -Dhyehome.sign.key="$key" \
  backend.BackendServer "$port" > target/server.log 2>&1 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
for i in $(seq 50); do (echo > /dev/tcp/127.0.0.1/$port) 2>/dev/null && break; sleep 0.2; done
HYEHOME_SERVER="http://127.0.0.1:$port/shipper/" mvn -B -q surefire:test -Dtest=StartApp 2>&1 \
  | grep -v -e '^\[Robolectric\] WARN' -e '^\[INFO\]'
