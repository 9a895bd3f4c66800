#!/usr/bin/env bash
# Unpacks the aar dependencies (classes onto the class paths, res for aapt), then makes R for the
# app and every library package, the resource apk, and the config Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
A=$T/aars
rm -rf "$A" && mkdir -p "$A" $T/classes $T/test-classes/com/android/tools $T/generated-sources/r

read_list() { tr ':' '\n' < "$1" | grep -v '^$' || true; }
mapfile -t MAIN < <(read_list $T/aars.txt)
mapfile -t ALL < <(read_list $T/test-aars.txt)

RES=() PKGS=()
for aar in "${ALL[@]}"; do
    d=$A/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    out=$T/test-classes
    if printf '%s\n' "${MAIN[@]}" | grep -qxF "$aar"; then out=$T/classes; fi
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    [ "$out" = $T/classes ] || continue
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    if [ -d "$d/res" ]; then
        # aapt v1 rewrites: ids written as <id/>, attrs redeclared with a format, @id/ in layouts
        find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
            -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
        find "$d/res" -name '*.xml' -path '*/layout*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
        RES+=(-S "$d/res")
    fi
done

EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -v '^$' | sort -u | paste -sd: -)
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${RES[@]}" "${ASSETS[@]}" --auto-add-overlay --extra-packages "$EXTRA" \
    -J $T/generated-sources/r -F $T/resources.ap_

P=$(pwd)
{
    echo "android_merged_manifest=$P/src/main/AndroidManifest.xml"
    echo "android_merged_resources=$P/src/main/res"
    [ -d src/main/assets ] && echo "android_merged_assets=$P/src/main/assets"
    echo "android_resource_apk=$P/$T/resources.ap_"
    echo "android_custom_package=belnenix.superhearing.boostclearhear"
} > $T/test-classes/com/android/tools/test_config.properties
