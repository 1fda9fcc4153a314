/*
 * Shows a list of NoticeItem rows: setItems replaces the whole list and redraws it, and each bound
 * row gets its item's time and content plus a click listener for that item.
 */
package com.quavinia.control.fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.apputil.R;

import java.util.ArrayList;

import unnamed.NoticeItem;

/** Rows of the notice list: time and text; a tap goes where NoticeClickListener says. */
public class NoticeAdapter extends BaseAdapter {

    final Activity activity;
    /**
     * The list starts empty, so getCount is 0 until setItems is called.
     */
    private ArrayList<NoticeItem> items = new ArrayList<NoticeItem>();

    public NoticeAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setItems(ArrayList<NoticeItem> items) {
        // The given list is kept rather than copied, so later changes to it show after the next
        // notifyDataSetChanged.
        this.items = items;
        notifyDataSetChanged();
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is given, so every bind must set each field again.
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.notice_item, parent, false);
        NoticeItem item = items.get(position);
        ((TextView) view.findViewById(R.id.notice_time)).setText(item.getTime());
        ((TextView) view.findViewById(R.id.notice_content)).setText(item.getContent());
        // A fresh listener is made on each bind, so a recycled row never keeps its old item.
        view.setOnClickListener(new NoticeClickListener(this, item));
        return view;
    }
}
