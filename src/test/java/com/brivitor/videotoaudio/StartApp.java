/*
 * Runs as a JUnit test so that the app can be driven from the command line. Copying, launching and
 * printing happen in that order inside one method, because the activity reads its folder only once
 * in onCreate.
 */
package com.brivitor.videotoaudio;

import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Starts the app under Robolectric, its host here (see the README): the files of the folder given as
// -Dmusic=DIR are put in the app's Music folder, MainActivity opens, and the title of each row it shows is printed
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        String music = System.getProperty("music");
        File musicDir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        // With no property, or a value that is not a readable directory, nothing is copied and the
        // activity shows no rows.
        File[] files = music == null ? null : new File(music).listFiles();
        if (files != null) {
            for (File file : files) {
                // Subdirectories are skipped; without REPLACE_EXISTING, Files.copy throws if a
                // file of that name is already present.
                if (file.isFile()) Files.copy(file.toPath(), new File(musicDir, file.getName()).toPath());
            }
        }
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The count comes from the adapter, but the loop below prints only the attached rows, so a
        // long list may print fewer titles than the count.
        System.out.println("MainActivity shows " + list.getAdapter().getItemCount() + " audio files:");
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println(((TextView) list.getChildAt(i).findViewById(R.id.audioTile)).getText());
        }
    }
}
