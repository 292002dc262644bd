#!/bin/sh
# build-tools/db/*.sql -> src/main/assets/*.db
set -e
cd "$(dirname "$0")"
out=../../src/main/assets
mkdir -p $out
for f in *.sql; do
  rm -f $out/${f%.sql}.db
  sqlite3 -bail -cmd "PRAGMA page_size = 1024" $out/${f%.sql}.db < $f
done
