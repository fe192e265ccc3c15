#!/bin/sh
# Android resource/AAR step of the Maven build. exec-maven-plugin runs it in
# generate-sources from the project directory, right after
# maven-dependency-plugin wrote the resolved AARs (':'-separated paths in the
# local repository) to target/aars.txt.  Arguments: extra packages that need
# an R class besides the manifest's package.
#  1. unpack every AAR to target/aar/NAME; classes.jar and libs/*.jar go into
#     target/classes, where javac and surefire find them
#  2. aapt 1 compiles src/main/res + every AAR's res against API 29 into
#     target/resources.ap_ and writes the app's R.java
#  3. every other package gets a small R whose inner classes extend the app's
#  4. target/test-classes/com/android/tools/test_config.properties for Robolectric
#  5. links each file of compile-list.txt (paths under src/main/java) into
#     target/listed-src, the compiler's source root, so files not yet listed
#     stay off javac's source path
set -eu
T=${BUILD_DIR:-$(pwd)/target}   # the build directory (absolute); pom.xml passes it
FW=/usr/share/android-framework-res/framework-res.apk
pkg() { sed -n 's/.*\(^\|[[:space:]]\)package="\([^"]*\)".*/\2/p' "$1" | head -n 1; }
APP=$(pkg src/main/AndroidManifest.xml)
PKGS="$*" RES="" ASSETS=""
if [ -d src/main/assets ]; then ASSETS="-A src/main/assets"; fi
rm -rf "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/listed-src"
grep -v '^#' compile-list.txt | while read -r f; do
  if [ -n "$f" ]; then mkdir -p "$T/listed-src/$(dirname "$f")"; ln -s "$(pwd)/src/main/java/$f" "$T/listed-src/$f"; fi
done
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
for aar in $(tr ':' ' ' < "$T/aars.txt"); do
  d="$T/aar/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 1 knows no <id name=".."/> tag, rejects a format on android: attrs
    # and wants @+id/ where a layout names an id before declaring it
    find "$d/res" -name '*.xml' -exec sed -i \
      -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' \
      -e 's/<attr format="[^"]*" name="\(android:[^"]*\)"/<attr name="\1"/g' \
      -e 's/"@id\//"@+id\//g' {} +
    RES="$RES -S $d/res"
    PKGS="$PKGS $(pkg "$d/AndroidManifest.xml")"
  elif [ -s "$d/R.txt" ]; then        # no res of its own, but uses its deps' R
    PKGS="$PKGS $(pkg "$d/AndroidManifest.xml")"
  fi
  if [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ]; then ASSETS="$ASSETS -A $d/assets"; fi
done
# the app's res comes first: with aapt 1 the leftmost -S wins
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -S src/main/res $RES $ASSETS -I "$FW" -J "$T/generated-sources/r" -F "$T/resources.ap_"
# Other packages' R: inner classes extend the app's R (javac and the JVM find
# inherited static fields, and constants stay constants for switch/case).
APP_R="$T/generated-sources/r/$(echo "$APP" | tr . /)/R.java"
sed -i 's/public static final class/public static class/' "$APP_R"
TYPES=$(sed -n 's/^ *public static class \([A-Za-z_]*\) {.*/\1/p' "$APP_R")
for p in $PKGS; do
  f="$T/generated-sources/r/$(echo "$p" | tr . /)/R.java"
  mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "public final class R {"
    for t in $TYPES; do echo "  public static final class $t extends $APP.R.$t {}"; done
    echo "}"; } > "$f"
done
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP
PROPS
