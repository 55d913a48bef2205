#!/usr/bin/env bash
# Lays out the sources that the build compiles: src/main/java less the paths that excluded-sources.txt lists
# (files that can't compile yet), and R.java from Debian's aapt for the app and each library package with
# resources; writes the resource package and the settings Robolectric reads (test_config.properties).
set -euo pipefail
root=$1 target=$2
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$target/src" && mkdir -p "$target/src" "$target/test-classes/com/android/tools"
excluded=$(grep -v '^\s*\(#\|$\)' "$(dirname "$0")/excluded-sources.txt" | sed 's/[.]/\\./g' | paste -sd'|')
(cd "$root/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' \
  | grep -Ev "^(${excluded:-^$})" || true) | while read -r f; do
  mkdir -p "$target/src/$(dirname "$f")" && ln -s "$root/src/main/java/$f" "$target/src/$f"
done
res=(-S "$root/src/main/res") packages=()
for aar in "$root"/build/deps/target/aars/*/; do
  [ -d "$aar/res" ] && res+=(-S "$aar/res")
  [ -s "$aar/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res[@]}" -I "$framework" \
  --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)" -J "$target/src" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.dornerix.app
PROPS
