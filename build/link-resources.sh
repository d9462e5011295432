#!/usr/bin/env bash
# Resource link of the Maven build (see pom.xml), run in its initialize phase:
# unpacks the AARs that maven-dependency-plugin copied to target/aar, puts their classes into
# target/classes (as an APK carries its libraries) and Robolectric's test AARs into target/aar/test/classes, links src/main/res with their res/ through
# Debian's aapt into target/resources.apk and R.java, and writes Robolectric's test config.
# Usage: link-resources.sh <target dir> <application id>
set -euo pipefail
cd "$(dirname "$0")/.."
target=$1 application_id=$2
framework=/usr/share/android-framework-res/framework-res.apk
aars=$target/aar gen=$target/generated-sources/r classes=$target/classes
mkdir -p "$gen" "$classes" "$target/merged"

resource_args=(-S src/main/res) packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar) dir=$aars/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qq -o "$aar" 'classes.jar' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
    [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -x 'META-INF/*' -d "$classes"
    if [ -d "$dir/res" ]; then
      # aapt 1 rejects three things that newer tools wrote into these res folders.
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"/>#<attr name="\1"/>#g' {} +
      find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  fi
  [ -d "$dir/res" ] && resource_args+=(-S "$dir/res")
  package=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  # androidx.cardview.R is the project's own (src/main/java/androidx/cardview/R.java).
  [ -n "$package" ] && [ "$package" != androidx.cardview ] && packages+=("$package")
done

# The merged manifest carries the application id and absolute class names, as a device sees it;
# R stays in the code's package.
sed -E -e "s/package=\"io.obnetro.client\"/package=\"$application_id\"/" \
  -e 's/android:name="\./android:name="io.obnetro.client./g' \
  -e "s/\\$\\{applicationId\\}/$application_id/g" \
  src/main/AndroidManifest.xml > "$target/merged/AndroidManifest.xml"
# Robolectric's own AAR dependencies go on the test class path from here (see surefire in pom.xml),
# outside test-classes, which surefire scans for tests.
for aar in "$aars"/test/*.aar; do
  unzip -qq -o -p "$aar" classes.jar > "$aars/test/classes.jar" && unzip -qq -o "$aars/test/classes.jar" -x 'META-INF/*' -d "$aars/test/classes"
done
aapt package -f -m --auto-add-overlay -M "$target/merged/AndroidManifest.xml" "${resource_args[@]}" \
  -A src/main/assets -I "$framework" -J "$gen" --custom-package io.obnetro.client \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$target/resources.apk"

config=$target/generated-test-resources/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPERTIES
android_merged_manifest=$target/merged/AndroidManifest.xml
android_resource_apk=$target/resources.apk
android_merged_assets=$PWD/src/main/assets
android_custom_package=io.obnetro.client
PROPERTIES
