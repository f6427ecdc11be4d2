#!/usr/bin/env bash
# Runs at generate-sources (pom.xml): copies the sources that the build compiles, makes the R
# classes and the resources apk with aapt, and writes the config that points Robolectric at them.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target

# Sources: src/main/java less the files and folders that build/excluded.txt names (first-commit
# files) and build/pending/*.txt (gap classes that wait for classes not yet written).
rm -rf "$out/src"
cp -r src/main/java "$out/src"
shopt -s nullglob
cat build/excluded.txt build/pending/*.txt | grep -v -e '^#' -e '^\s*$' | while read -r path _; do
    rm -rf "$out/src/$path"
done

# AARs: unpacked, their classes put where both compilers and the tests find them. The classes
# folder starts empty each build, so no class of a file since left out stays behind.
rm -rf "$out/classes"
mkdir -p "$out/classes"
for file in "$out"/aar-files/*.aar; do
    name=$(basename "$file" .aar)
    [ -f "$out/aar/$name/AndroidManifest.xml" ] || { mkdir -p "$out/aar/$name"; unzip -q -o "$file" -d "$out/aar/$name"; }
done
for jar in "$out"/aar/*/classes.jar "$out"/aar/*/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out/classes"
done

# AAR resources: aapt1 rejects <id name="x"/> in values and a few of Material's layouts.
rm -rf "$out/aar-res"
mkdir -p "$out/aar-res"
res_args=(-S src/main/res)
packages=(com.lorrafen.consent2 com.lorrafen.ads)
for dir in "$out"/aar/*/; do
    name=$(basename "$dir")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$package" ] && packages+=("$package")
    [ -d "$dir/res" ] || continue
    cp -r "$dir/res" "$out/aar-res/$name"
    find "$out/aar-res/$name" -path '*/values*/*.xml' -exec \
        sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    find "$out/aar-res/$name" -path '*/layout*/*' \( -name 'material_clock*' -o -name 'material_timepicker*' \
        -o -name 'material_textinput_timepicker*' -o -name 'material_time_*' \
        -o -name 'material_radial_view_group*' \) -delete
    res_args+=(-S "$out/aar-res/$name")
done

mkdir -p "$out/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" \
    -J "$out/generated-sources/r" -F "$out/resources.apk"

# Robolectric reads its manifest, resources apk and R package from this file on the class path.
mkdir -p "$out/robolectric-config/com/android/tools"
cat > "$out/robolectric-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$out/resources.apk
android_custom_package=com.lorrafen.template
PROPS
