#!/bin/bash
# 1) unzips every AAR copied by maven-dependency-plugin (target/aar-files) to target/aars/<name>/
#    and puts its classes.jar (+ libs/*.jar) into target/classes;
# 2) generates R.java (app package + every AAR package that has resources) and the packaged
#    resources (.ap_) for Robolectric, with Debian's aapt (v1) against API 29 framework-res.
# usage: android-res.sh <basedir> <builddir>
# (Taken from shared/toolchain/sample; the app's extra R packages added.)
set -euo pipefail
BASE=$1; OUT=$2
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
GEN=$OUT/generated-sources/r
CLASSES=$OUT/aar-classes
mkdir -p "$GEN" "$CLASSES" "$OUT/aars"
for aar in "$OUT"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$OUT/aars/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$j" ] || continue
      # keep META-INF/*.kotlin_module: Kotlin needs it to see top-level functions.
      # unzip exits 11 when an -x pattern matches nothing: that is fine
      unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' -d "$CLASSES" >/dev/null || [ $? -eq 11 ]
    done
    if [ -d "$dir/res" ]; then
      # aapt v1 compatibility rewrites (meaning unchanged):
      #  <id name="x"/> -> <item type="id" name="x"/>; no format= on re-declared android:* attrs
      find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i \
        -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
        -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' {} +
      #  a forward reference "@id/x" (aapt2 accepts it, aapt v1 not) -> "@+id/x"
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  fi
done
RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for d in "$OUT"/aars/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    RES_ARGS+=(-S "${d%/}/res")
    PKGS+=("$pkg")
  elif [ -s "$d/R.txt" ]; then
    PKGS+=("$pkg")
  fi
done
# the app's own R packages besides the manifest's
PKGS+=(com.welderel.checkout com.welderel.base com.welderel.uidesignsystem core.mobile)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" --extra-packages "$EXTRA" \
  -J "$GEN" -F "$OUT/app-resources.ap_"
