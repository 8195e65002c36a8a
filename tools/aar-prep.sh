#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied to
# target/aars/<scope>/, puts their classes on the class path (target/classes, or target/test-classes
# for test scope) and has Debian's aapt write R.java for the app and each library package, and the
# resource apk target/resources.ap_ that Robolectric loads.
set -euo pipefail
BASEDIR=$1
BUILD=$2
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
EXPLODED="$BUILD/aars-exploded"
GEN="$BUILD/generated-sources/r"
rm -rf "$EXPLODED" "$GEN" "$BUILD/resources.ap_"
mkdir -p "$EXPLODED" "$GEN" "$BUILD/classes" "$BUILD/test-classes"

manifest_pkg() {
  tr '\n' ' ' < "$1" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p'
}

res_args=()
pkgs=()
shopt -s nullglob
for scope_dir in "$BUILD"/aars/*/; do
  scope=$(basename "$scope_dir")
  out="$BUILD/classes"
  [ "$scope" = test ] && out="$BUILD/test-classes"
  for aar in "$scope_dir"*.aar; do
    dir="$EXPLODED/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out"
    for lib in "$dir"/libs/*.jar; do unzip -qo "$lib" -d "$out"; done
    [ "$scope" = test ] && continue
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    [ -s "$dir/R.txt" ] && pkgs+=("$(manifest_pkg "$dir/AndroidManifest.xml")")
  done
done
rm -f "$BUILD/classes/META-INF/MANIFEST.MF" "$BUILD/test-classes/META-INF/MANIFEST.MF"

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -S "$BASEDIR/src/main/res" "${res_args[@]}" -A "$BASEDIR/src/main/assets" \
  -I "$FRAMEWORK_RES" -J "$GEN" --extra-packages "$extra" -F "$BUILD/resources.ap_"
