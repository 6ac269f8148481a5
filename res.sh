#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) after dependency:copy-dependencies put every AAR in target/aar/.
#  1) AAR classes.jar (+ libs/*.jar) -> target/classes, so kotlinc, javac and surefire see them
#  2) aapt (Debian, v1) against the API-29 framework-res.apk: R.java for the app and every AAR package, target/resources.ap_
#  3) Robolectric's binary-resources test config on the test class path
set -euo pipefail; shopt -s nullglob
APP_PKG=$1; T=$PWD/target; FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
for a in "$T"/aar/*.aar; do rm -rf "${a%.aar}"; unzip -qo "$a" -d "${a%.aar}"; done
for j in "$T"/aar/*/classes.jar "$T"/aar/*/libs/*.jar; do unzip -qo "$j" -d "$T/classes"; done
# aapt2-era resource syntax that aapt 1 rejects: forward @id/ refs in one file (-> @+id/), <id name=../>, a format on
# android:* attrs inside a styleable, fraction-valued <dimen>; API 30+ folders (material's dynamic colours) can't link to API 29
rm -rf "$T"/aar/*/res/*-v3[0-9]*
find "$T"/aar/*/res -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
find "$T"/aar/*/res -path '*/values*/*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g; s#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]*)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
res=(-S src/main/res); pkgs=()
for d in "$T"/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  [ -n "$p" ] && pkgs+=("$p")
done
# minimal manifest merge: the AARs' <application> children (e.g. lifecycle-process's provider) into the app's
awk '/<application[^>]*\/>/{next} /<application/{f=1;next} /<\/application>/{f=0} f' "$T"/aar/*/AndroidManifest.xml \
  | sed -e "s/\${applicationId}/$APP_PKG/g" -e "s/ tools:[A-Za-z]*=\"[^\"]*\"//g" > "$T/lib-components.xml"
awk -v f="$T/lib-components.xml" '/<\/application>/{while ((getline l < f) > 0) print l} 1' src/main/AndroidManifest.xml > "$T/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$T/AndroidManifest.xml" -I "$FW" "${res[@]}" \
  -J "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$T/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
P
