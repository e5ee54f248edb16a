package com.tornevo.core.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.MultiClickListener;

/** A chat row with an incoming broadcast message; a click on its message counts as a click on the row. */
public class BroadcastCustomIncomingMessageViewHolder extends RecyclerView.ViewHolder {
    public BroadcastCustomIncomingMessageViewHolder(View itemView, View message) {
        super(itemView);
        message.setOnClickListener(new MultiClickListener(this, 4));
    }
}
