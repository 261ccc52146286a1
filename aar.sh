#!/bin/sh
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the
# AARs to $T/aar/main (compile/runtime scope) and $T/aar/test (test scope).
# Unpacks each AAR, puts its classes.jar (and libs/*.jar) into target/classes or
# target/test-classes, runs Debian's aapt (v1) over src/main/res plus every main AAR's res/,
# generating R.java for the app and every AAR package that has an R.txt, packs the resource apk,
# and writes com/android/tools/test_config.properties for Robolectric's binary mode.
set -eu
cd "$(dirname "$0")"
T=$1
APP_PACKAGE=$2
FW=/usr/share/android-framework-res/framework-res.apk
RES="-S src/main/res" PKGS=""
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  mkdir -p "$out"
  for aar in "$T"/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}
    rm -rf "$d"; unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi
    done
    [ $scope = main ] || continue
    if [ -s "$d/R.txt" ]; then   # its code refers to its own R class: have aapt write one
      PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)"
    fi
    if [ -d "$d/res" ]; then
      RES="$RES -S $d/res"
      # aapt v1 does not know aapt2's <id name=".."/>, nor a format on an android: attr
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
        -e 's|<id name=\("[^"]*"\) */>|<item type="id" name=\1/>|g' \
        -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
      # aapt v1 wants @+id/ where an id is used before it is declared
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's|"@id/|"@+id/|g' {} +
    fi
  done
done
mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --extra-packages "${PKGS#:}" \
  -M src/main/AndroidManifest.xml $RES -I "$FW" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PACKAGE
P
