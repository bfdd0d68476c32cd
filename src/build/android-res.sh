#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources). Inputs come as environment variables:
#   APP_PACKAGE R_JAVA MANIFEST APP_RES [APP_ASSETS] [STUB_ASSETS] AAR_DIR FRAMEWORK_DIR CLASSES_DIR TEST_CLASSES_DIR OUT_DIR
# 1. AarTool unpacks each AAR that maven-dependency-plugin copied to $AAR_DIR/{main,test}/ and
#    extracts its classes.jar (and libs/*.jar) into the main / test output folder, so they are
#    on Maven's compile and test class paths;
# 2. makes a small framework apk (resources.arsc + AndroidManifest.xml of android-all 13, API 33)
#    for aapt2 -I: aapt cannot open the zip64 android-all jar, and API 29's framework-res.apk
#    lacks android:lStar and the API 31 system colours that androidx.core / material use;
# 3. aapt2 (Debian's, Android 10) compiles every AAR's res once and links them with the app's res
#    (app last, so it wins) into $OUT_DIR/resources.ap_; the ids of the app's own resources are
#    pinned to the committed R.java through an aapt2 --stable-ids file made from it, and checked
#    afterwards (the build fails if one differs); aapt2's R.txt gives the final ids of everything,
#    from which AarTool writes one small R class per AAR package into $OUT_DIR/gen.
#    No R class is written for the app package: the committed R.java is the app's R.
set -euo pipefail
: "${APP_PACKAGE:?}" "${R_JAVA:?}" "${MANIFEST:?}" "${APP_RES:?}" "${AAR_DIR:?}" "${FRAMEWORK_DIR:?}"
: "${CLASSES_DIR:?}" "${TEST_CLASSES_DIR:?}" "${OUT_DIR:?}"
command -v aapt2 >/dev/null || { echo "aapt2 not found: apt-get install aapt" >&2; exit 1; }
here=$(cd "$(dirname "$0")" && pwd)
tool="$OUT_DIR/tool"
if [ ! -f "$tool/AarTool.class" ] || [ "$here/AarTool.java" -nt "$tool/AarTool.class" ]; then
  mkdir -p "$tool" && javac -d "$tool" "$here/AarTool.java"
fi
aartool() { java -cp "$tool" AarTool "$@"; }

aartool unpack "$AAR_DIR/main" "$CLASSES_DIR"
aartool unpack "$AAR_DIR/test" "$TEST_CLASSES_DIR" "$AAR_DIR/main"  # test-only AARs

framework="$FRAMEWORK_DIR/framework-res.apk"
if [ ! -f "$framework" ] || [ "$FRAMEWORK_DIR/resources.arsc" -nt "$framework" ]; then
  (cd "$FRAMEWORK_DIR" && rm -f framework-res.apk &&
   jar --create --no-manifest -0 --file framework-res.apk resources.arsc AndroidManifest.xml)
fi

rm -f "$OUT_DIR/resources.ap_" "$OUT_DIR/R.txt"
mkdir -p "$OUT_DIR/gen" "$OUT_DIR/flat"
overlays=()
for d in "$AAR_DIR"/main/*/; do
  d=${d%/}
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  flat="$d/res.flat.zip"
  [ -f "$flat" ] || aapt2 compile --dir "$d/res" -o "$flat"
  overlays+=(-R "$flat")
done
aapt2 compile --dir "$APP_RES" -o "$OUT_DIR/flat/app.flat.zip"
aartool stableids "$R_JAVA" "$APP_RES" "$APP_PACKAGE" "$OUT_DIR/stable-ids.txt"

aapt2 link -o "$OUT_DIR/resources.ap_" --manifest "$MANIFEST" -I "$framework" \
  --auto-add-overlay --no-version-vectors \
  --stable-ids "$OUT_DIR/stable-ids.txt" \
  --output-text-symbols "$OUT_DIR/R.txt" \
  ${APP_ASSETS:+-A "$APP_ASSETS"} ${STUB_ASSETS:+-A "$STUB_ASSETS"} "${overlays[@]}" -R "$OUT_DIR/flat/app.flat.zip"

aartool verify "$R_JAVA" "$OUT_DIR/R.txt"
aartool rclasses "$OUT_DIR/R.txt" "$AAR_DIR/main" "$OUT_DIR/gen" "$APP_PACKAGE"
