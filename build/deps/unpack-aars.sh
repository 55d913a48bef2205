#!/usr/bin/env bash
# For each AAR in $1/repo (group.artifact-version.aar): its classes.jar (with libs/*.jar merged in) as a jar in
# repository layout under $1/repo, with a POM of no dependencies, and its res/, R.txt and AndroidManifest.xml
# under $1/aars/group_artifact/ in the form Debian's aapt reads.
set -euo pipefail
target=$1
for aar in "$target"/repo/*.aar; do
  name=$(basename "$aar" .aar)
  [[ $name =~ ^(.*)\.([^.]+)-([0-9][^-]*)$ ]] || { echo "unexpected name $name" >&2; exit 1; }
  group=${BASH_REMATCH[1]} artifact=${BASH_REMATCH[2]} version=${BASH_REMATCH[3]}
  dir="$target/repo/${group//.//}/$artifact/$version" out="$target/aars/${group}_$artifact"
  [ -f "$dir/$artifact-$version.jar" ] && [ -d "$out" ] && continue
  rm -rf "$out" "$out.tmp" && mkdir -p "$dir" "$out" "$out.tmp/classes"
  unzip -qq -o "$aar" -d "$out.tmp" 'classes.jar' 'libs/*' 'res/*' 'R.txt' 'AndroidManifest.xml' 2>/dev/null || true
  for jar in "$out.tmp/classes.jar" "$out.tmp"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$out.tmp/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 2>/dev/null
  done
  jar cf "$dir/$artifact-$version.jar" -C "$out.tmp/classes" .
  for f in res R.txt AndroidManifest.xml; do [ -e "$out.tmp/$f" ] && mv "$out.tmp/$f" "$out/"; done
  # Debian's aapt reads <id name=.../> only in the form <item type="id" name=.../>, and knows no android:lStar:
  # a local attribute android_lStar keeps the styleable field name (..._android_lStar) that the library reads.
  find "$out" -path '*/values*/*.xml' -exec sed -i -E -e 's#<id name="([^"]*)"( */>|></id>)#<item type="id" name="\1"/>#g' \
    -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#' {} +
  rm -rf "$out.tmp"
  printf '<project><modelVersion>4.0.0</modelVersion><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version></project>\n' \
    "$group" "$artifact" "$version" > "$dir/$artifact-$version.pom"
done
