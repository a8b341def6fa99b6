package com.brivitor.videotoaudio;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AudioRecyclerViewAdapter extends RecyclerView.Adapter<AudioRecyclerViewAdapter.DataObjectHolder> {
    private static String LOG_TAG = "MyRecyclerViewAdapter";
    /**
     * Static, so every adapter instance shares one listener, and the last call to
     * setOnItemClickListener replaces it for all of them.
     */
    private static MyClickListener myClickListener;
    int video_column_index;
    private Cursor mDataset;
     private ArrayList<String> audioList = null; // Stores the audio entries shown as item titles
    private Context mContext; // Stores Context of Activity

    // View Holder for RecyclerView.
    public static class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView  audioTitle, audioSize, audioDuration; // Audio Data
        ImageView audioThumbnail; // Audio Thumbnail
        public DataObjectHolder(View itemView) {
            super(itemView);
            audioTitle = itemView.findViewById(R.id.audioTile);
            audioSize = itemView.findViewById(R.id.audioInfo);
            audioDuration = itemView.findViewById(R.id.audioDuration);
            audioThumbnail = itemView.findViewById(R.id.audioThumbImg);
            Log.i(LOG_TAG, "Adding Listener");
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // setOnItemClickListener must be called before any item is clicked. The position can
            // be RecyclerView.NO_POSITION (-1) while the item is being removed or a layout is
            // pending, so listeners should check for it.
            myClickListener.onItemClick(getAdapterPosition(), v);
        }
    }

    /**
     * The list is kept by reference, not copied, and must not be null. After changing it, call a
     * notify method so the view matches its new size.
     */
    public AudioRecyclerViewAdapter(Context ctx, ArrayList<String> audioList) {
        this.audioList = audioList;
        this.mContext = ctx;
    }

    public void setOnItemClickListener(MyClickListener myClickListener) {
        AudioRecyclerViewAdapter.myClickListener = myClickListener;
    }

    // Method to Create View for Each Item to be shown at a time in RecyclerView
    @Override
    public DataObjectHolder  onCreateViewHolder(ViewGroup parent, int viewType) {
   /*
    * Inflating card_view_row_audio layout for each Item
    *
    */
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_row_audio, parent, false);
        return new DataObjectHolder(view);
    }

    // Method to update View Holder with Data
    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        // Fetching the audio entry and showing it as the item title
        String aPath = audioList.get(position);
         holder.audioTitle.setText(aPath);
        // Setting Image Thumbnail
        Picasso.with(mContext)
                .load(R.drawable.audio_thumb)
                .resize(50,50)
                .centerCrop()
                .into(holder.audioThumbnail);
    }

    // returns item count of RecyclerView
    @Override
    public int getItemCount() {
        // This count limits the positions onBindViewHolder receives, and each one indexes this
        // same list.
        return audioList.size();
    }

    // OnClick Listener Interface to be implemented in Parent Activity of RecyclerView
    public interface MyClickListener {
        void onItemClick(int position, View v);
    }
}
