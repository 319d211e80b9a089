#!/usr/bin/env bash
# Starts MariaDB on loopback as the groupware database GWDB (the stand-in for the SQL Server the
# groupware servlets were written for): installs it if missing, makes table names
# case-insensitive, creates the database and its user gw (see
# 001_visualizer/src/main/resources/GroupwareDB.properties) and loads the schema and seed that
# ship with the code. Run from the project root; GWDB is made anew on each run.
set -euo pipefail
cd "$(dirname "$0")/.."

if ! command -v mariadbd >/dev/null && ! command -v mysqld >/dev/null; then
  export DEBIAN_FRONTEND=noninteractive
  apt-get update -qq
  apt-get install -y -qq mariadb-server >/dev/null
fi

conf=/etc/mysql/mariadb.conf.d/99-groupware.cnf
if [ ! -f $conf ]; then
  cat > $conf <<'CNF'
[mysqld]
bind-address = 127.0.0.1
port = 3306
lower_case_table_names = 1
character-set-server = utf8mb4
collation-server = utf8mb4_general_ci
CNF
fi

# A server started by the package before the settings above were written is restarted.
if mysqladmin ping >/dev/null 2>&1 && [ "$(mysql -N -u root -e 'select @@lower_case_table_names')" != 1 ]; then
  mysqladmin -u root shutdown
  sleep 2
fi

if ! mysqladmin ping >/dev/null 2>&1; then
  mkdir -p /run/mysqld
  chown mysql:mysql /run/mysqld
  (mysqld_safe --user=mysql >/dev/null 2>&1 &)
  for i in $(seq 1 60); do
    mysqladmin ping >/dev/null 2>&1 && break
    sleep 1
  done
fi
mysqladmin ping >/dev/null

mysql -u root <<'SQL'
DROP DATABASE IF EXISTS GWDB;
CREATE DATABASE GWDB CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'gw'@'localhost' IDENTIFIED BY 'gw';
CREATE USER IF NOT EXISTS 'gw'@'127.0.0.1' IDENTIFIED BY 'gw';
GRANT ALL ON GWDB.* TO 'gw'@'localhost';
GRANT ALL ON GWDB.* TO 'gw'@'127.0.0.1';
SQL
mysql -u root --default-character-set=utf8mb4 GWDB < 001_visualizer/src/main/sql/groupware-schema.sql
mysql -u root --default-character-set=utf8mb4 GWDB < 001_visualizer/src/main/sql/groupware-seed.sql
echo "MariaDB GWDB ready on 127.0.0.1:3306"
