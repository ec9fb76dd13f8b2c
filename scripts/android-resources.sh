#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources):
#   android-resources.sh <project.basedir> <project.build.directory>
# Inputs : target/aar/main.txt, target/aar/all.txt  (written by maven-dependency-plugin:build-classpath,
#          ':'-separated AAR paths in Maven resolution order)
# Outputs: target/classes/**            classes.jar (+ libs/*.jar) of every compile/runtime AAR
#          target/test-classes/**       classes.jar of test-only AARs (androidx.test, robolectric's monitor ...)
#          target/generated-sources/r   R.java for the app package and every AAR package (aapt v1)
#          target/android/resources.ap_ compiled resources (binary) for Robolectric
#          target/generated-test-resources/robolectric/com/android/tools/test_config.properties
set -euo pipefail

BASE=$1
OUT=$2
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets

command -v "$AAPT" >/dev/null || { echo "aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

manifest_package() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }
APP_PKG=$(manifest_package "$MANIFEST")

# AAR resources are produced by AGP/aapt2 against a newer android.jar; what aapt v1 (API 29 framework-res)
# rejects is rewritten into equivalent aapt1 syntax or dropped, only in the exploded copies under target/:
#  1. <id name="x"/>                      -> <item type="id" name="x"/>   (lifecycle/savedstate 2.3.x)
#  2. <attr format="f" name="android:x"/> -> <attr name="android:x"/>     (constraintlayout 2.x styleables;
#     aapt1 reads a format on a framework attr as a re-definition: "Attribute android:x has already been defined")
#  3. "@id/x" in layouts/xml              -> "@+id/x"  (aapt1 fails on forward refs to ids declared later; material 1.4)
#  4. <macro name="m">v</macro> + "@macro/m" -> v inlined, macro dropped (aapt2-only resource type; material >= 1.9:
#     "Found tag macro where item is expected")
#  5. res/*-v30 ... *-v99 directories are dropped: they exist for API 31+ (dynamic colours @android:color/system_*,
#     android:lStar, ...) which the API 29 framework-res lacks; the runtime falls back to the unqualified resources
#  6. <attr name="android:lStar"/> (API 31, in core >= 1.8's ColorStateListItem styleable)
#     -> <attr name="android_lStar" format="float"/>: a local attr whose R field has the same name
#     (R.styleable.ColorStateListItem_android_lStar, read by ColorStateListInflaterCompat on SDK >= 31) and which is
#     never set, so core falls back to app:lStar
#  7. android:lStar="x" elsewhere -> dropped (none left once 5 has run; kept as a safety net)
#  8. <dimen name="x">30%</dimen> -> <item name="x" type="dimen">30%</item> (aapt1: "Fraction types not allowed"
#     in <dimen>; material 1.12's m3_fab_corner_size)
sanitize_for_aapt1() {
  find "$1" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
  find "$1" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' \
    -e 's#<dimen name="([^"]+)">([^<]*%)</dimen>#<item name="\1" type="dimen">\2</item>#g' {} +
  find "$1" -name '*.xml' ! -path '*/values*' -exec sed -i -E \
    -e 's#"@id/#"@+id/#g' \
    -e 's#[[:space:]]android:lStar="[^"]*"##g' {} +
  # macros: collect name -> value from values*/ (resolving macros that point at macros), drop them, inline uses
  if grep -rqs '<macro ' "$1"; then
    perl -MFile::Find -e '
      my (%m, @files);
      find({ no_chdir => 1, wanted => sub { push @files, $_ if /\.xml$/ && -f } }, $ARGV[0]);
      my %text;
      for my $f (@files) { open my $h, "<", $f or die "$f: $!"; local $/; $text{$f} = <$h>; close $h;
        while ($text{$f} =~ /<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/sg) { $m{$1} = $2 } }
      for (1 .. 5) { for my $k (keys %m) { $m{$k} =~ s/\@macro\/([A-Za-z0-9_.]+)/exists $m{$1} ? $m{$1} : $&/ge } }
      for my $f (@files) { my $t = $text{$f}; my $o = $t;
        $t =~ s/[ \t]*<macro\s+name="[^"]+"\s*>.*?<\/macro>[ \t]*\n?//sg;
        $t =~ s/\@macro\/([A-Za-z0-9_.]+)/exists $m{$1} ? $m{$1} : die "unknown macro $1 in $f\n"/ge;
        if ($t ne $o) { open my $h, ">", $f or die "$f: $!"; print $h $t; close $h } }' "$1"
  fi
}

X=$OUT/android/aar          # exploded AARs
GEN=$OUT/generated-sources/r
CFG=$OUT/generated-test-resources/robolectric/com/android/tools
# Non-incremental by design: stale app classes in target/classes would be seen by kapt (Hilt would skip
# generating the component because its "processed root" sentinel is already on the class path).
rm -rf "$X" "$GEN" "$CFG" "$OUT/classes" "$OUT/test-classes" "$OUT/kotlin-classes" "$OUT/kotlin-test-classes" \
       "$OUT/kapt-classes" "$OUT/kaptStubs" "$OUT/generated-sources/kapt" "$OUT/generated-sources/kaptKotlin"
mkdir -p "$X" "$GEN" "$CFG" "$OUT/classes" "$OUT/test-classes"

[ -d "$ASSETS" ] || { ASSETS=$OUT/android/no-assets; mkdir -p "$ASSETS"; }

IFS=':' read -r -a MAIN_AARS <<< "$(cat "$OUT/aar/main.txt")"
IFS=':' read -r -a ALL_AARS  <<< "$(cat "$OUT/aar/all.txt")"
declare -A IS_MAIN=()
for a in "${MAIN_AARS[@]}"; do [ -n "$a" ] && IS_MAIN[$a]=1; done

LIB_COMPONENTS=$OUT/android/lib-components.xml
MERGED_MANIFEST=$OUT/android/AndroidManifest.xml
: > "$LIB_COMPONENTS"
S_ARGS=()                   # -S <lib>/res in Maven resolution order (after the app's own res)
declare -A PKGS=()
PKG_LIST=()
i=0
for aar in "${ALL_AARS[@]}"; do
  [ -n "$aar" ] || continue
  i=$((i + 1))
  d=$X/$(printf '%03d' $i)-$(basename "$aar" .aar)
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  if [ -n "${IS_MAIN[$aar]:-}" ]; then dest=$OUT/classes; else dest=$OUT/test-classes; fi
  # META-INF/*.kotlin_module must be kept: kotlinc needs them to find top-level/extension functions
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest"; fi
  done
  [ -n "${IS_MAIN[$aar]:-}" ] || continue
  # poor man's manifest merge: library <application> children (providers such as lifecycle-process's
  # ProcessLifecycleOwnerInitializer, services, activities) go into the app manifest used by aapt/Robolectric
  awk '/<application/ { inapp = 1 } inapp && !started && />/ { started = 1; if ($0 ~ /\/>/) { inapp = 0; started = 0 }; next }
       /<\/application>/ { inapp = 0; started = 0 } inapp && started { print }' \
    "$d/AndroidManifest.xml" >> "$LIB_COMPONENTS"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    sanitize_for_aapt1 "$d/res"
    S_ARGS+=(-S "$d/res")
  fi
  pkg=$(manifest_package "$d/AndroidManifest.xml")
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && [ -z "${PKGS[$pkg]:-}" ]; then
    PKGS[$pkg]=1; PKG_LIST+=("$pkg")
  fi
done

sed -i "s/\${applicationId}/$APP_PKG/g" "$LIB_COMPONENTS"
# several AARs (lifecycle-process, emoji2, profileinstaller, ...) each declare androidx.startup's
# InitializationProvider with their own <meta-data>: fold same-named <provider>s into one, as the manifest merger does
perl -0777 -i -e '
  local $/; my $t = <>; my (%first, %kids, @order);
  $t =~ s{([ \t]*<provider\b(?:[^>"]|"[^"]*")*?android:name="([^"]+)"(?:[^>"]|"[^"]*")*?)(/>|>(.*?)</provider>)[ \t]*\n?}{
    my ($open, $name, $body) = ($1, $2, $4 // "");
    if (!exists $first{$name}) { $first{$name} = $open; push @order, $name; }
    $kids{$name} .= $body; "\@\@PROVIDER:$name\@\@\n"
  }gse;
  for my $n (@order) {
    my %seen; my $k = join "", grep { /\S/ && !$seen{$_}++ } split /(?<=>)/, $kids{$n};
    my $first = 1;
    $t =~ s{\@\@PROVIDER:\Q$n\E\@\@\n}{ $first-- > 0 ? "$first{$n}>$k\n        </provider>\n" : "" }ge;
  }
  print $t;' "$LIB_COMPONENTS"
awk -v lib="$LIB_COMPONENTS" '
  /<\/application>/ { while ((getline line < lib) > 0) print line }
  { print }' "$MANIFEST" > "$MERGED_MANIFEST"
grep -q 'xmlns:tools=' "$MERGED_MANIFEST" ||
  sed -i '0,/<manifest /s//<manifest xmlns:tools="http:\/\/schemas.android.com\/tools" /' "$MERGED_MANIFEST"

EXTRA=$(IFS=':'; echo "${PKG_LIST[*]}")
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MERGED_MANIFEST" \
  -S "$RES" "${S_ARGS[@]}" \
  -A "$ASSETS" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" \
  --extra-packages "$EXTRA" \
  -F "$OUT/android/resources.ap_"

cat > "$CFG/test_config.properties" <<EOF
android_merged_manifest=$MERGED_MANIFEST
android_merged_assets=$ASSETS
android_resource_apk=$OUT/android/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "android-resources: ${#ALL_AARS[@]} AARs, ${#PKG_LIST[@]} R packages, $((${#S_ARGS[@]} / 2)) res overlays"
