// Stand-in for LoggingInterceptor (com.github.ihsanbal:LoggingInterceptor, JitPack only, served by no
// registry here): how much of each call is logged.
package com.ihsanbal.logging;

public enum Level {
    NONE,
    BASIC,
    HEADERS,
    BODY
}
