#!/bin/bash
# Build step (generate-sources): unpacks the AARs that maven-dependency-plugin copied to target/aar,
# puts their classes on the class path, runs aapt once for R and the resource apk, and writes
# Robolectric's test_config.properties.
set -e
T=target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
for aar in $T/aar/*/*.aar $T/aar-test/*/*.aar; do
    d=$(dirname "$aar")
    dest=$T/classes
    if [ "$(basename "$(dirname "$d")")" = aar-test ]; then
        [ -d "$T/aar/$(basename "$d")" ] && continue
        dest=$T/test-classes
    fi
    [ -f "$d/classes.jar" ] || unzip -qo "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $dest -x 'META-INF/*'
    done
done
/usr/bin/aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
    -S src/main/res -S $T/aar/design/res -S $T/aar/appcompat-v7/res -S $T/aar/recyclerview-v7/res \
    -S $T/aar/transition/res -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages android.support.design:android.support.v7.appcompat:android.support.v7.recyclerview:android.support.transition \
    -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.aldanor.ddhy
P
