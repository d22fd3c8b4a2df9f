#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks each AAR that copy-dependencies left in
# target/aars (classes.jar and libs/*.jar into target/classes, res/ beside them), then runs
# Debian's aapt over the app's resources and the AARs' to make R and the resource package, and
# writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar-jars $T/aar $T/generated-sources/r $T/generated-test-resources/com/android/tools
res_args=(); pkgs=()
unjar() { (cd $T/classes && unzip -q -o "$1" -x 'META-INF/*') || [ $? -eq 11 ]; }
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
  fi
  if [ -f "$dir/classes.jar" ]; then
    cp "$dir/classes.jar" "$T/aar-jars/$name.jar"
    unjar "$PWD/$dir/classes.jar"
  fi
  for lib in "$dir"/libs/*.jar; do
    [ -f "$lib" ] || continue
    cp "$lib" "$T/aar-jars/$name-$(basename "$lib")"
    unjar "$PWD/$lib"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
for d in stubs/libs/res; do [ -d "$d" ] && res_args+=(-S "$d"); done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r -F $T/ddsw.ap_ --extra-packages "$extra"
cat > $T/generated-test-resources/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/ddsw.ap_
android_custom_package=com.cyvazo.ddsw
PROPS
