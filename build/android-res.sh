#!/usr/bin/env bash
# Android build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin
# copied to target/aars, puts their classes on the class path (target/classes), rewrites their
# resources into a form Debian's aapt (API 29) accepts, and links them with the app's resources into
# target/resources.ap_ and the R classes under target/generated-sources/r.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP=dz.agmc.networktypeswitcher
rm -rf $T/aar $T/aar-res $T/generated-sources/r
mkdir -p $T/aar $T/aar-res $T/classes $T/generated-sources/r
res_args=() packages=()
for f in $T/aars/*.aar; do
  n=$(basename "$f" .aar); d=$T/aar/$n
  unzip -q -o "$f" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d $T/classes; fi
  done
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  r=$T/aar-res/$n; cp -r "$d/res" "$r"; res_args+=(-S "$r")
  # Folders for API levels above 29 hold attributes aapt's framework lacks.
  for dir in "$r"/*-v3[0-9]* "$r"/*-v[4-9][0-9]*; do if [ -d "$dir" ]; then rm -rf "$dir"; fi; done
  # Macros: each @macro/x is replaced by its text, and the definitions are dropped.
  macros=$(cat "$r"/values*/*.xml | perl -0ne 'print "$1\t$2\n" while /<macro name="([^"]+)">([^<]*)<\/macro>/g')
  find "$r" -name '*.xml' -print0 | xargs -0r perl -0pi -e '
    s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
    s/<macro name="[^"]+">[^<]*<\/macro>//g;
    s/<dimen name="([^"]+)">(-?[0-9.]+%)<\/dimen>/<item type="dimen" format="fraction" name="$1">$2<\/item>/g;
    s/<attr name="android:lStar"[^>]*\/>//g; s/\s+android:lStar="[^"]*"//g;
    s/(<attr name="android:[^"]+") format="[^"]*"/$1/g; s/<attr format="[^"]*" (name="android:)/<attr $1/g;
  '
  find "$r" -name '*.xml' -print0 | MACROS="$macros" xargs -0r perl -pi -e '
    BEGIN { %m = map { split /\t/ } split /\n/, $ENV{MACROS} } s/\@macro\/([\w.]+)/$m{$1}/g'
  find "$r" -name '*.xml' -not -path '*/values*' -print0 | xargs -0r perl -pi -e 's/"\@id\//"\@+id\//g'
done
# An attr listed twice in one styleable (constraintlayout) is kept once.
find $T/aar-res -path '*/values/*.xml' -print0 | xargs -0r perl -0pi -e '
  s{(<declare-styleable name="[^"]+">)(.*?)(</declare-styleable>)}{
    my ($o, $b, $c) = ($1, $2, $3); my %seen;
    $b =~ s/(<attr name="([^"]+)"[^>]*?(?:\/>|>.*?<\/attr>))/$seen{$2}++ ? "" : $1/gse; "$o$b$c" }gse'
extra=$(IFS=:; echo "app.ui.binding")
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra"
# The libraries' R classes reach the app's ids through inner classes that extend the app's.
RJ=$T/generated-sources/r/${APP//.//}/R.java
perl -pi -e 's/public static final class/public static class/' $RJ $T/generated-sources/r/app/ui/binding/R.java
perl -0pi -e 's/(public static class styleable \{.*?)(\n    \})/$1\n        public static int ColorStateListItem_android_lStar = ColorStateListItem_lStar;$2/s' $RJ
inner=$(grep -o 'public static class [a-z]*' $RJ | awk '{print $4}')
for p in $(printf '%s\n' "${packages[@]}" | sort -u); do
  [ "$p" = "$APP" ] && continue
  mkdir -p $T/generated-sources/r/${p//.//}
  { echo "package $p;"; echo "public final class R {"
    for c in $inner; do echo "  public static class $c extends $APP.R.$c {}"; done
    echo "}"; } > $T/generated-sources/r/${p//.//}/R.java
done
