#!/usr/bin/env bash
# Build step (Maven's generate-sources): unzips the AARs' classes into target/classes and links
# the app's res/ with theirs by aapt2. The ids come from the committed R.java (--stable-ids), and
# only the AARs' R classes are compiled: the app's own R stays the committed one.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
AAPT2=/usr/lib/android-sdk/build-tools/debian/aapt2
R_JAVA=src/main/java/com/syvelia/wagerestaurante/R.java
rm -rf "$T/aar-x" "$T/res-zips" "$T/r-all" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/res-zips" "$T/r-all" "$T/generated-sources/r" "$T/classes"

libs=()
pkgs=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-x/$name"
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    unzip -q -o "$dir/classes.jar" -d "$T/classes"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    "$AAPT2" compile --dir "$dir/res" -o "$T/res-zips/$name.zip"
    libs+=("$T/res-zips/$name.zip")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

# One "package:type/name = 0x7f..." line for each id in the committed R.java.
awk '/static final class/ { type = $5 }
     /public static final int/ { name = $5; value = $7; sub(";", "", value)
       if (type == "style") gsub("_", ".", name)
       printf "com.syvelia.wagerestaurante:%s/%s = 0x%x\n", type, name, value }' "$R_JAVA" > "$T/stable-ids.txt"

"$AAPT2" compile --dir src/main/res -o "$T/app-res.zip"
"$AAPT2" link -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml -o "$T/resources.ap_" --java "$T/r-all" \
  --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  "${libs[@]}" -R "$T/app-res.zip" --stable-ids "$T/stable-ids.txt"

rm "$T/r-all/com/syvelia/wagerestaurante/R.java"
cp -r "$T/r-all/." "$T/generated-sources/r/"
