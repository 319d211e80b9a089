#!/usr/bin/env bash
# Starts PostgreSQL, the stand-in for the Oracle analysis database "etri": installs it if missing
# (Debian package), starts it on loopback, creates the user scott/tiger and the database etri, and
# loads the schema that ships with the code (001_visualizer/src/main/resources/etri.sql).
# Run as root from anywhere; running it again keeps the rows already stored.
set -euo pipefail
cd "$(dirname "$0")/.."

if ! ls /usr/lib/postgresql/*/bin/postgres >/dev/null 2>&1; then
  export DEBIAN_FRONTEND=noninteractive
  apt-get update -qq
  apt-get install -y -qq postgresql >/dev/null
fi
ver=$(ls /usr/lib/postgresql | sort -n | tail -1)
if ! pg_lsclusters -h | awk '{print $1" "$2}' | grep -qx "$ver main"; then
  pg_createcluster "$ver" main >/dev/null
fi
pg_conftool "$ver" main set listen_addresses localhost
pg_ctlcluster "$ver" main status >/dev/null 2>&1 || pg_ctlcluster "$ver" main start
port=$(pg_conftool -s "$ver" main show port)
for i in $(seq 30); do pg_isready -q -h localhost -p "$port" && break; sleep 1; done

psql_admin() { runuser -u postgres -- psql -q -p "$port" -v ON_ERROR_STOP=1 "$@"; }
psql_admin -tc "SELECT 1 FROM pg_roles WHERE rolname='scott'" | grep -q 1 ||
  psql_admin -c "CREATE USER scott PASSWORD 'tiger'"
# --fresh (as .ci/run calls it) starts from an empty database instead of keeping the stored rows.
[ "${1:-}" = --fresh ] && psql_admin -c "DROP DATABASE IF EXISTS etri WITH (FORCE)"
psql_admin -tc "SELECT 1 FROM pg_database WHERE datname='etri'" | grep -q 1 ||
  psql_admin -c "CREATE DATABASE etri OWNER scott"
PGPASSWORD=tiger PGOPTIONS=--client-min-messages=warning psql -q -h localhost -p "$port" -U scott -d etri -v ON_ERROR_STOP=1 \
  -f 001_visualizer/src/main/resources/etri.sql
echo "PostgreSQL $ver on localhost:$port, database etri (scott/tiger) ready"
