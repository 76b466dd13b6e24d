# Builds the app, links its resources under R.java's ids and runs its tests.
set -e
mvn -q test-compile
m=~/.m2/repository
awk '/class [a-z]+ /{t=$5} /int /{print "com.evlato.memoirs7947:" t "/" $4 " = " $6}' src/main/java/com/evlato/memoirs7947/R.java | tr -d ';' > target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I $m/org/robolectric/android-all/14-robolectric-10818077/*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids -o target/app.ap_ target/res.zip
unzip -qo $m/androidx/test/monitor/1.8.0/*.aar classes.jar -d target
unzip -qo target/classes.jar -d target/test-classes
mvn test
