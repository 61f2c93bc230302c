/*
 * Lists, in one column, the cameras marked as favorite out of the stored ALL list. Each view
 * creation reloads the stored list and copies the items whose isFavorite is true into favorites,
 * keeping their order. It shows the empty message when none match, and hands both the full list
 * and the filtered list to FavoriteCamAdapter. On resume an ad helper is called with rootView,
 * which onCreateView must already have set.
 */
package app.zenrato;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FavoriteCamAdapter;

import com.live.earth.map.satellite.streetview.liveearthmap.R;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.NativeAdHelper;

import java.util.ArrayList;

import storage.CamStorage;

import storage.CameraType;

import model.CameraItem;

public class FavoritesFragment extends Fragment {

    private ArrayList<CameraItem> items;
    private ArrayList<CameraItem> favorites;

    RecyclerView recyclerView;
    TextView emptyView;
    View rootView;


    FavoriteCamAdapter adapter;
    GridLayoutManager layoutManager;

    CamStorage storage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = new ArrayList<>();
        favorites = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_favorites, container, false);
        storage = new CamStorage(getContext());


        recyclerView = rootView.findViewById(R.id.rv_list);
        emptyView = rootView.findViewById(R.id.txt_empty_view);



        items = storage.getList(CameraType.ALL);

        // The fragment instance and this list outlive its view, so the list is cleared first.
        // Without that, rebuilding the view would list each favorite once more per rebuild.
        favorites.clear();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isFavorite())
                favorites.add(items.get(i));
        }


        if (favorites.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }



        // The adapter receives the full stored list alongside the favorites subset, not the subset
        // alone.
        adapter = new FavoriteCamAdapter(getContext(), items, favorites);
        layoutManager = new GridLayoutManager(getContext(), 1);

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
