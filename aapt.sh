#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the unpacked AARs' classes on the classpath and
# compiles the app's and the libraries' resources in one aapt run, writing R.java for the app and for
# each library package, and the resource .ap_ that Robolectric reads through test_config.properties.
set -e
cd "$(dirname "$0")"
t=target
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=() packages=()
for a in $t/aar/*.aar $t/test-aar/*.aar; do unzip -qo "$a" -d "${a%.aar}"; done
for d in $t/aar/*/; do
  for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $t/classes; done
  [ -d "$d"res ] && res+=(-S "$d"res)
  packages+=("$(grep -o 'package="[^"]*"' "$d"AndroidManifest.xml | head -1 | cut -d'"' -f2)")
done
for d in $t/test-aar/*/; do unzip -qo "$d"classes.jar -d $t/test-classes; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/sammas.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/sammas.ap_
android_custom_package=com.daldeno.saddam.sammas
END
