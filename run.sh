#!/usr/bin/env bash
# Starts the app in its host (Robolectric) with the server stand-in, and carries out the steps of
# a text file: bash run.sh steps.txt   (screens are saved under target/screens/)
# A phone runs an app as an ordinary user with no su. So the app's JVM runs from a copy of the
# build in a new folder under /tmp, with a PATH that holds only ps and cat; run as root, it runs as
# the unprivileged user nobody, keeping only the right to listen on port 443 (the server stand-in).
set -euo pipefail
steps="$(realpath "${1:-example/steps.txt}")"
cd "$(dirname "$0")"
mvn -B -q --no-transfer-progress test-compile dependency:build-classpath \
    -Dmdep.includeScope=test -Dmdep.outputFile=target/host.classpath
stage="$(mktemp -d /tmp/host.XXXXXX)"
mkdir -p "$stage/lib" "$stage/bin" "$stage/home" "$stage/stubs/server" "$stage/target/screens"
classpath="test-classes:classes"
for jar in $(tr ':' ' ' < target/host.classpath); do
    cp "$jar" "$stage/lib/"
    classpath="$classpath:lib/$(basename "$jar")"
done
cp -r target/classes target/test-classes "$stage/"
cp target/resources.ap_ target/AndroidManifest.xml target/stub.p12 "$stage/target/"
cp stubs/hosts "$stage/stubs/"
cp stubs/server/data.json "$stage/stubs/server/"
cp "$steps" "$stage/steps.txt"
sed "s|$PWD/target|$stage/target|g" target/test-classes/com/android/tools/test_config.properties \
    > "$stage/test-classes/com/android/tools/test_config.properties"
ln -s "$(command -v ps)" "$(command -v cat)" "$stage/bin/"
java="$(readlink -f "$(command -v java)")"
as=()
if [ "$(id -u)" = 0 ]; then
    chmod -R a+rX "$stage"
    chown -R nobody "$stage/home" "$stage/target/screens"
    as=(setpriv --reuid=nobody --regid=nogroup --clear-groups
        --inh-caps=+net_bind_service --ambient-caps=+net_bind_service)
fi
status=0
(cd "$stage" && "${as[@]}" env -i PATH="$stage/bin" HOME="$stage/home" LANG=C.UTF-8 "$java" \
    --add-opens=java.base/java.io=ALL-UNNAMED -Duser.home="$stage/home" -Drobolectric.offline=true -Drobolectric.dependency.dir="$stage/lib" \
    -Drobolectric.usePreinstrumentedJars=false -Djdk.net.hosts.file=stubs/hosts \
    -Djavax.net.ssl.trustStore=target/stub.p12 -Djavax.net.ssl.trustStorePassword=changeit \
    -Dsteps=steps.txt -cp "$classpath" org.junit.runner.JUnitCore host.Host) || status=$?
rm -rf target/screens
cp -r "$stage/target/screens" target/screens
rm -rf "$stage"
exit $status
