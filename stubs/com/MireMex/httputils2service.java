// Stands in for B4A's HttpUtils2 library module "HttpUtils2Service" as compiled into the app's
// package. Written from the game's callers only: the game names this type (fields of type
// httputils2service in several classes) and the manifest declares it as a service. It holds the
// background executor that httpjob runs its requests on, and nothing more.
package com.MireMex;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class httputils2service extends Service {

    private static final AtomicInteger THREADS = new AtomicInteger();

    /** Runs the jobs' HTTP requests off the main thread. Daemon threads: they never keep a JVM alive. */
    static final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "httputils2-" + THREADS.incrementAndGet());
        t.setDaemon(true);
        return t;
    });

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
