/*
 * Runs once when the process starts, before any activity: it records this Application with
 * AppContextHolder and assigns AppDatabase.db from the file xiandu.db.
 */
package com.drakeet.rebase;

import android.app.Application;

import unnamed.AppContextHolder;
import unnamed.AppDatabase;
import unnamed.xz;

public class App extends Application {
    @Override public void onCreate() {
        super.onCreate();
        AppContextHolder.setApplication(this);
        AppDatabase.db = new xz(this, "xiandu.db");
    }
}
