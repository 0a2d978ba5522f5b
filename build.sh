#!/bin/sh
# Construye la app y corre su prueba con Robolectric.
set -e
dpkg -s aapt ivy >/dev/null || { apt-get update; apt-get install -y aapt ivy; }
npm ci
T=target
C=node_modules/@capacitor/android/capacitor/src/main
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -types jar aar bundle -retrieve "$T/lib/[artifact]-[revision].[ext]"
for a in $T/lib/*.aar; do unzip -qo $a -d ${a%.aar}; done
for r in src/main/res $C/res $T/lib/*/res; do n=$((n+1)); aapt2 compile --dir $r -o $T/$n.zip; done
aapt2 link --auto-add-overlay -I $T/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml \
  $(printf ' -R %s' $T/*.zip) -A src/main/assets -A $C/assets --java $T/gen -o $T/app.apk \
  --extra-packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/lib/*/AndroidManifest.xml | tr '\n' :)com.getcapacitor.android
rm -r $T/gen/pr
CP=$(ls $T/lib/*.jar $T/lib/*/classes.jar | tr '\n' :)
javac -d $T/classes -cp $CP $(find src $C/java $T/gen -name '*.java')
java -cp $T/classes:src/test/resources:$CP org.junit.runner.JUnitCore pr.wolfpack.cronovision.MainActivityTest
