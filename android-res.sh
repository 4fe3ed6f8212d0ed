#!/usr/bin/env bash
# Build step that pom.xml runs before compiling: Maven copies the AndroidX AARs to target/aars
# (the tests' to target/test-aars) but can't put an AAR on a classpath, so this unpacks their
# classes into target/classes (target/test-classes), and links the app's resources over theirs
# into target/resources.apk with aapt2, against the framework-res.apk given as $1. aapt2 writes an
# R class for each library package whose classes read one; the app keeps its own R.java.
set -euo pipefail
cd "$(dirname "$0")"
fw=$1 t=target
rm -rf $t/aar $t/flat $t/generated-sources/r
mkdir -p $t/aar $t/flat $t/generated-sources/r $t/classes $t/test-classes
overlays=() packages=()
unpack() {  # the AAR, the folder its classes go to
  d=$t/aar/$(basename "$1" .aar)
  unzip -qo "$1" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  return 0
}
for aar in $t/test-aars/*.aar; do unpack "$aar" $t/test-classes; done
for aar in $t/aars/*.aar; do
  unpack "$aar" $t/classes
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "$t/flat/$(basename "$d").zip"
    overlays+=(-R "$t/flat/$(basename "$d").zip")
  fi
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  # androidx.fragment.ktx's R is one of the app's own sources
  [ "$package" = androidx.fragment.ktx ] || packages+=("$package")
done
aapt2 compile --dir src/main/res -o $t/flat/app.zip
extra=$(IFS=:; echo "${packages[*]:1}")
aapt2 link -I "$fw" --manifest src/main/AndroidManifest.xml -o $t/resources.apk \
  $t/flat/app.zip "${overlays[@]}" --auto-add-overlay \
  --java $t/generated-sources/r --custom-package "${packages[0]}" --extra-packages "$extra"
