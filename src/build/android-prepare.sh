#!/bin/bash
# Runs in generate-sources (bound by exec-maven-plugin). $1 = ${project.basedir}, $2 = ${project.build.directory}
# 0) unpacks the .aar files that maven-dependency-plugin copied to target/aar and target/aar-test;
# 1) puts each unpacked AAR's classes.jar (and libs/*.jar) on the class path by extracting it into
#    target/classes (compile AARs) or target/test-classes (test AARs);
# 2) runs Debian's aapt over app res + every AAR's res: R.java for the app and each library package,
#    plus the binary resources apk (with assets) that Robolectric loads.
set -euo pipefail
BASE="$1"; T="$2"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r"
# maven-dependency-plugin copied the .aar files (it cannot unpack type aar); unpack each into a folder
for kind in aar aar-test; do
  for a in "$T/$kind"/*.aar; do
    [ -f "$a" ] || continue
    d="$T/$kind-unpacked/$(basename "$a" .aar)"
    if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"; fi
  done
done
for d in "$T"/aar-unpacked/*/; do
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
done
for d in "$T"/aar-test-unpacked/*/; do
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$T/test-classes"; fi
done

RES_ARGS=(); PKGS=()
for d in "$T"/aar-unpacked/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  -A "$BASE/src/main/assets" \
  -I "$FRAMEWORK" \
  --extra-packages "$EXTRA" \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_"
