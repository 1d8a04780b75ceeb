#!/usr/bin/env bash
# Makes R.java and the resource APK with Debian's aapt, writes Robolectric's test config,
# and takes classes.jar out of androidx.test:monitor's AAR. Args: target dir, local Maven repository.
set -e
target=$1
root=$(pwd)
mkdir -p "$target/generated-sources/aapt" "$target/test-classes/com/android/tools" "$target/monitor"
aapt package -f -m -M AndroidManifest.xml -S res -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/aapt" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.ninjafight.kungfufighter
PROPS
cd "$target/monitor" && jar xf "$2/androidx/test/monitor/1.8.0/monitor-1.8.0.aar" classes.jar
