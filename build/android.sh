#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin at generate-sources, from the project folder):
# unpacks the AAR dependencies' classes onto the compile and test classpaths, has Debian's aapt make R
# and the resources apk from src/main/res and the AARs' res, and writes Robolectric's test_config.properties.
set -euo pipefail
out=target
rm -rf "$out/aar/x" "$out/generated-sources/r"
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r" "$out/assets" "$out/aar/x"

res_args=() packages=()
for aar in "$out"/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/aar/x/$name"
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$out/aar/main/$name.aar" ]; then dest="$out/classes"; else dest="$out/test-classes"; fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest" -x 'META-INF/*'
  done
  if [ -f "$out/aar/main/$name.aar" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"

here=$(pwd)
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$here/src/main/AndroidManifest.xml
android_merged_resources=$here/src/main/res
android_merged_assets=$here/$out/assets
android_resource_apk=$here/$out/resources.ap_
android_custom_package=com.belvazo.patrons
EOF
