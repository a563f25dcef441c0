#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): what the Android Gradle plugin would do.
# - puts the classes of each AAR on the class path (main AARs into target/classes, test-only ones into target/test-classes)
# - merges the app's resources with those of the AARs and makes R with Debian's aapt, for the app's package,
#   its module packages and each library package that reads its own resources
# - writes the compiled resources and the test_config.properties that Robolectric reads
set -euo pipefail
framework_res="$1"
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar" "$t/generated-sources/r" "$t/res-merged"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"

modules=(com.norvilio com.norvilio.app com.norvilio.auth com.norvilio.card.datasource com.norvilio.core
          com.norvilio.excursions com.norvilio.mycard com.norvilio.search com.norvilio.shop)
res_dirs=(-S src/main/res)
for scope in main test; do
  for aar in "$t/aars/$scope"/*.aar; do
    name=$(basename "$aar" .aar)
    [ "$scope" = test ] && [ -e "$t/aars/main/$name.aar" ] && continue
    d="$t/aar/$name"
    mkdir -p "$d"
    unzip -q -o "$aar" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'R.txt' 'AndroidManifest.xml' 2>/dev/null || true
    out="$t/classes"; [ "$scope" = test ] && out="$t/test-classes"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -qq -o "$jar" -x "META-INF/*.SF" "META-INF/*.RSA" "META-INF/*.DSA" "META-INF/MANIFEST.MF" -d "$out" 2>/dev/null || [ $? -eq 11 ]; }
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      res_dirs+=(-S "$d/res")
    fi
  done
done
python3 tools/fix-res.py "$t"/aar/*/res
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_dirs[@]}" -I "$framework_res" \
  -J "$t/generated-sources/r" --output-text-symbols "$t" -F "$t/resources.ap_"
app=com/brainbehind/AlnoRio
sed -i 's/public static final class \([a-z]*\) {/public static class \1 {/' "$t/generated-sources/r/$app/R.java"
python3 tools/gen-r.py "$t/generated-sources/r" com.brainbehind.AlnoRio "$t/R.txt" \
  "$(ls -d "$t"/aar/* | paste -sd: -)" "$(printf '%s\n' "${modules[@]}" | paste -sd: -)"
base=$(pwd)
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/$t/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.brainbehind.AlnoRio
PROPS
