#!/bin/bash
# Runs in generate-sources (from basedir), after dependency:copy-dependencies put every AAR in target/aars.
# 1) unpacks each AAR; its classes.jar (+ libs/*.jar) go into target/classes (on compile + test class path)
# 2) aapt compiles app res + all AAR res -> R.java (app + library packages) and target/resources.ap_
# 3) writes com/android/tools/test_config.properties for Robolectric (binary resources mode)
set -euo pipefail
T=$PWD/target; U=$T/aar; GEN=$T/generated-sources/r
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$U" "$GEN"; mkdir -p "$U" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"
S=(); P=()
for a in "$T"/aars/*.aar; do
  d=$U/$(basename "$a" .aar); unzip -q -o "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes"; done
  if [ -d "$d/res" ]; then
    # aapt 10 only knows the API 29 framework: drop resource dirs for API 30+ (e.g. values-v31 dynamic colors)
    find "$d/res" -maxdepth 1 -type d -regextype egrep -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
    # aapt2-only syntax -> aapt 1: <id name=x/>, <dimen>30%</dimen>, and format="" on android: attrs in declare-styleable
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"( */)?>#<item type="id" name="\1"/>#g; s#</id>##g' \
      -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g; s#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    # aapt 1 rejects forward references to ids declared later with @+id
    find "$d/res" -name '*.xml' ! -path '*/values*/*' -exec sed -i 's#="@id/#="@+id/#g' {} +
    S+=(-S "$d/res")
  fi
  # R class only for libraries that have resources (R.txt non-empty)
  [ -s "$d/R.txt" ] && P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" -A src/main/assets \
  -I "$FW" -J "$GEN" -F "$T/resources.ap_" \
  --extra-packages "$(printf '%s\n' "${P[@]}" | sort -u | paste -sd:)"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.IdeaDesign.ILoveYouQuotes
P
