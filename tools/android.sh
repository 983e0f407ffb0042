#!/bin/bash
# Build step for Maven (generate-sources): unpacks the Android libraries that Maven copied to
# target/aars, mends the few library resources Debian's aapt v1 rejects, runs aapt for the R
# classes and the resource APK that Robolectric reads, and rewrites dagger-android-support from the
# old support library to the androidx names (tools/Jetify.java).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res=(); rest=(); pkgs=(com.cyrolio com.cyrolio.news com.cyrolio.utils)
for f in $T/aars/*.aar; do
  n=$(basename "$f" .aar); d=$T/aar/$n
  if [ ! -d "$d" ]; then
    unzip -q -o "$f" -d "$d"
    case $n in
      monitor-*|espresso-*) out=$T/test-classes ;;
      *) out=$T/classes ;;
    esac
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      if [[ $n == dagger-android-support-* ]]; then
        java -cp $T/tools/asm-9.7.jar:$T/tools/asm-commons-9.7.jar tools/Jetify.java "$j" $out
      else
        unzip -q -o "$j" -d $out
      fi
    done
    [ -d "$d/res" ] && python3 - "$d/res" <<'PY'
import pathlib, re, sys
for p in pathlib.Path(sys.argv[1]).rglob('*.xml'):
    s = o = p.read_text(encoding='utf-8')
    s = re.sub(r'<id name=', '<item type="id" name=', s)
    s = re.sub(r'<attr\s[^>]*name="android:[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), s)
    if p.parent.name.startswith('layout'):
        s = s.replace('"@id/', '"@+id/')
    def dedup(m):
        seen = set()
        def one(a):
            k = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if k in seen:
                return ''
            seen.add(k)
            return a.group(0)
        return re.sub(r'<attr\s[^>]*?(?:/>|[^/]>.*?</attr>)', one, m.group(0), flags=re.S)
    s = re.sub(r'<declare-styleable.*?</declare-styleable>', dedup, s, flags=re.S)
    if s != o:
        p.write_text(s, encoding='utf-8')
PY
  fi
  case $n in support-compat-*|monitor-*|espresso-*) continue ;; esac
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    [ -d "$d/res" ] && case $n in material-*) res=(-S "$d/res" "${res[@]}") ;; appcompat-1*) res+=(-S "$d/res") ;; *) rest+=(-S "$d/res") ;; esac
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" "${rest[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_
# com.cyrolio.Manifest is a given source file.
rm $T/generated-sources/r/com/cyrolio/Manifest.java
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.cyrolio.intouch
P
