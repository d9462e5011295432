#!/usr/bin/env bash
# Files of the local update server stand-in (stubs/robolectric/io/obnetro/standin/UpdateServer.java),
# made in Maven's initialize phase under <dir>: the signer of the installed app and of its update
# (signer.p12), the server's TLS key for updates.company.example (server.p12) with a trust store
# for it, a hosts file that points that name at this machine, and update.apk: version 1.0.1 (2) of
# <application id>, holding lib/arm64-v8a/libgojni.so, signed by the signer.
# Usage: update-server.sh <dir> <application id>
set -euo pipefail
dir=$1 application_id=$2 pass=changeit
[ -f "$dir/update.apk" ] && exit 0
rm -rf "$dir" && mkdir -p "$dir/apk/lib/arm64-v8a"
key() { keytool -genkeypair -keystore "$dir/$1.p12" -storepass $pass -alias "$1" -keyalg RSA -keysize 2048 \
  -validity 3650 -dname "$2" "${@:3}" 2>/dev/null; }
key signer "CN=Example Company Release"
key server "CN=updates.company.example" -ext san=dns:updates.company.example
keytool -exportcert -keystore "$dir/server.p12" -storepass $pass -alias server -file "$dir/server.cer" 2>/dev/null
keytool -importcert -noprompt -keystore "$dir/truststore.p12" -storepass $pass -alias server -file "$dir/server.cer" 2>/dev/null
printf '127.0.0.1 localhost updates.company.example\n' > "$dir/hosts"
cat > "$dir/apk/AndroidManifest.xml" <<XML
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="$application_id"
    android:versionCode="2" android:versionName="1.0.1">
    <uses-sdk android:minSdkVersion="26" android:targetSdkVersion="34"/>
</manifest>
XML
printf 'Stand-in for the Go engine library\n' > "$dir/apk/lib/arm64-v8a/libgojni.so"
aapt package -f -M "$dir/apk/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk -F "$dir/unsigned.apk"
(cd "$dir/apk" && aapt add -f ../unsigned.apk lib/arm64-v8a/libgojni.so >/dev/null)
apksigner sign --ks "$dir/signer.p12" --ks-pass pass:$pass --v4-signing-enabled false \
  --out "$dir/update.apk" "$dir/unsigned.apk"
