/*
 * Sends every uncaught exception to the application's restartApp, ignoring both the thread and the
 * throwable.
 */
package com.quatavio.hyehome;

/**
 * 发生未捕获的异常时重启应用
 */
class CrashRestartHandler implements Thread.UncaughtExceptionHandler {

    final HyehomeApplication app;

    CrashRestartHandler(HyehomeApplication app) {
        this.app = app;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        app.restartApp();
    }
}
