// Stand-in for Google Maps (play-services-maps): com.google.android.gms.maps.internal.zzak, the map-click
// callback base that the app's own com.google.android.gms.maps.zzy extends.
package com.google.android.gms.maps.internal;

import com.google.android.gms.maps.model.LatLng;

public abstract class zzak {

    public abstract void f1(LatLng latLng);
}
