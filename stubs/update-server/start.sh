#!/usr/bin/env bash
# Stand-in for the app's update server (downloads.example): serves www/ over HTTPS on
# 127.0.0.1:443 with the npm package http-server, under a self-signed certificate for
# downloads.example. tls/truststore.p12 holds that certificate for the test JVM (see pom.xml).
set -euo pipefail
cd "$(dirname "$0")"
[ -d node_modules/http-server ] || npm ci --silent --no-audit --no-fund
mkdir -p tls
if [ ! -f tls/truststore.p12 ]; then
  openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj /CN=downloads.example \
    -addext subjectAltName=DNS:downloads.example -keyout tls/key.pem -out tls/cert.pem 2> /dev/null
  keytool -importcert -noprompt -alias downloads.example -file tls/cert.pem \
    -keystore tls/truststore.p12 -storetype PKCS12 -storepass changeit > /dev/null 2>&1
fi
# The pid of the server that an earlier run started, from any clone; that one would hold the port.
pidfile="${TMPDIR:-/tmp}/update-server-stand-in.pid"
if [ -f "$pidfile" ] && kill "$(cat "$pidfile")" 2> /dev/null; then sleep 1; fi
nohup node_modules/.bin/http-server www -S -C tls/cert.pem -K tls/key.pem -a 127.0.0.1 -p 443 -s \
  > tls/server.log 2>&1 &
echo $! > "$pidfile"
for i in $(seq 30); do
  curl -s --cacert tls/cert.pem --resolve downloads.example:443:127.0.0.1 -o /dev/null https://downloads.example/ && exit 0
  sleep 1
done
echo "update server stand-in did not start" >&2
exit 1
