#!/usr/bin/env bash
# Build step run by Maven (pom.xml, generate-sources): Maven copies the AARs into target/aar (the
# app's) and target/aar-test (the tests' own); this unpacks each one's classes where javac and the
# tests find them, and has Debian's aapt make R for the app and for every library package, and the
# resource package (.ap_) that Robolectric loads through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
framework=${1:-/usr/share/android-framework-res/framework-res.apk}
t=target
rm -rf "$t/aar-res" "$t/generated-sources/r"
mkdir -p "$t/aar-res" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"

unpack() { # aar, class folder
    unzip -q -o -p "$1" classes.jar > "$t/classes.tmp.jar"
    unzip -q -o "$t/classes.tmp.jar" -d "$2"
    rm "$t/classes.tmp.jar"
}

res=(-S src/main/res)
packages=()
for aar in "$t"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    unpack "$aar" "$t/classes"
    if [ "$(unzip -Z1 "$aar" | grep -c '^res/.')" != 0 ]; then
        unzip -q -o "$aar" 'res/*' -d "$t/aar-res/$name"
        # aapt v1 reads ids only in their long form.
        find "$t/aar-res/$name/res" -name '*.xml' -exec \
            sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
        res+=(-S "$t/aar-res/$name/res")
    fi
    if [ -n "$(unzip -p "$aar" R.txt 2>/dev/null)" ]; then
        packages+=("$(unzip -p "$aar" AndroidManifest.xml | sed -n 's/.*package="\([^"]*\)".*/\1/p' | head -n 1)")
    fi
done
for aar in "$t"/aar-test/*.aar; do
    [ -e "$aar" ] && unpack "$aar" "$t/test-classes"
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
    -M src/main/AndroidManifest.xml "${res[@]}" -I "$framework" \
    -J "$t/generated-sources/r" -F "$t/app.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/app.ap_
android_custom_package=com.tl.touchongirl.second
PROPS
