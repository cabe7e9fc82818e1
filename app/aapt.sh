#!/bin/bash
# Compiles the app's resources with those of the AARs (unpacked by the aars module) into
# target/resources.ap_ and writes R for the app and for each library package that has resources.
set -e
res=() packages=()
for aar in ../aars/target/aar/*/; do
    [ -d "$aar/res" ] && res+=(-S "$aar/res")
    [ -s "$aar/R.txt" ] && packages+=("$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | cut -d'"' -f2)")
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
    -F target/resources.ap_ --extra-packages "$(IFS=:; echo "${packages[*]}")"
# Robolectric reads assets from the resource package: the tests' own assets go into a copy of it.
cp target/resources.ap_ target/test-resources.ap_
(cd ../src/test && aapt add ../../app/target/test-resources.ap_ $(find assets -type f)) > /dev/null
