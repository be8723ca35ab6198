#!/bin/sh
# android-res.sh BASEDIR BUILDDIR -- run by Maven (exec-maven-plugin) in generate-sources, after
# dependency:copy-dependencies has copied every AAR dependency to BUILDDIR/aar.
# 1. unpacks each AAR and unzips its classes.jar (and libs/*.jar) into BUILDDIR/classes, which is
#    on both the compile and the test class path (Maven never puts an AAR on a class path);
# 2. runs Debian's aapt (apt-get install aapt android-framework-res) over the app's res and each
#    AAR's res: R.java for the app package and for every AAR package that has an R.txt, and the
#    binary resource package BUILDDIR/resources.ap_ (resources.arsc, res/, assets/) for Robolectric.
set -eu
base=$1 out=$2
command -v aapt >/dev/null || { echo "android-res.sh: needs aapt: apt-get install aapt android-framework-res" >&2; exit 1; }
res="-S $base/src/main/res" pkgs="" assets=""
mkdir -p "$out/classes" "$out/generated-sources/r"
for aar in "$out"/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out/classes"; fi
  done
  if [ -d "$d/res" ]; then
    # aapt 1 lacks aapt2's <id name="x"/> shorthand (used by savedstate 1.1, lifecycle 2.3)
    find "$d/res" -path '*/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +
    res="$res -S $d/res"
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  fi
done
if [ -d "$base/src/main/assets" ]; then assets="-A $base/src/main/assets"; fi
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" $res $assets --extra-packages "${pkgs#:}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
# The app keeps its own Manifest.java (permission names) in src/main/java
rm -f "$out/generated-sources/r/com/brasaro/yunhulu/cloudgourd/Manifest.java"
