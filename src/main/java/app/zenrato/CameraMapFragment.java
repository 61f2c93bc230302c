/*
 * Shows live camera feeds as markers on a satellite map, and opens a camera's video after an
 * interstitial ad when its info window is tapped. onCreateView reads the cached camera list from
 * CamStorage; if that list is empty, loadCameras parses eight bundled JSON assets into it,
 * shuffles it, caches it and then requests the map. onMapReady then centres the map, adds one
 * marker per camera and starts Picasso loads that turn each camera's thumbnail into its marker
 * icon. The camera list, the map and the marker targets are fields shared by these steps, so the
 * list must be filled before the map is requested.
 */
package app.zenrato;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.ShowYoutubeVidioActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.InterstitialAdHelper;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.NativeAdHelper;
import com.live.earth.map.satellite.streetview.liveearthmap.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.squareup.picasso.Transformation;
import com.squareup.picasso.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import storage.CamStorage;
import storage.CameraType;
import data.MarkerItem;

import model.CameraItem;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;

public class CameraMapFragment extends Fragment implements OnMapReadyCallback, GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener {
    SupportMapFragment mapFragment;
    LayoutInflater inflater;
    GoogleMap googleMap;
    CamStorage store;
    View rootView;
    /**
     * Camera list shared by onCreateView, loadCameras and onMapReady. It comes either from the
     * CamStorage cache or from the asset files, and onMapReady walks it by index.
     */
    private ArrayList<CameraItem> cameras;
    /**
     * Holds strong references to the marker icon targets. Picasso keeps only weak references to a
     * Target, so without this list a target could be garbage-collected before its image arrives
     * and its marker would keep the default icon.
     */
    private final ArrayList<Target> markerItems = new ArrayList<>();

    /**
     * Builds the camera list from eight bundled JSON files, each holding an array named "Sheet1".
     * It appends every entry to cameras, shuffles the list, saves it to CamStorage and only then
     * requests the map, so onMapReady sees the full list.
     */
    private void loadCameras() {
        try {
            JSONArray GameplayCameras = new JSONObject(readGameplayJson()).getJSONArray("Sheet1");

            JSONArray BeachCameras = new JSONObject(readBeachJson()).getJSONArray("Sheet1");

            JSONArray CitiesCameras = new JSONObject(readCitiesJson()).getJSONArray("Sheet1");

            JSONArray EarthCameras = new JSONObject(readEarthCamJson()).getJSONArray("Sheet1");

            JSONArray NaturalCameras = new JSONObject(readNaturalJson()).getJSONArray("Sheet1");

            JSONArray RestaurantsCameras = new JSONObject(readRestaurantsJson()).getJSONArray("Sheet1");

            JSONArray TrafficCameras = new JSONObject(readTrafficJson()).getJSONArray("Sheet1");

            JSONArray WildAnimalsCameras = new JSONObject(readWildAnimalsJson()).getJSONArray("Sheet1");
            // Each entry must hold "Categories", "Lat", "Longi", "img_url", "youtube link" and
            // "title". A missing key throws JSONException, which ends the whole load. The last
            // argument to CameraItem is always false for parsed entries.
            for (int i = 0; i < GameplayCameras.length(); i++) {
                JSONObject listItem = GameplayCameras.getJSONObject(i);
                String cameratype = listItem.getString("Categories");
                double LatDouble = listItem.getDouble("Lat");
                double LongiDouble = listItem.getDouble("Longi");
                String image_url = listItem.getString("img_url");
                String url = listItem.getString("youtube link");
                String title = listItem.getString("title");
                cameras.add(new CameraItem(cameratype, title, LatDouble, LongiDouble, image_url, url, false));

            }
            for (int i = 0; i < BeachCameras.length(); i++) {
                JSONObject listItem = BeachCameras.getJSONObject(i);
                String cameratype = listItem.getString("Categories");
                double LatDouble = listItem.getDouble("Lat");
                double LongiDouble = listItem.getDouble("Longi");
                String image_url = listItem.getString("img_url");
                String url = listItem.getString("youtube link");
                String title = listItem.getString("title");
                cameras.add(new CameraItem(cameratype, title, LatDouble, LongiDouble, image_url, url, false));

            }
            for (int i = 0; i < CitiesCameras.length(); i++) {
                JSONObject listItem = CitiesCameras.getJSONObject(i);
                String cameratype = listItem.getString("Categories");
                double LatDouble = listItem.getDouble("Lat");
                double LongiDouble = listItem.getDouble("Longi");
                String image_url = listItem.getString("img_url");
                String url = listItem.getString("youtube link");
                String title = listItem.getString("title");
                cameras.add(new CameraItem(cameratype, title, LatDouble, LongiDouble, image_url, url, false));

            }
            for (int i = 0; i < EarthCameras.length(); i++) {
                JSONObject listItem = EarthCameras.getJSONObject(i);
                String cameratype = listItem.getString("Categories");
                double LatDouble = listItem.getDouble("Lat");
                double LongiDouble = listItem.getDouble("Longi");
                String image_url = listItem.getString("img_url");
                String url = listItem.getString("youtube link");
                String title = listItem.getString("title");
                cameras.add(new CameraItem(cameratype, title, LatDouble, LongiDouble, image_url, url, false));
            }
            for (int i = 0; i < NaturalCameras.length(); i++) {
                JSONObject listItem = NaturalCameras.getJSONObject(i);
                String cameratype = listItem.getString("Categories");
                double LatDouble = listItem.getDouble("Lat");
                double LongiDouble = listItem.getDouble("Longi");
                String image_url = listItem.getString("img_url");
                String url = listItem.getString("youtube link");
                String title = listItem.getString("title");
                cameras.add(new CameraItem(cameratype, title, LatDouble, LongiDouble, image_url, url, false));

            }
            for (int i = 0; i < RestaurantsCameras.length(); i++) {
                JSONObject listItem = RestaurantsCameras.getJSONObject(i);
                String cameratype = listItem.getString("Categories");
                double LatDouble = listItem.getDouble("Lat");
                double LongiDouble = listItem.getDouble("Longi");
                String image_url = listItem.getString("img_url");
                String url = listItem.getString("youtube link");
                String title = listItem.getString("title");
                cameras.add(new CameraItem(cameratype, title, LatDouble, LongiDouble, image_url, url, false));

            }
            for (int i = 0; i < TrafficCameras.length(); i++) {
                JSONObject listItem = TrafficCameras.getJSONObject(i);
                String cameratype = listItem.getString("Categories");
                double LatDouble = listItem.getDouble("Lat");
                double LongiDouble = listItem.getDouble("Longi");
                String image_url = listItem.getString("img_url");
                String url = listItem.getString("youtube link");
                String title = listItem.getString("title");
                cameras.add(new CameraItem(cameratype, title, LatDouble, LongiDouble, image_url, url, false));

            }
            for (int i = 0; i < WildAnimalsCameras.length(); i++) {
                JSONObject listItem = WildAnimalsCameras.getJSONObject(i);
                String cameratype = listItem.getString("Categories");
                double LatDouble = listItem.getDouble("Lat");
                double LongiDouble = listItem.getDouble("Longi");
                String image_url = listItem.getString("img_url");
                String url = listItem.getString("youtube link");
                String title = listItem.getString("title");
                cameras.add(new CameraItem(cameratype, title, LatDouble, LongiDouble, image_url, url, false));

            }

            // Shuffling randomises the order in which markers are added and icons are requested.
            // The shuffled order is the one cached, so later launches reuse it.
            Collections.shuffle(cameras);

            // The list is cached before the map is requested, so the next onCreateView finds it
            // non-empty and skips parsing.
            store.saveList(CameraType.CAMERA_LIST, cameras);
            mapFragment.getMapAsync(this);

        } catch (JSONException e) {
            // On a parse error the stack trace is printed and getMapAsync is never reached, so no
            // map callback arrives on this path.
            e.printStackTrace();
        }

    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // Clears targets left from an earlier onMapReady call, so that markerItems again lines up
        // index-for-index with cameras in the loops below.
        markerItems.clear();
        this.googleMap = googleMap;
        googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Without any location permission the map is left unconfigured.
            return;
        }

        this.googleMap.setMyLocationEnabled(true);
        this.googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        this.googleMap.getUiSettings().setZoomControlsEnabled(true);
        this.googleMap.getUiSettings().setMapToolbarEnabled(false);
        // Geocodes the name "United States" and moves the camera there at zoom 3. An empty result
        // or an IOException falls back to zooming to 3 in place over 2000 ms.
        Geocoder geocoder = new Geocoder(getActivity());
        // The lookup can wait on the network, so it runs on its own thread; the camera is moved on
        // the main thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                List<Address> addressList = geocoder.getFromLocationName("United States", 1);

                mainHandler.post(() -> {
                    if (addressList == null || addressList.isEmpty()) {
                        this.googleMap.animateCamera(CameraUpdateFactory.zoomTo(3), 2000, null);
                    } else {
                        Address address = addressList.get(0);
                        LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
                        this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 3));

                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
                mainHandler.post(() -> this.googleMap.animateCamera(CameraUpdateFactory.zoomTo(3), 2000, null));
            }
        }).start();

        // Adds one marker per camera. Its snippet stores the image URL, which the info window
        // adapter reads back to load the preview picture.
        for (int i = 0; i < cameras.size(); i++) {

            // The marker text packs the title and the video URL, separated by "==".
            MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(cameras.get(i).getLat(), cameras.get(i).getLng())).snippet(cameras.get(i).getImageUrl()).title(cameras.get(i).getTitle() + "==" + cameras.get(i).getVideoUrl());
            Marker marker = this.googleMap.addMarker(markerOptions);
            // Color.WHITE is the ARGB int 0xFFFFFFFF, opaque white.
            Transformation iconStyle = new RoundedTransformationBuilder()
                    .borderColor(Color.WHITE)
                    .borderWidth(2.0f)
                    .cornerRadius(5F)
                    .oval(false)
                    .build();

            // Wraps the marker as a Picasso target. When its 100x100 image arrives, rounded with a
            // 5-pixel corner radius and a 2-pixel white border, it can become the marker's icon.
            MarkerItem markerItem = new MarkerItem(marker);
            markerItems.add(markerItem);
            Picasso.get().load(cameras.get(i).getImageUrl()).resize(100, 100).transform(iconStyle).into(markerItem);
        }

        // The first loop adds exactly one target per camera, so index id points to the same camera
        // in both lists. Each target is asked again to load that camera's image.
        for (int id = 0; id < markerItems.size(); id++) {
            Transformation iconStyle = new RoundedTransformationBuilder()
                    .borderColor(Color.WHITE)
                    .borderWidth(2.0f)
                    .cornerRadius(5F)
                    .oval(false)
                    .build();

            Picasso.get().load(cameras.get(id).getImageUrl()).resize(100,100).transform(iconStyle).into(markerItems.get(id));
        }

        // Each marker's info window is drawn by CameraInfoWindowAdapter, using the image URL in
        // the snippet and the title before "==".
        this.googleMap.setInfoWindowAdapter(new CameraInfoWindowAdapter(getContext()));

        this.googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(@NonNull Marker marker) {
                // The video opens only from onAdComplete, so it starts after the interstitial
                // helper reports that it is done. The log call below runs right after show is
                // called, before that callback.
                new InterstitialAdHelper().show(getActivity(), new InterstitialAdHelper.AdCallback() {
                    @Override
                    public void onAdComplete() {
                        String markerTitle = marker.getTitle();
                        // split with a limit of 2 cuts only at the first "==", so parts[1] is
                        // everything after it. A title that itself contains "==" would move part
                        // of the title into the video URL. A marker text without "==" leaves only
                        // parts[0].
                        String[] parts = markerTitle.split("==", 2);
                        // The text after "==" is passed to the video activity under the key
                        // "myvideodurl".
                        Intent intent = new Intent(getActivity(), ShowYoutubeVidioActivity.class);
                        intent.putExtra("myvideodurl", parts[1]);
                        getActivity().startActivity(intent);
                    }
                });
                Log.e("checkclick", "onInfoWindowClick: ");
            }
        });
    }



    /**
     * Picasso callback for the image inside an info window. The map draws an info window once, as
     * a fixed picture, so an image that arrives later only appears if the window is drawn again.
     */
    public class MarkerImageCallback implements Callback {

        Marker marker;

        MarkerImageCallback(Marker marker) {
            this.marker = marker;
        }

        @Override
        public void onSuccess() {

            // Nothing is redrawn when there is no marker or when its window is already closed. A
            // window the user has dismissed is not reopened.
            if (this.marker == null)
                return;

            if (!this.marker.isInfoWindowShown())
                return;

            // Hiding and then showing the window makes the map call getInfoWindow again and draw
            // the now-loaded image.
            this.marker.hideInfoWindow();
            this.marker.showInfoWindow();
        }

        @Override
        public void onError(Exception e) {

        }

    }

    /**
     * Reads one whole asset into a String. The buffer is sized by available() and filled by one
     * read call, then decoded as UTF-8; on IOException the trace is printed and null is returned.
     * The seven readers below work the same way and differ only in the asset path.
     */
    public String readGameplayJson() {
        String json;
        try {
            InputStream is = getContext().getAssets().open("Live Earth Cam/Gameplay Live Stream.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Same reading steps as readGameplayJson, for the beach camera asset.
     */
    public String readBeachJson() {
        String json;
        try {
            InputStream is = getContext().getAssets().open("Live Earth Cam/Live Beach Cam.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Same reading steps, for the cities view asset.
     */
    public String readCitiesJson() {
        String json;
        try {
            InputStream is = getContext().getAssets().open("Live Earth Cam/Live Cities View.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Same reading steps, for the earth cam asset.
     */
    public String readEarthCamJson() {
        String json;
        try {
            InputStream is = getContext().getAssets().open("Live Earth Cam/Live Earth Cam.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Same reading steps, for the natural live stream asset.
     */
    public String readNaturalJson() {
        String json;
        try {
            InputStream is = getContext().getAssets().open("Live Earth Cam/Natural Live Stream.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Same reading steps, for the restaurants camera asset.
     */
    public String readRestaurantsJson() {
        String json;
        try {
            InputStream is = getContext().getAssets().open("Live Earth Cam/Restaurants Cameras Live.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Same reading steps, for the traffic camera asset.
     */
    public String readTrafficJson() {
        String json;
        try {
            InputStream is = getContext().getAssets().open("Live Earth Cam/Traffic Live Cam.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Same reading steps, for the wild animals asset.
     */
    public String readWildAnimalsJson() {
        String json;
        try {
            InputStream is = getContext().getAssets().open("Live Earth Cam/Wild Animals Live.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Inflates the layout, finds the child map fragment and chooses the data path. With a cached
     * list the map is requested at once; with an empty one, loadCameras parses the assets and
     * requests the map itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_cameramap, container, false);
        // The map fragment must be found before loadCameras or getMapAsync runs, since both paths
        // use it.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        this.inflater = inflater;
        // Created before getList so the cached list can be read.
        store = new CamStorage(getContext());

        // An empty list here, whether never saved or saved empty, sends the fragment down the
        // asset-parsing path.
        cameras = store.getList(CameraType.CAMERA_LIST);

        if (cameras.isEmpty()) {
            loadCameras();
        } else {
            mapFragment.getMapAsync(this);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        NativeAdHelper nativeAdHelper = new NativeAdHelper();
        nativeAdHelper.showMiniAdFallback(getActivity(), rootView);

    }

    /**
     * Draws the custom info window for camera markers. A single view is inflated per adapter and
     * refilled for whichever marker is opened, so only the latest marker's data is shown.
     */
    public class CameraInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
        /**
         * Inflated with the fragment's context when the adapter is created, which happens in
         * onMapReady while the fragment is attached.
         */
        final View infoView = View.inflate(getContext(), R.layout.map_item_info, null);
        private final Context context;

        public CameraInfoWindowAdapter(Context context) {
            this.context = context;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return infoView;
        }

        @Override
        public View getInfoWindow(Marker marker) {
            final RoundedImageView imageView = infoView.findViewById(R.id.map_cameraItem_roundedImageView);
            final TextView titleTextView = infoView.findViewById(androidx.media.R.id.title);
            final RelativeLayout rootLayout = infoView.findViewById(R.id.rl_root);
            String markerTitle = marker.getTitle();
            String[] parts = markerTitle.split("==", 2);
            // Loading into the reused view replaces any earlier marker's image once this load
            // finishes.
            Picasso.get().load(marker.getSnippet()).into(imageView, new MarkerImageCallback(marker));
            titleTextView.setText(parts[0]);

            return infoView;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCameraMove() {

    }

    @Override
    public void onCameraIdle() {

    }

    @Override
    public void onCameraMoveStarted(int reason) {

    }

}
