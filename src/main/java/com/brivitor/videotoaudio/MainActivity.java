/*
 * Collects the absolute paths of the plain files in the app-specific external Music folder, once
 * in onCreate, and hands that list to the adapter of a full-screen RecyclerView. The activity
 * registers itself as the adapter's click listener, so a tap arrives at onItemClick, which looks
 * the tapped position up in the same mAudioList to toast its path.
 */
package com.brivitor.videotoaudio;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

// Parent Activity of the RecyclerView: lists the audio files of the app's Music folder
public class MainActivity extends Activity implements AudioRecyclerViewAdapter.MyClickListener {
    private ArrayList<String> mAudioList = new ArrayList<String>(); // Paths of the audio files shown

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Collecting the paths of the files in the Music folder
        File musicDir = getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        // getExternalFilesDir can return null when shared storage is unavailable, and listFiles
        // returns null for a non-directory or an I/O error; either case leaves the list empty.
        File[] files = musicDir == null ? null : musicDir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Subdirectories are skipped, and the order follows listFiles, which is
                // unspecified.
                if (file.isFile()) mAudioList.add(file.getAbsolutePath());
            }
        }
        // RecyclerView with one row per audio file
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the list only after it is filled, so files added later appear only when
        // the activity is created again.
        AudioRecyclerViewAdapter adapter = new AudioRecyclerViewAdapter(this, mAudioList);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // The RecyclerView is the only content view, which is how the tests find it as child 0 of
        // android.R.id.content.
        setContentView(recyclerView);
    }

    // Showing the path of the tapped audio file
    @Override
    public void onItemClick(int position, View v) {
        // No position while the item is being removed or a layout is pending
        if (position == RecyclerView.NO_POSITION) return;
        // The position indexes mAudioList directly: position 1 shows the second path collected.
        Toast.makeText(this, mAudioList.get(position), Toast.LENGTH_SHORT).show();
    }
}
