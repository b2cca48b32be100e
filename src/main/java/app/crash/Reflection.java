package app.crash;

import app.marker.CrashMarker;

import nativecrash.NativeSessionBridge;

/**
 * The crash controller's parts that the previous-crash check reads: the crash marker, the report
 * holder, and the native component that tells which sessions hold crash data.
 */
public final class Reflection {
    public final CrashMarker marker;
    public final ReportHolder reportHolder;
    public final NativeSessionBridge checker;

    public Reflection(CrashMarker marker, ReportHolder reportHolder, NativeSessionBridge checker) {
        this.marker = marker;
        this.reportHolder = reportHolder;
        this.checker = checker;
    }
}
