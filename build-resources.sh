#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied to
# target/aar, puts their classes on the class paths, turns their resources into a form that
# Debian's aapt reads, and links them with the app's into R.java and target/app.ap_, the resource
# APK that Robolectric loads.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")"
t=target
rm -rf "$t/aar/x" "$t/generated-sources/r"
mkdir -p "$t/aar/x" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"
res=() pkgs=()
for aar in "$t"/aar/main/*.aar "$t"/aar/test/*.aar; do
	name=$(basename "$aar" .aar)
	dir="$t/aar/x/$name"
	unzip -q -o "$aar" -d "$dir"
	out="$t/classes"
	case "$aar" in */test/*) out="$t/test-classes";; esac
	[ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out"
	[ "$out" = "$t/classes" ] || continue
	pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
	[ -d "$dir/res" ] || continue
	# Folders for API 30 and later name framework resources that API 29's aapt lacks.
	find "$dir/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
	find "$dir/res" -name '*.xml' -path '*/values*' -exec perl -0pi -e '
		s{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;
		s{(<attr\b[^>]*name="android:[^"]*"[^>]*>)}{ (my $a = $1) =~ s/\s+format="[^"]*"//; $a }ge;
		s{<dimen name="([^"]*)">([^<]*%)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
		s{<attr name="android:lStar"/>}{<attr name="android_lStar" format="float"/>}g;
	' {} +
	find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i 's/"@id\//"@+id\//g' {} +
	res+=(-S "$dir/res")
done
# aapt has no <macro>: each @macro/ reference gets the macro's value.
macros=$(cat "$t"/aar/x/*/res/values/values.xml | perl -ne 'print "$1\t$2\n" while /<macro name="([^"]*)">([^<]*)<\/macro>/g')
if [ -n "$macros" ]; then
	export MACROS="$macros"
	find "$t/aar/x" -name '*.xml' -path '*/res/*' -exec perl -pi -e '
		BEGIN { %m = map { split /\t/ } split /\n/, $ENV{MACROS} }
		s/<macro name="[^"]*">[^<]*<\/macro>//g;
		1 while s{\@macro/([\w.]+)}{$m{$1}}g;
	' {} +
fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
	-A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
	-J "$t/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/app.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$t/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.talmetra.abir.pro
PROPS
