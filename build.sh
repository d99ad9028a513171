#!/bin/sh -e
# Fetches Capacitor and its AARs, links resources with aapt2, compiles and runs the Robolectric test.
npm ci
cap=$PWD/node_modules/@capacitor/android/capacitor/src/main
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve 'build/[artifact]-[revision].[ext]'
cd build
mkdir -p res classes/com/android/tools
for a in *.aar; do
	d=${a%.aar}; unzip -qo $a -d $d; cp $d/classes.jar $d.jar
	[ -d $d/res ] && aapt2 compile --dir $d/res -o res/$d.zip
	pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt2 compile --dir $cap/res -o res/capacitor.zip
aapt2 link -o app.ap_ -I android-all-*.jar --manifest ../src/main/AndroidManifest.xml res/*.zip -A ../src/main/assets -A $cap/assets --java gen --custom-package com.getcapacitor.android --extra-packages ${pkgs#:}
echo android_resource_apk=$PWD/app.ap_ > classes/com/android/tools/test_config.properties
cp=classes:$(ls *.jar | tr '\n' :)
javac -d classes -cp $cp $(find ../src/main/java ../src/test/java $cap/java gen -name '*.java')
java -cp $cp org.junit.runner.JUnitCore com.galratra.app.MainActivityTest
