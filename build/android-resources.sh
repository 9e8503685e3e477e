#!/usr/bin/env bash
# Build step (generate-sources): unpacks the androidx AARs that copy-dependencies put in target/aars and
# target/aars-test, makes R and the resource table with Debian's aapt, writes Robolectric's
# test_config.properties, and makes the ad-service stand-in's self-signed certificate (no key is committed).
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
mkdir -p "$target/aar" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

unpack() { # $1: folder of AARs, $2: where their classes go
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        dir="$target/aar/$(basename "$aar" .aar)"
        if [ ! -d "$dir" ]; then
            unzip -q -o "$aar" -d "$dir"
        fi
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            if [ -e "$jar" ]; then
                unzip -q -o "$jar" -d "$2"
            fi
        done
    done
}
unpack "$target/aars" "$target/classes"
unpack "$target/aars-test" "$target/test-classes"

res=(-S "$base/src/main/res")
packages=()
for dir in "$target"/aar/*/; do
    [ -f "$dir/AndroidManifest.xml" ] || continue
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.raltanix.videodownloaderfortiktok
PROPS

keys="$target/stubs"
if [ ! -f "$keys/truststore.p12" ]; then
    mkdir -p "$keys"
    keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=config.example \
        -ext SAN=dns:config.example,dns:appconfig.example -storetype PKCS12 -keystore "$keys/server.p12" -storepass standin -keypass standin
    keytool -exportcert -alias standin -keystore "$keys/server.p12" -storepass standin -file "$keys/server.cer"
    keytool -importcert -noprompt -alias standin -file "$keys/server.cer" -storetype PKCS12 \
        -keystore "$keys/truststore.p12" -storepass standin
fi
