/*
 * Forwards each LatLng passed to f1 to the long-click listener held in k, which must be set before
 * f1 runs.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

final class zzz extends com.google.android.gms.maps.internal.zzao {
    GoogleMap.OnMapLongClickListener k;

    zzz() {
    }

    @Override // com.google.android.gms.maps.internal.zzao
    public final void f1(LatLng latLng) {
        k.onMapLongClick(latLng);
    }
}
