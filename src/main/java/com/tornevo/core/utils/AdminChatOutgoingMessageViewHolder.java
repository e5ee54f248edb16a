package com.tornevo.core.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.MultiClickListener;

/** A chat row with an outgoing message to the admin; a click on its message counts as a click on the row. */
public class AdminChatOutgoingMessageViewHolder extends RecyclerView.ViewHolder {
    public AdminChatOutgoingMessageViewHolder(View itemView, View message) {
        super(itemView);
        message.setOnClickListener(new MultiClickListener(this, 3));
    }
}
