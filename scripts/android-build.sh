#!/usr/bin/env bash
# The Android part of the Maven build, run by exec-maven-plugin in generate-sources:
#  1. mirrors src/main/java into target/src-build, leaving out the patterns given as $1 (pom.xml's
#     build.keptOut), so that both kotlinc and javac compile the same files;
#  2. unpacks the AARs that maven-dependency-plugin copied to target/aars/{main,test} and puts their
#     classes in target/classes or target/test-classes;
#  3. makes R with Debian's aapt from src/main/res and the AARs' res, compiles it into target/classes,
#     and packs the resources Robolectric reads into target/resources.ap_;
#  4. writes Robolectric's test_config.properties;
#  5. builds the stand-in of the app's native-lib (stubs/native-lib) for this machine into
#     target/native, handing back the values stubs/server/seed.json gives the stand-in server.
# Needs bash, unzip, sed, find, aapt, gcc and /usr/share/android-framework-res/framework-res.apk.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
T=$root/target
read -r -d '' -a keptOut <<< "${1:-}" || true

# 1. the source mirror
rm -rf "$T/src-build"
mkdir -p "$T/src-build"
(cd src/main/java && find . -type f | sed 's|^\./||') | while IFS= read -r f; do
    for p in "${keptOut[@]}"; do
        # shellcheck disable=SC2053
        [[ $f == $p ]] && continue 2
    done
    mkdir -p "$T/src-build/$(dirname "$f")"
    ln -s "$root/src/main/java/$f" "$T/src-build/$f"
done

# 2. the AARs
unpack() { # $1 = folder of .aar files, $2 = classes folder
    local aar name dir
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        [[ -e $aar ]] || continue
        name=$(basename "$aar" .aar)
        dir=$T/aar/$name
        [[ -d $dir || ( $1 != "$T/aars/main" && -e $T/aars/main/$name.aar ) ]] && continue
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        [[ -f $dir/classes.jar ]] && unzip -q -o "$dir/classes.jar" -d "$2"
        for jar in "$dir"/libs/*.jar; do
            [[ -e $jar ]] && unzip -q -o "$jar" -d "$2"
        done
        rm -f "$2/META-INF/MANIFEST.MF"
        if [[ -d $dir/res ]]; then # aapt v1 reads neither of aapt2's shorthands
            find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
                -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' \
                -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
            find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's|="@id/|="@+id/|g' {} +
        fi
    done
}
unpack "$T/aars/main" "$T/classes"
unpack "$T/aars/test" "$T/test-classes"

# 3. R and the resource package, remade only when the resources or the libraries change
stamp=$( { find src/main/res src/main/assets src/main/AndroidManifest.xml -type f -exec md5sum {} + 2>/dev/null | sort; ls "$T/aars/main"; } | md5sum)
if [[ ! -f $T/r.stamp || $(cat "$T/r.stamp") != "$stamp" ]]; then
    res=(-S src/main/res)
    pkgs=()
    for aar in "$T"/aars/main/*.aar; do
        dir=$T/aar/$(basename "$aar" .aar)
        [[ -d $dir/res ]] && res+=(-S "$dir/res")
        if [[ -s $dir/R.txt ]]; then
            pkgs+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    done
    assets=()
    [[ -d src/main/assets ]] && assets=(-A src/main/assets)
    rm -rf "$T/generated-sources/r"
    mkdir -p "$T/generated-sources/r"
    aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
        -I /usr/share/android-framework-res/framework-res.apk \
        -J "$T/generated-sources/r" -F "$T/resources.ap_" \
        --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
    find "$T/generated-sources/r" -name R.java > "$T/r-sources.txt"
    javac -J-Xmx3g -nowarn -encoding UTF-8 -d "$T/classes" @"$T/r-sources.txt"
    echo "$stamp" > "$T/r.stamp"
fi

# 4. what Robolectric reads
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=in.gov.dravevik.garuda
EOF

# 5. the native-lib stand-in: gcc for the machine it runs on, JNI headers from the running JDK
seedValue() { sed -n -E "s/.*\"$1\": *\"([^\"]*)\".*/\1/p" stubs/server/seed.json | head -n 1; }
jdk=${JAVA_HOME:-}
[[ -f $jdk/include/jni.h ]] || jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p "$T/native"
gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" \
    -DNVSP_CREDENTIALS_B64="\"$(printf %s "$(seedValue nvspCredentials)" | base64 -w0)\"" \
    -DSEARCH_KEY_B64="\"$(printf %s "$(seedValue officialSearchKey)" | base64 -w0)\"" \
    -o "$T/native/libnative-lib.so" stubs/native-lib/native-lib.c

# 6. the programs of the test run's PATH: the host's, but for su, so that RootBeer's `which su`
#    finds none and the phone the run stands for is a plain unrooted one
rm -rf "$T/host-bin"
mkdir -p "$T/host-bin"
for dir in /usr/local/sbin /usr/local/bin /usr/sbin /usr/bin /sbin /bin; do
    for f in "$dir"/*; do
        name=$(basename "$f")
        [[ $name == su || -e $T/host-bin/$name ]] || ln -s "$f" "$T/host-bin/$name"
    done
done
