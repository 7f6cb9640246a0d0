#!/usr/bin/env bash
# Starts the program's database: Debian's MariaDB on 127.0.0.1:3306 with database elberex,
# root/root over TCP (the pair MyLogin.conexiune uses) and the test questions of db/intrebari.sql.
# Installs mariadb-server when it is missing. Run it as root.
set -eu
cd "$(dirname "$0")"
if ! command -v mariadbd >/dev/null 2>&1; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi
if ! mysqladmin ping >/dev/null 2>&1; then
    /etc/init.d/mariadb start
fi
mysql -uroot <<'SQL'
CREATE DATABASE IF NOT EXISTS elberex;
ALTER USER root@localhost IDENTIFIED VIA mysql_native_password USING PASSWORD('root') OR unix_socket;
SQL
mysql -uroot elberex < intrebari.sql
echo "MariaDB: 127.0.0.1:3306, database elberex"
