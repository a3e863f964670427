/*
 * Builds a two-column grid of the .jpg files in the app's external Pictures directory. Taps from
 * AlbumAdapter come back through photoListener, which opens a photo in PhotoActivity, deletes it
 * or shares it. The same photos list is given to the adapter, so changes to the list show once the
 * adapter is notified.
 */
package com.ixritro.photoeditor.hoardingphotoframes;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AlbumAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Lists the pictures ThirdActivity saved in the app's Pictures folder, newest first.
 */
public final class AlbumActivity extends AppCompatActivity {

    public interface PhotoListener {
        void onPhotoClick(String path);

        void onDeletePhoto(String path);

        void onShareOnClick(String path);
    }

    public final ArrayList<String> photos = new ArrayList<>();
    public AlbumAdapter adapter;

    public final PhotoListener photoListener = new PhotoListener() {
        @Override
        public void onPhotoClick(String path) {
            startActivity(new Intent(AlbumActivity.this, PhotoActivity.class).putExtra("path", path));
        }

        @Override
        public void onDeletePhoto(String path) {
            // The entry leaves the list and the grid only if the file was actually deleted; a
            // failed delete leaves both unchanged.
            if (new File(path).delete()) {
                int index = photos.indexOf(path);
                photos.remove(index);
                adapter.notifyItemRemoved(index);
            }
        }

        @Override
        public void onShareOnClick(String path) {
            PhotoActivity.share(AlbumActivity.this, path);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        // listFiles returns null when the directory can't be listed, and the grid then starts
        // empty.
        File[] files = getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            // Sorted by last-modified time, latest first, before filtering, so the kept paths come
            // out newest first.
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File file : files) {
                // Files with any other extension are skipped.
                if (file.getName().endsWith(".jpg")) {
                    photos.add(file.getAbsolutePath());
                }
            }
        }
        RecyclerView album = findViewById(R.id.albumRecyclerview);
        album.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new AlbumAdapter(this, photoListener, photos);
        album.setAdapter(adapter);
    }
}
