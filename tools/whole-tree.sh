#!/bin/sh
# Compiles the whole of src/main/java, not-compiling.txt ignored, and keeps the compiler's log in
# target/whole-tree.log, one "file:line:col: error: ..." line an error, as ../shared/gaps.py reads it.
cd "$(dirname "$0")/.." || exit 1
mkdir -p target
mvn -B -Pwhole compile "$@" 2>&1 \
  | sed -E 's#^\[ERROR\] (/[^:]+\.(kt|java)): \(([0-9]+), ([0-9]+)\) #\1:\3:\4: error: #; s#^\[ERROR\] (/[^:]+\.java):\[([0-9]+),([0-9]+)\] #\1:\2:\3: error: #' \
  > target/whole-tree.log
grep -c ": error: " target/whole-tree.log
