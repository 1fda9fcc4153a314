/*
 * Binds a list of InfoItem rows to the chat_item layout for the attention screen. setItems stores
 * a shallow copy of the list it is given, so the activity's list and this adapter's list change
 * independently until setItems runs again; clear empties only the copy. getView reuses rows
 * through an AttentionItemHolder kept in each view's tag, then fills background, avatar, name
 * colour, location, an age/height line and a status badge.
 */
package com.quavinia.control.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apputil.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavinia.control.view.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

import unnamed.InfoItem;

class AttentionAdapter extends BaseAdapter {
    final MyAttentionInfoActivity activity;
    /**
     * Copy of the last list passed to setItems; it is null until then, which getCount reports as
     * 0.
     */
    private ArrayList<InfoItem> items;
    private LayoutInflater inflater;
    private Context context;

    public AttentionAdapter(MyAttentionInfoActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    private void loadImage(ImageView view, String url) {
        // The same placeholder drawable is shown while loading, for an empty URL and on failure;
        // bitmaps are cached in memory and on disk, and RGB_565 uses 2 bytes per pixel instead of
        // 4.
        DisplayImageOptions options = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).showStubImage(R.drawable.moren).showImageForEmptyUri(R.drawable.moren).showImageOnFail(R.drawable.moren).cacheInMemory(true).cacheOnDisc(true).build();
        ImageLoader.getInstance().displayImage(url, view, options);
    }

    /**
     * Once a list has been set, it stays non-null but empty, so getCount returns 0 and the
     * activity's own list is untouched.
     */
    public void clear() {
        if(this.items != null) {
            this.items.clear();
        }

        this.notifyDataSetChanged();
    }

    public void setItems(ArrayList<InfoItem> list) {
        if(list != null) {
            // Cloning lets the activity remove from its own items (as message 7 does) without the
            // adapter seeing the change until the next setItems call; a null list is ignored with
            // no refresh.
            this.items = (ArrayList)list.clone();
            this.notifyDataSetChanged();
        }

    }

    public int getCount() {
        return this.items == null?0:this.items.size();
    }

    public Object getItem(int position) {
        return this.items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        AttentionItemHolder holder;
        // A new row inflates the layout once and caches its child views in the holder; a recycled
        // row just reads the holder back from its tag.
        if(convertView == null) {
            holder = new AttentionItemHolder(this);
            convertView = this.inflater.inflate(R.layout.chat_item, null);
            convertView.setTag(holder);
            holder.container = (RelativeLayout)convertView.findViewById(R.id.rel);
            holder.avatar = (CircleImageView)convertView.findViewById(R.id.iv);
            holder.statusText = (TextView)convertView.findViewById(R.id.tv);
            holder.nameView = (TextView)convertView.findViewById(R.id.name);
            holder.addressView = (TextView)convertView.findViewById(R.id.address);
            holder.ageView = (TextView)convertView.findViewById(R.id.age);
            holder.timeView = (TextView)convertView.findViewById(R.id.time);
            holder.vipIcon = (ImageView)convertView.findViewById(R.id.vip);
        } else {
            holder = (AttentionItemHolder)convertView.getTag();
        }

        if(this.items.size() != 0 && this.items != null) {
            InfoItem item = this.items.get(position);
            // Type "6" rows get chat_color and other types white; an empty type leaves whatever
            // background this recycled view last had.
            if(!TextUtils.isEmpty(item.getType())) {
                if(item.getType().equals("6")) {
                    holder.container.setBackgroundColor(this.context.getResources().getColor(R.color.chat_color));
                } else {
                    holder.container.setBackgroundColor(this.context.getResources().getColor(R.color.white));
                }
            }

            this.loadImage(holder.avatar, item.getAvatar());
            holder.nameView.setText(item.getName());
            // Online "1" gives dark name text and hides the vip icon; any other value gives orange
            // text and shows it.
            if(item.getOnline().equals("1")) {
                holder.nameView.setTextColor(Color.parseColor("#2f2f2f"));
                holder.vipIcon.setVisibility(View.GONE);
            } else {
                holder.nameView.setTextColor(Color.parseColor("#ff6c00"));
                holder.vipIcon.setVisibility(View.VISIBLE);
            }

            holder.addressView.setText(item.getCity() + " " + item.getArea());
            // Age "25" and height "170" give "25岁/170cm"; only height gives "170cm", only age
            // "25岁", neither an empty line.
            StringBuffer buffer = new StringBuffer();
            if(!TextUtils.isEmpty(item.getAge())) {
                buffer.append(item.getAge() + "岁");
            }

            if(!TextUtils.isEmpty(item.getHeight())) {
                if(!TextUtils.isEmpty(item.getAge()) && !TextUtils.isEmpty(item.getHeight())) {
                    buffer.append("/" + item.getHeight() + "cm");
                } else {
                    buffer.append(item.getHeight() + "cm");
                }
            }

            holder.ageView.setText(buffer.toString());
            // The badge shows only for non-empty text other than the literal "null" or "0".
            if(!TextUtils.isEmpty(item.getStatus()) && !item.getStatus().equals("null") && !item.getStatus().equals("0")) {
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(item.getStatus());
            } else {
                holder.statusText.setVisibility(View.GONE);
            }
        }

        return convertView;
    }
}
