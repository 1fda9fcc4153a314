/*
 * Backs a list of received gift records. Each row shows the sender's avatar and name, the score
 * and cost, the time, the gift name and a gift image. setItems keeps a shallow copy. getView binds
 * rows through a cached holder, loads the avatar from the network and the gift image from a local
 * file named in the record's tag, and attaches a click handler that opens the sender's profile.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.apputil.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavinia.control.view.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public class GiftListAdapter extends BaseAdapter {
	private ArrayList<GiftRecord> items;
	private LayoutInflater inflater;
	/**
	 * Package-visible so the click listener can start activities from it.
	 */
	Context context;

	public GiftListAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public void clear() {
		if (items != null) {
			items.clear();
		}
		notifyDataSetChanged();
	}

	// 加载礼物图片
	private Bitmap decodeBitmap(String imageTag) {
		// Returns the bitmap for the name between '[' and ']', so "gift[rose]" loads "rose".
		String[] arr0 = imageTag.split("\\[");
		String[] arr1 = arr0[1].split("\\]");
		return FileUtils.loadGiftImage(arr1[0]);
	}

	// 加载网络图片
	private void loadImage(ImageView imageView, String url) {
		ImageLoader.getInstance().displayImage(url, imageView,
				new DisplayImageOptions.Builder()
						.bitmapConfig(Bitmap.Config.RGB_565)
						.showStubImage(R.drawable.moren)
						.showImageForEmptyUri(R.drawable.moren)
						.showImageOnFail(R.drawable.moren)
						.cacheInMemory(true).cacheOnDisc(true).build());
	}

	public void setItems(ArrayList<GiftRecord> items) {
		if (items != null) {
			// A shallow copy, so the caller can change its list without affecting the rows; a null
			// argument is ignored and no refresh happens.
			this.items = (ArrayList<GiftRecord>) items.clone();
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GiftViewHolder holder = null;
		if (convertView == null) {
			holder = new GiftViewHolder(this);
			convertView = inflater.inflate(R.layout.mygiftsub, null);
			convertView.setTag(holder);
			holder.avatar = (CircleImageView) convertView
					.findViewById(R.id.cv_face);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.scoreView = (TextView) convertView
					.findViewById(R.id.tv_score);
			holder.giftImage = (ImageView) convertView
					.findViewById(R.id.iv_gift);
			holder.costView = (TextView) convertView
					.findViewById(R.id.tv_giftcost);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.tv_gifttime);
			holder.giftNameView = (TextView) convertView
					.findViewById(R.id.tv_giftname);
		} else {
			holder = (GiftViewHolder) convertView.getTag();
		}
		if (items.size() != 0 && items != null) {
			GiftRecord item = items.get(position);
			// A new listener is attached on each bind so a recycled avatar opens the record now
			// shown, not the one the row was first built for.
			holder.avatar.setOnClickListener(new GiftClickListener(this,item));
			// A score of 5 shows as "获得5礼物积分".
			holder.scoreView.setText("获得" + item.getScore() + "礼物积分");
			holder.nameView.setText(item.getUserName());
			holder.costView.setText(item.getCost() + "爱币");
			holder.timeView.setText(item.getTime());
			holder.giftNameView.setText(item.getGiftName());
			loadImage(holder.avatar, item.getFaceUrl());
			Bitmap bm = decodeBitmap(item.getGiftImage());
			// Falls back to the default drawable so a recycled row does not keep the previous gift
			// picture.
			if (bm != null) {
				holder.giftImage.setImageBitmap(bm);
			} else {
				holder.giftImage.setImageResource(R.drawable.moren);
			}
		}
		return convertView;
	}
}
