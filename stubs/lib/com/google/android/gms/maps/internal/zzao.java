// Stand-in for Google Maps (play-services-maps): com.google.android.gms.maps.internal.zzao, the map-long-click
// callback base that the app's own com.google.android.gms.maps.zzz extends.
package com.google.android.gms.maps.internal;

import com.google.android.gms.maps.model.LatLng;

public abstract class zzao {

    public abstract void f1(LatLng latLng);
}
