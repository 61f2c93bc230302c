package com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The started service the splash screen makes sure is running.
 */
public class MyCheckService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
