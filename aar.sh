# Puts the AARs' classes and the stubs/ stand-ins in target/classes.
set -e
mvn -q dependency:copy-dependencies
cd target/dependency
for a in *.aar; do unzip -qo "$a" classes.jar -d /tmp/aar && unzip -qo /tmp/aar/classes.jar -d ../classes; done
javac -cp "*" -d ../classes ../../stubs/*/*/*.java
