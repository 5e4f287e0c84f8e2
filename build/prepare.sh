#!/usr/bin/env bash
# Run by Maven before compiling (exec-maven-plugin). Unpacks the AARs that Maven copied to
# target/aar: their classes go to target/classes, so they are on every classpath; their resources,
# rewritten where Debian's aapt 1 rejects newer syntax, go to aapt with the app's own. aapt writes
# R (compiled here into target/classes) for the app and for every library package that has resources, and the resource APK that
# Robolectric reads (src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail
framework=$1
t=target
mkdir -p "$t/aar-x" "$t/classes" "$t/r"
res=(-S src/main/res)
pkgs=()
for aar in "$t"/aar/*.aar; do
  d=$t/aar-x/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes"
    done
    if [ -d "$d/res" ]; then
      rm -rf "$d"/res/*-v3?
      find "$d/res" -name '*.xml' -exec sed -i -E \
        -e 's/<id name=/<item type="id" name=/g' \
        -e 's/(<attr name="android:[^"]*") +format="[^"]*"/\1/g' \
        -e 's/<attr format="[^"]*" +(name="android:)/<attr \1/g' \
        -e 's#<dimen name="([^"]*)">([^<]*%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
      find "$d"/res/layout* -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} + 2>/dev/null || true
    fi
  fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
r_java=$t/r/ir/miridex/seller/R.java
before=$(md5sum "$r_java" 2>/dev/null || true)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -I "$framework" -J "$t/r" -F "$t/resources.ap_" --extra-packages "$extra"
# Resource ids are constants compiled into the app's classes: new ids make those classes stale.
if [ "$before" != "$(md5sum "$r_java")" ]; then
  find "$t/classes/ir/miridex" -name '*.class' ! -name 'R.class' ! -name 'R$*.class' -delete 2>/dev/null || true
fi
javac -nowarn -d "$t/classes" $(find "$t/r" -name R.java)
