#!/usr/bin/env bash
# Creates the app's server databases on this machine, empty: NewAlfa on the local PostgreSQL
# (127.0.0.1:5432) with db/schema.sql, and on the local MariaDB (127.0.0.1:3306) the database and
# user that ConexaoDAO.MySQLConectar names.
set -euo pipefail
cd "$(dirname "$0")"
# The restaurant's server reads dates day first (dd/mm/yyyy), as ConexaoDAO's date queries write them.
psql -h 127.0.0.1 -U postgres -d postgres -q -c "ALTER SYSTEM SET datestyle = 'ISO, DMY'" -c 'SELECT pg_reload_conf()' > /dev/null
psql -h 127.0.0.1 -U postgres -d postgres -q -c 'DROP DATABASE IF EXISTS "NewAlfa"' -c 'CREATE DATABASE "NewAlfa"'
psql -h 127.0.0.1 -U postgres -d NewAlfa -q -v ON_ERROR_STOP=1 -f schema.sql
mariadb -h 127.0.0.1 -u root <<'SQL'
CREATE DATABASE IF NOT EXISTS appdb;
CREATE USER IF NOT EXISTS 'app_user'@'%' IDENTIFIED BY 'CHANGE_ME';
GRANT ALL ON appdb.* TO 'app_user'@'%';
SQL
