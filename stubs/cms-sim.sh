#!/usr/bin/env bash
# Stand-in for the CMS under test, another program: it only sends what the monitor listens for.
#   stubs/cms-sim.sh pdu TYPE...             one 12-byte DIS PDU header per TYPE to the group
#   stubs/cms-sim.sh stat TIME VALUE [KIND]  one stat line to the collect port on localhost
# Settings: CMS_MCAST (230.0.0.1), CMS_MPORT (4446), CMS_CPORT (3030), the monitor's defaults.
mcast=${CMS_MCAST:-230.0.0.1} mport=${CMS_MPORT:-4446} cport=${CMS_CPORT:-3030}
case "$1" in
  pdu)  shift
        for t in "$@"; do
          # version 6, exercise 1, type, family 1, timestamp 0, length 12, padding 0
          printf "\x06\x01\x$(printf %02x "$t")\x01\x00\x00\x00\x00\x00\x0c\x00\x00" > "/dev/udp/$mcast/$mport"
        done ;;
  stat) shift; echo "$*" > "/dev/udp/localhost/$cport" ;;
  *)    echo "usage: $0 pdu TYPE... | stat TIME VALUE [KIND]" >&2; exit 2 ;;
esac
