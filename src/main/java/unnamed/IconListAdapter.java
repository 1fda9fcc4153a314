/*
 * Shows one ImageView per emoji entry, loading each image from the resource id stored in the
 * EmojiItem at that position.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.apputil.R;

import java.util.ArrayList;

public class IconListAdapter extends BaseAdapter{

	Context context;
	ArrayList<EmojiItem> items;
	private LayoutInflater inflater;

	public IconListAdapter(Context context,ArrayList<EmojiItem> emojilist){
		this.context=context;
		this.items=emojilist;
		inflater=LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		// The list is held by reference, so a null list throws here. Changes the caller makes show
		// up after notifyDataSetChanged.
		return items.size();
	}

	@Override
	public Object getItem(int index) {
		return items.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int pos, View item, ViewGroup group) {
		 // Inflates a fresh row on every call and ignores the recycled view passed in.
		 item=inflater.inflate(R.layout.bq, null);
		 ImageView emojiImage=(ImageView)item.findViewById(R.id.iv);
		 Drawable drawable = context.getResources().getDrawable(items.get(pos).getResId());
		 emojiImage.setImageDrawable(drawable);
		return item;
	}

}
