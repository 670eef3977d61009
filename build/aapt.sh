#!/usr/bin/env bash
# Called by maven-antrun-plugin (execution aapt) in generate-sources:  aapt.sh <basedir> <target> <framework-res.apk>
# Needs Debian's aapt + android-framework-res (apt-get install -y aapt android-framework-res) and unzip.
#  1. unzips the AARs copied to target/aar/{main,test} and puts each classes.jar (and libs/*.jar) into target/classes (main AARs) or target/test-classes (test-only AARs)
#  2. copies the AARs' res/ folders, dropping what API-29 aapt cannot link (attributes newer than API 29, e.g. android:lStar)
#  3. runs aapt once: app res + all AAR res (overlays) -> target/mychat-resources.ap_ (read by Robolectric)
#     and R.java for the app package and every AAR package (--extra-packages) -> target/generated-sources/aapt
set -euo pipefail
base=$1; target=$2; framework=$3
aar=$target/aar
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install -y android-framework-res" >&2; exit 1; }

# 1. unzip the AARs copied by maven-dependency-plugin, then their classes
for scope in main test; do
  rm -rf "$aar/$scope/x"; mkdir -p "$aar/$scope/x"
  for f in "$aar/$scope"/*.aar; do
    [ -f "$f" ] && unzip -qo "$f" -d "$aar/$scope/x/$(basename "$f" .aar)"
  done
  dest=$target/classes; [ $scope = test ] && dest=$target/test-classes
  mkdir -p "$dest"
  for d in "$aar/$scope"/x/*/; do
    [ -d "$d" ] || continue
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$dest"
    done
  done
done

# 2. resources: copy and filter
res=$target/aar-res; rm -rf "$res"; mkdir -p "$res"
S=(-S "$base/src/main/res")
pkgs=()
for d in "$aar"/main/x/*/ "$aar"/test/x/*/; do
  [ -d "$d" ] || continue
  name=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$res/$name"
    S+=(-S "$res/$name")
  fi
done
# resource folders for API 30+ (values-v31, values-night-v31, ...) reference framework resources that
# the API-29 framework-res.apk lacks (@android:color/system_neutral1_1000 ...): drop them
find "$res" -mindepth 2 -maxdepth 2 -type d -regex '.*-v[3-9][0-9]$' -exec rm -rf {} +
# attributes unknown to the API-29 framework-res.apk: remove the lines that use them
NEWER_ATTRS='android:lStar'
grep -rlE "$NEWER_ATTRS" "$res" | xargs -r sed -i -E "/$NEWER_ATTRS/d"
# aapt2-only syntax: <id name="x"/>  ->  <item name="x" type="id"/>
grep -rl '<id name=' "$res" | xargs -r sed -i -E 's|<id name="([^"]*)"[[:space:]]*/>|<item name="\1" type="id"/>|g'

# manifest attribute values newer than API 29 (foregroundServiceType="remoteMessaging", API 34): dropped from
# the copy aapt links (Robolectric reads the source manifest itself)
manifest=$target/AndroidManifest.xml
sed -E 's/[[:space:]]*android:foregroundServiceType="[^"]*"//' "$base/src/main/AndroidManifest.xml" > "$manifest"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
gen=$target/generated-sources/aapt; rm -rf "$gen"; mkdir -p "$gen" "$target/assets"
aapt package -f -m --auto-add-overlay \
  -M "$manifest" \
  "${S[@]}" \
  -A "$target/assets" \
  -I "$framework" \
  --extra-packages "$extra" \
  --min-sdk-version 23 --target-sdk-version 35 \
  -J "$gen" \
  -F "$target/mychat-resources.ap_"
# androidx.core's ColorStateListInflaterCompat reads R.styleable.ColorStateListItem_android_lStar, which the
# filtering above removed: alias it to ColorStateListItem_lStar (core's own lStar attribute) so that no
# NoSuchFieldError can occur (a color state list using android:lStar then falls back to app:lStar)
find "$gen" -name R.java -exec sed -i -E \
  's/^([[:space:]]*)public static (final )?int ([A-Za-z0-9_]+)_lStar = ([0-9]+);/&\n\1public static \2int \3_android_lStar = \4;/' {} +
echo "aapt: $(find "$gen" -name R.java | wc -l) R classes, $(unzip -l "$target/mychat-resources.ap_" | tail -1)"
