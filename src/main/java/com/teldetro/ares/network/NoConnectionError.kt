package com.teldetro.ares.network

/** Published on AresBus when an ares server call could not reach the server. */
class NoConnectionError : Exception("No connection to the ares server")
