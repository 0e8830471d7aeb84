#!/usr/bin/env bash
# Unpacks the aar dependencies, patches their res/ for Debian's aapt v1, makes R.java and
# target/resources.ap_ (resources and assets), puts the aars' classes into target/classes
# and writes Robolectric's test_config.properties.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
framework=/usr/share/android-framework-res/framework-res.apk
exploded="$target/aar-exploded"
gen="$target/generated-sources/r"
mkdir -p "$exploded" "$gen" "$target/classes" "$target/test-classes/com/android/tools" "$target/tmp"

resdirs=()
packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$exploded/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qq -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -d "$target/classes"
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qq -o "$jar" -d "$target/classes"; done
    if [ -d "$dir/res" ]; then
      # aapt v1 patches: <id name=...> in values, format= on android: attrs in styleables, @id/ refs outside values
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resdirs+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

# aars that only the tests use (Robolectric's androidx.test monitor): classes only
for aar in "$target"/test-aars/*.aar; do
  [ -f "$aar" ] || continue
  unzip -qq -o -p "$aar" classes.jar > "$target/tmp/test-aar.jar" && unzip -qq -o "$target/tmp/test-aar.jar" -d "$target/test-classes"
done

manifest="$base/src/main/AndroidManifest.xml"
assets="$base/src/main/assets"
mkdir -p "$assets"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$manifest" -I "$framework" -A "$assets" \
  -S "$base/src/main/res" "${resdirs[@]}" -J "$gen" -F "$target/resources.ap_" \
  --extra-packages "$extra"
# the generated javadoc makes R.java tens of MB: keep only the declarations
find "$gen" -name R.java -exec perl -0pi -e 's#/\*.*?\*/##gs; s#\n\s*\n#\n#g' {} +

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$target/resources.ap_
android_custom_package=velratec.hackerspywareremoval
PROPS
