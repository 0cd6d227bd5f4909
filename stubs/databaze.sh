#!/bin/bash
# Náhrada školní databáze (stand-in): spustí na tomto počítači PostgreSQL (a když chybí, nainstaluje jej),
# vytvoří roli a databázi podle src/main/resources/databaze.properties a nahraje do ní
# schéma src/main/resources/schema.sql a ukázková data stubs/data.sql. Spouští se jako root.
set -euo pipefail
cd "$(dirname "$0")/.."

if ! ls /usr/lib/postgresql/*/bin/postgres > /dev/null 2>&1; then
	apt-get update
	DEBIAN_FRONTEND=noninteractive apt-get install -y postgresql
fi

# první existující cluster, jinak nový cluster nejnovější verze
verze=""
read -r verze cluster _ < <(pg_lsclusters -h) || true
if [ -z "$verze" ]; then
	verze=$(ls /usr/lib/postgresql | sort -V | tail -n 1)
	cluster=main
	pg_createcluster "$verze" "$cluster"
fi
pg_ctlcluster "$verze" "$cluster" status > /dev/null || pg_ctlcluster "$verze" "$cluster" start

vlastnost() { sed -n "s/^$1=//p" src/main/resources/databaze.properties; }
uzivatel=$(vlastnost uzivatel)
heslo=$(vlastnost heslo)
databaze=$(vlastnost url | sed 's#.*/##')

runuser -u postgres -- psql --cluster "$verze/$cluster" -q -v ON_ERROR_STOP=1 <<SQL
DROP DATABASE IF EXISTS $databaze WITH (FORCE);
DROP ROLE IF EXISTS $uzivatel;
CREATE ROLE $uzivatel LOGIN PASSWORD '$heslo';
CREATE DATABASE $databaze OWNER $uzivatel;
SQL
PGPASSWORD=$heslo psql -q -v ON_ERROR_STOP=1 -h localhost -U "$uzivatel" -d "$databaze" \
	-f src/main/resources/schema.sql -f stubs/data.sql
echo "Náhrada školní databáze běží: $(vlastnost url)"
