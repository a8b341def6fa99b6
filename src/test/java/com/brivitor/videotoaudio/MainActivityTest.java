/*
 * Robolectric tests that put empty files into the app's Music folder before launching
 * MainActivity, then check the rows, thumbnails and toasts through the RecyclerView it shows. The
 * files must be placed before startList, because the activity reads the folder only in onCreate.
 * emptyMusicFolderShowsNoRows relies on each test starting with an empty folder.
 */
package com.brivitor.videotoaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // Places empty files in the app's Music folder and returns their paths
    private static Set<String> placeAudioFiles(String... names) throws Exception {
        File musicDir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        Set<String> paths = new HashSet<String>();
        for (String name : names) {
            File file = new File(musicDir, name);
            // The boolean result of createNewFile is ignored, and zero-length files are enough
            // because the activity only lists the files.
            file.createNewFile();
            // Absolute paths match what MainActivity stores, so the two sets can be compared as
            // they are.
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    private static RecyclerView startList() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // setContentView was given the RecyclerView directly, so it is the single child of the
        // content frame.
        return (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void showsOneRowPerFileWithItsPathAndThumbnail() throws Exception {
        Set<String> paths = placeAudioFiles("one.mp3", "two.mp3");
        RecyclerView list = startList();

        // setupActivity runs through resume and layout, so both rows are already attached as
        // children.
        assertEquals(2, list.getChildCount());
        Set<String> titles = new HashSet<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.audioTile)).getText().toString());
        }
        // The paths are compared as sets because the folder listing order is unspecified.
        assertEquals(paths, titles);

        // Picasso decodes on background threads and hands results to the main looper in batches
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView thumb = (ImageView) list.getChildAt(i).findViewById(R.id.audioThumbImg);
            // Each try sleeps 20 ms of real time for the decoder threads, then advances the main
            // looper by 200 ms; after 100 tries, about 2 s, the assertion below fails.
            for (int tries = 0; thumb.getDrawable() == null && tries < 100; tries++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            }
            assertNotNull(thumb.getDrawable());
        }
    }

    @Test
    public void emptyMusicFolderShowsNoRows() {
        RecyclerView list = startList();

        assertEquals(0, list.getAdapter().getItemCount());
        // Checks both the adapter count and the attached children.
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void tapShowsTheRowsPathAndNoPositionShowsNothing() throws Exception {
        String path = placeAudioFiles("song.mp3").iterator().next();
        RecyclerView list = startList();

        // Tapping row 0 is expected to reach onItemClick and toast the only path.
        list.getChildAt(0).performClick();
        assertEquals(path, ShadowToast.getTextOfLatestToast());

        // Clearing the recorded toasts means the null check below proves that the NO_POSITION call
        // showed none.
        ShadowToast.reset();
        ((MainActivity) list.getContext()).onItemClick(RecyclerView.NO_POSITION, list.getChildAt(0));
        assertNull(ShadowToast.getLatestToast());
    }
}
