#!/usr/bin/env bash
# Stand-in for the two lottery results APIs, servers that can't be had here: python3's static file
# server hands out the result files beside this script on 127.0.0.1, and 404 for any other path.
#   api/<lottery>/latest         what LoteriasApi reads   (app: -Dquadevo.loterias.url=http://127.0.0.1:PORT/api/)
#   resultado2/<lottery>/latest  what LoteriaApi reads    (app: -Dquadevo.resultado.url=http://127.0.0.1:PORT/resultado2/)
# Usage: stubs/results-server/serve.sh [PORT]   (8089 unless given)
cd "$(dirname "$0")" && exec python3 -m http.server --bind 127.0.0.1 "${1:-8089}"
