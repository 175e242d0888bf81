#!/usr/bin/env bash
# Android resource step of the Maven build (generate-sources):
#  1. unpacks each AAR and puts its unpacked AAR's classes.jar (and its libs/*.jar) into target/classes, where the compilers and Surefire see them;
#  2. copies each AAR's res/ and mends it for Debian's aapt 1 (see ../shared/BUILD-NOTES.md);
#  3. runs aapt: R.java for com.mimerio and every library package, and the resource table Robolectric loads.
# Usage: android-res.sh <target dir> <AndroidManifest.xml> <app res dir> <framework-res.apk>
set -euo pipefail
target=$1; manifest=$2; appres=$3; framework=$4
aars=$target/aars; fixed=$target/aar-res; classes=$target/classes; gen=$target/generated-sources/r
mkdir -p "$classes" "$gen" "$fixed"
stamp=$target/aar-res.stamp
if [ ! -e "$stamp" ]; then
  for aar in "$target"/aar-files/*.aar; do
    name=$(basename "$aar" .aar); rm -rf "$aars/$name"; mkdir -p "$aars/$name"; unzip -qo "$aar" -d "$aars/$name"
  done
fi
res_args=(); packages=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  if [ ! -e "$stamp" ]; then
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes" -x "META-INF/*" 2>/dev/null
    # Kotlin finds a library's top-level functions (e.g. core-ktx's View.isVisible) through its META-INF/*.kotlin_module.
    [ -f "$dir/classes.jar" ] && { unzip -qo "$dir/classes.jar" "META-INF/*.kotlin_module" -d "$classes" 2>/dev/null || true; }
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$classes" -x "META-INF/*" 2>/dev/null; done
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    if [ ! -e "$stamp" ]; then
      rm -rf "$fixed/$name"; cp -r "$dir/res" "$fixed/$name"
      find "$fixed/$name" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's/<id name="/<item type="id" name="/g' \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
        -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' {} +
      find "$fixed/$name" -path '*/layout*/*.xml' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
    fi
    res_args+=(-S "$fixed/$name")
  fi
done
touch "$stamp"
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^com\.mimerio$' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" -S "$appres" "${res_args[@]}" \
  -I "$framework" -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"
