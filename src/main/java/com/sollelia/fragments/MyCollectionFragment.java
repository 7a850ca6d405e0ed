/*
 * Lists saved images from external storage in a two-column grid, or shows an empty text when none
 * are found. Each scan runs in LoadImagesTask: loadImages walks the folder on a background thread,
 * then onPostExecute refills imagePaths, creates or notifies the adapter and calls
 * updateVisibility. A scan starts from onCreateView and again from every onResume while attached,
 * so the grid matches the folder each time the fragment resumes.
 */
package com.sollelia.fragments;

import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quotes.adapter.MyCollectionAdapter;

import com.sollelia.utils.QuotesHelper;
import com.textonphoto.quotes.photo.maker.R;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class MyCollectionFragment extends Fragment {
    /**
     * 0 scans the folder named by R.string.my_quotes inside the app folder; any other value scans
     * the whole app folder.
     */
    int quoteType;
    QuotesHelper quotesHelper;
    /**
     * The one list handed to the adapter; scans replace its contents, never the list itself.
     */
    ArrayList<String> imagePaths;
    TextView emptyText;
    RecyclerView recyclerView;
    GridLayoutManager gridLayoutManager;
    MyCollectionAdapter adapter;

    @Override
    public void onResume() {
        // LoadImagesTask reads resources in its field initializer, which needs the fragment
        // attached.
        if (getActivity() != null) {
            new LoadImagesTask().execute();
        }
        super.onResume();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(R.layout.fragment_my_coll, container, false);
        imagePaths = new ArrayList<>();
        // A new view gets a new adapter over the new list.
        adapter = null;
        quoteType = getArguments().getInt("someInt", 0);
        quotesHelper = new QuotesHelper(getActivity());

        emptyText = (TextView) viewRoot.findViewById(R.id.tv_mycoll_empty);
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView = (RecyclerView) viewRoot.findViewById(R.id.recyclerView_myCollection);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);

        // On first display onResume starts a second scan; both clear and refill imagePaths, so the
        // later result replaces the earlier and no path appears twice.
        new LoadImagesTask().execute();
        setHasOptionsMenu(true);
        return viewRoot;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears items left by other screens; this page adds no menu actions of its own.
        menu.clear();
        super.onCreateOptionsMenu(menu,inflater);
    }

    /**
     * Builds a separate fragment without touching the receiver; the value is stored under someInt,
     * which onCreateView reads as quoteType.
     */
    public MyCollectionFragment newInstance(int someInt) {
        MyCollectionFragment myFragment = new MyCollectionFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", someInt);
        myFragment.setArguments(args);
        return myFragment;
    }

    /**
     * Runs on the background thread of LoadImagesTask, with resources taken while the fragment was
     * attached. It returns a new list, which the main thread copies into the imagePaths list the
     * adapter holds. A missing folder gives an empty list.
     */
    public ArrayList<String> loadImages(Resources resources){
        File mainFolder;
        if(quoteType == 0){
            mainFolder = new File(Environment.getExternalStorageDirectory()
                    + File.separator + resources.getString(R.string.app_name)
                    + File.separator+ resources.getString(R.string.my_quotes)+File.separator);
        } else {
            mainFolder = new File(Environment.getExternalStorageDirectory()
                    + File.separator + resources.getString(R.string.app_name)+ "/");
        }
        ArrayList<String> paths = new ArrayList<>();
        if (mainFolder.exists()) {
            String[] extensions = { "jpg", "jpeg", "png" };
            // The recursive flag means that for types other than 0, images in subfolders,
            // including the my_quotes one, are listed too; only names ending in jpg, jpeg or png
            // count.
            Collection<File> listFiles = FileUtils.listFiles(mainFolder, extensions, true);
            Iterator iterator = listFiles.iterator();
            while (iterator.hasNext()) {
                File file = (File) iterator.next();
                String filePath = file.getAbsolutePath();
                paths.add(filePath);
            }
        }
        return paths;
    }

    /**
     * Runs after each refill; an empty scan hides the grid and shows the empty text.
     */
    public void updateVisibility(){
        if (imagePaths.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Scans off the main thread, then updates the grid. Each run refills the shared imagePaths
     * list on the main thread.
     */
    public class LoadImagesTask extends AsyncTask<String, String, String> {
        /**
         * Taken on the main thread when the task is built, so doInBackground never calls
         * getResources on the fragment.
         */
        final Resources resources = getResources();
        /**
         * Set in doInBackground and read in onPostExecute, which AsyncTask runs after it on the
         * main thread.
         */
        ArrayList<String> found;

        public LoadImagesTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            found = loadImages(resources);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Skips all view work when the fragment was detached during the scan.
            if (getActivity() != null) {
                imagePaths.clear();
                imagePaths.addAll(found);
                // The adapter is created once per view over imagePaths. Later scans refill that
                // same list, so notifying it is enough.
                if(adapter == null){
                    adapter = new MyCollectionAdapter(getActivity(), imagePaths);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                updateVisibility();
            }
            super.onPostExecute(result);
        }
    }
}
