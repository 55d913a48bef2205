package app.lan

typealias Discovery = nsd.NsdHelper
