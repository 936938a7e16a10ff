#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar, merges their classes into the class folders
# (androidx.test's into the test classes) and runs aapt to make R and the resource package.
set -e
cd target
mkdir -p classes test-classes generated-sources/r
for aar in aar/*.aar; do
	dir=${aar%.aar}
	rm -rf "$dir" && mkdir "$dir" && (cd "$dir" && jar xf "../$(basename "$aar")")
	out=classes; case $aar in *androidx*|*monitor*) out=test-classes;; esac
	for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
		[ -f "$j" ] && (cd $out && jar xf "../$j")
	done
done
rm -rf classes/META-INF test-classes/META-INF
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res \
	-S aar/appcompat-v7-*/res --extra-packages android.support.v7.appcompat \
	-I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_
