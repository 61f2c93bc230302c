/*
 * Forwards each LatLng passed to f1 to the map-click listener held in k, which must be set before
 * f1 runs.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

final class zzy extends com.google.android.gms.maps.internal.zzak {
    GoogleMap.OnMapClickListener k;

    zzy() {
    }

    @Override // com.google.android.gms.maps.internal.zzak
    public final void f1(LatLng latLng) {
        k.onMapClick(latLng);
    }
}
