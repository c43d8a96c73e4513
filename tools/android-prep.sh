#!/usr/bin/env bash
# Run by Maven in generate-sources (see pom.xml), from the project root.
# Arg 1: java.home of the JVM that runs Maven (for the JNI headers; else the JDK of javac on PATH).
# In:  target/aar/main/*.aar and target/aar/test/*.aar (copied there by maven-dependency-plugin)
# Out: AAR classes  -> target/classes (main AARs), target/test-libs (test-only AARs, off surefire's scan)
#      R.java for the app and every main AAR package -> target/generated-sources/r
#      resource APK (binary manifest + resources.arsc + res/) -> target/app-resources.ap_
#      target/native/libnative-lib.so
set -euo pipefail
JDK=${1:-}
[ -f "$JDK/include/jni.h" ] || JDK=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || {
  echo "need Debian's aapt and android-framework-res (apt-get install aapt android-framework-res)" >&2; exit 1; }

T=target
mkdir -p "$T/classes" "$T/test-libs" "$T/generated-sources/r" "$T/native"

unpack_classes() { # $1 = unpacked AAR dir, $2 = destination
  local j
  for j in "$1"/classes.jar "$1"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
  done
}

# Library values.xml is written for aapt2; two of its forms make aapt (v1) fail, rewrite them:
#   <id name="x"/>                           -> <item type="id" name="x"/>  (lifecycle 2.3, savedstate 1.1)
#   <attr format="f" name="android:x"/> in a declare-styleable -> <attr name="android:x"/>
#                                               (constraintlayout 2.x: 'Attribute "android:translationX" has already been defined')
aapt1_fix() {
  find "$1/res" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
    -e 's|<attr format="[^"]*" name="\(android:[^"]*\)"|<attr name="\1"|g' \
    -e 's|<attr name="\(android:[^"]*\)" format="[^"]*"|<attr name="\1"|g' {} +
}

pkgs=() res=()
for a in "$T"/aar/main/*.aar; do
  d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
  unpack_classes "$d" "$T/classes"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
  if [ -d "$d/res" ]; then aapt1_fix "$d"; res+=(-S "$d/res"); fi
done
for a in "$T"/aar/test/*.aar; do
  [ -f "$a" ] || continue
  d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
  unpack_classes "$d" "$T/test-libs"
done

# com.netease.nis.captcha: GlUtils reads AppCompat attrs through that R class (the captcha SDK is a stand-in)
extra=$(printf '%s\n' "${pkgs[@]}" com.netease.nis.captcha | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I "$FRAMEWORK" \
  -S src/main/res "${res[@]}" \
  --extra-packages "$extra" \
  -J "$T/generated-sources/r" \
  -F "$T/app-resources.ap_"

gcc -shared -fPIC -O2 -I"$JDK/include" -I"$JDK/include/linux" \
  -o "$T/native/libnative-lib.so" src/main/c/native-lib.c
