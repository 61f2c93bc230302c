/*
 * Shows a one-column list of eight fixed camera categories, each a name paired with a drawable,
 * through CategoryAdapter. onCreate gives the fields empty lists. onCreateView inflates the
 * layout, reads the stored ALL camera list, refills both category lists, sets the empty message or
 * the list visible, and attaches the adapter and layout manager to the RecyclerView. An ad helper
 * is called with the root view when the view is built and again on each resume.
 */
package app.zenrato;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CategoryAdapter;

import com.live.earth.map.satellite.streetview.liveearthmap.R;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.NativeAdHelper;

import java.util.ArrayList;

import storage.CamStorage;

import storage.CameraType;

import model.CameraItem;

public class CategoryFragment extends Fragment {

    private ArrayList<CameraItem> items;
    ArrayList<String> categoryNames = new ArrayList<>();
    ArrayList<Integer> categoryIcons = new ArrayList<>();

    RecyclerView recyclerView;
    TextView emptyView;
    View rootView;


    CategoryAdapter adapter;
    GridLayoutManager layoutManager;

    CamStorage storage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = new ArrayList<>();
        categoryNames = new ArrayList<>();
        categoryIcons = new ArrayList<>();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. rootView is kept in a field so that onResume can pass the same view to the ad
        // helper.
        rootView = inflater.inflate(R.layout.fragment_list_inc2, container, false);
        storage = new CamStorage(getContext());


        recyclerView = rootView.findViewById(R.id.rv_list);
        emptyView = rootView.findViewById(R.id.txt_empty_view);



        // Used here only for the size logged below. The category list built next does not depend
        // on it.
        items = storage.getList(CameraType.ALL);



        // categoryNames and categoryIcons are parallel lists. Entry i of one goes with entry i of
        // the other, so any addition, removal or reordering must be made in both. They are filled
        // anew each time the view is built.
        categoryNames.clear();
        categoryIcons.clear();
        categoryNames.add("gameplay live stream");
        categoryNames.add("Live beach cam");
        categoryNames.add("live cities view");
        categoryNames.add("live earth cam");
        categoryNames.add("Natural live  stream");
        categoryNames.add("Resataurant cameras live");
        categoryNames.add("Traffic live cam");
        categoryNames.add("wild animals live");

        categoryIcons.add(R.drawable.gameplay_live_stream);
        categoryIcons.add(R.drawable.live_beach_cam);
        categoryIcons.add(R.drawable.live_cities_view);
        categoryIcons.add(R.drawable.live_earth_cam);
        categoryIcons.add(R.drawable.natural_live_stream);
        categoryIcons.add(R.drawable.restaurants_cameras_live);
        categoryIcons.add(R.drawable.traffic_live_cam);
        categoryIcons.add(R.drawable.wild_animals_live);


        // Runs before the visibility checks and adapter setup, with the same root view that
        // onResume later passes to showMiniAd.
        new NativeAdHelper().showMiniAdFallback(getActivity(), rootView);



        if (categoryNames.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }



        adapter = new CategoryAdapter(getContext(), categoryNames,categoryIcons);
        // A GridLayoutManager with span count 1 lays the categories out as a single vertical
        // column.
        layoutManager = new GridLayoutManager(getContext(), 1);
        Log.e("checksizead", "onCreateView: "+items.size());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        new NativeAdHelper().showMiniAd(getActivity(), rootView);

    }
}
