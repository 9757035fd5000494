#!/bin/bash
# The resource step of the Maven build (no Android Gradle plugin here): unpacks the AARs that Maven
# resolved (classes onto the classpath, res/ to aapt), rewrites the resource syntax that aapt1
# rejects, runs Debian's aapt for R and the resource apk, and writes Robolectric's test config.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
rm -rf "$aars" "$target/generated-sources/r"
mkdir -p "$aars" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
res_args=()
packages=(app)

# aapt1 reads an older resource syntax than the AARs use.
rewrite() {
    find "$1" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
        s/<id name=("[^"]*")\s*\/>/<item type="id" name=$1\/>/g;
        s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g;
        s/<attr format="[^"]*" (name="android:[^"]*")/<attr $1/g;
        s/<dimen name=("[^"]*")>([^<]*%)<\/dimen>/<item type="dimen" format="fraction" name=$1>$2<\/item>/g;
    ' {} +
    find "$1" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
}

# $1 lists the AARs in Maven's order; their classes go to $2, the first copy of a class winning.
unpack() {
    for aar in $(tr ':' '\n' < "$1"); do
        dir=$aars/$(basename "$aar" .aar)
        [ -d "$dir" ] && continue
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -n "$jar" -d "$2"
        done
        if [ -d "$dir/res" ]; then
            rewrite "$dir/res"
            res_args+=(-S "$dir/res")
        fi
        packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1))
    done
}
unpack "$target/aars-main.txt" "$target/classes"
unpack "$target/aars-test.txt" "$target/test-classes"

aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.apk" \
    -A "$base/src/main/assets" -S "$base/src/main/res" "${res_args[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<CONF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.apk
android_custom_package=com.obmeno.senegalnews
CONF
