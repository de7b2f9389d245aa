#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs, puts their classes on the class path,
# links src/main/res with every AAR's res against Debian's framework-res.apk (API 29), writes the
# resource apk and one R.java for each of the app's packages and each AAR package, and tells
# Robolectric where the build output lies.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd)
out=$top/target
aars=$out/aars
framework=/usr/share/android-framework-res/framework-res.apk

res=(-S src/main/res)
pkgs=(com.base com.branevan.relaxbaseui com.branevan.page_duoduo_poetry
      com.branevan.page_duoduo_idiom com.branevan.page_duoduo_punch)
mkdir -p "$out/classes" "$aars"
for f in "$out"/aar-files/*.aar; do
  d=$aars/$(basename "$f" .aar)
  [ -d "$d" ] && continue
  unzip -qo "$f" -d "$d"
  # aapt (v1) reads neither <id name=".."/>, nor a format on a framework attribute, nor an id
  # used before it is declared.
  [ -d "$d/res" ] && find "$d/res" -name '*.xml' -exec sed -i \
    -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
    -e 's/"@id\//"@+id\//g' {} +
done
for d in "$aars"/*/; do
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out/classes"; done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && pkgs+=("$p")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)

gen=$out/generated-sources/r
rm -rf "$gen" "$out/r-tmp"
mkdir -p "$gen" "$out/r-tmp"
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I "$framework" -F "$out/resources.ap_" -J "$out/r-tmp"
# One set of ids, written as R into the app's package and every AAR's package.
r=$(find "$out/r-tmp" -name R.java)
for p in com.common.game $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  mkdir -p "$gen/${p//.//}"
  sed "s/^package .*;/package $p;/" "$r" > "$gen/${p//.//}/R.java"
done

mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.common.game
PROPS
