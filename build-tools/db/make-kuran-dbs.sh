#!/bin/sh
# npm quran-json 3.1.2 + quran-meta 6.0.17 -> src/main/assets/kuran_{arapca,meal}_{tr,en}.db (kuran-sql.mjs)
set -e
cd "$(dirname "$0")"
out=../../src/main/assets
tmp=$(mktemp -d)
trap 'rm -rf "$tmp"' EXIT
npm install --prefix "$tmp" --no-save --no-audit --no-fund --silent quran-json@3.1.2 quran-meta@6.0.17
node kuran-sql.mjs "$tmp/node_modules" "$tmp"
for f in "$tmp"/*.sql; do
  db=$out/$(basename "${f%.sql}").db
  rm -f "$db"
  sqlite3 -bail -cmd "PRAGMA page_size = 1024" "$db" < "$f"
done
