/*
 * Pages through gallery items, inflating one page per position and wiring taps on a page to
 * listeners that open screens or dialogs. Each image is shown either plain or passed through
 * AppUtils.toLockedBitmap. Photo-access, summon and action requests go through singleton services
 * whose callbacks post what codes to handler. That handler, a ResultHandler, then toggles the
 * loading dialog, shows toasts and starts activities using this adapter's fields. setItems
 * replaces the list, and the overridden notifyDataSetChanged makes every page rebuild. Pages are
 * kept in viewCache, keyed by position.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apputil.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavinia.control.view.NewToast;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.HashMap;

public class GalleryPagerAdapter extends PagerAdapter {

	/**
	 * Index of the page whose lock overlay was last tapped. ItemClickListener sets it, and
	 * ResultHandler's code 200 unlocks the entry at this index in ItemList.galleryItems.
	 */
	int selectedPosition = 0;
	ArrayList<GalleryItem> items;
	Context context;
	/**
	 * Holds inflated pages keyed by position as a string, for example "2". instantiateItem
	 * overwrites the entry for that position, and destroyItem removes whatever view is stored
	 * under it.
	 */
	HashMap<String, View> viewCache;

	Dialog progressDialog;
	private LayoutInflater inflater;

	/**
	 * These are the what codes ResultHandler reacts to. The handler matches on the literal
	 * numbers, so changing a value here does not change its behaviour.
	 */
	private final int msgLoading = 3;
	private final int msgOpFail = 11;
	private final int msgFollowFail = 12;
	private final int msgFollowSuccess = 13;
	private final int msgSummonSuccess = 4;
	private final int msgSummonFail = 5;
	private final int msgSummonError = 6;
	
	private final int msgNeedPhoto = 70;
	private final int msgNeedConfirm = 80;
	private final int msgNeedPower = 90;
	private final int msgNeedAccount = 100;
	String uuid;
	String listType;
	String faceUrl;
	String userSex;
	ChatDao historyStore;
	/**
	 * alertText is the toast text for handler codes 70 to 100. targetId is set by
	 * requestPhotoAccess and becomes the friend id of chat messages saved after a successful
	 * summon.
	 */
	String alertText = "";
	String targetId = "";

	/**
	 * uuid and face_url are read once from the mylove preferences, each defaulting to "0". usersex
	 * is read from select, defaulting to "1". Later changes to these preferences are not seen by
	 * this adapter.
	 */
	public GalleryPagerAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);

		SharedPreferences preferences = context.getSharedPreferences("mylove",
				Context.MODE_PRIVATE);
		uuid = preferences.getString("uuid", "0");
		faceUrl = preferences.getString("face_url", "0");
		viewCache = new HashMap<String, View>();

		SharedPreferences selectPre = context.getSharedPreferences("select", 0);
		userSex = selectPre.getString("usersex", "1");

		historyStore = new ChatDao(context);

	}

	/**
	 * Pairs with hideLoading, which dismisses whichever dialog was stored here last.
	 */
	final void showLoading() {
		progressDialog = AppUtils.createLoadingDialog(context);
		progressDialog.show();
	}

	/**
	 * A type of "0" leaves the bitmap as loaded. Any other value makes ImageLoadListener draw it
	 * through AppUtils.toLockedBitmap. moren is shown while loading, for an empty url and on
	 * failure, and images are cached in memory and on disc.
	 */
	private void loadImage(ImageView image, String imageUrl, final String type) {
		// 第二个参数是ImageView控件,第三个参数是DisplayImageOptions类型。
		ImageLoader.getInstance().displayImage(

		imageUrl,

		image, new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565).showStubImage(R.drawable.moren)
				.showImageForEmptyUri(R.drawable.moren)
				.showImageOnFail(R.drawable.moren).cacheInMemory(true)
				.cacheOnDisc(true).build(), new ImageLoadListener(this, type, image)

		);
	}

	/**
	 * Returns silently when offline. Otherwise it hands the url to DataFetcher.downloadVoice with
	 * a callback that ignores every event.
	 */
	void fetchDetail(String url) {
		if (!NetworkChecker.isNetworkAvailable(context))
			return;
		DataFetcher.getInstance().downloadVoice(url, new EmptyCallback(this));
	}

	/**
	 * Uses the uuid read fresh from preferences, with an empty default, whereas requestAction and
	 * requestPhotoAccess use the uuid cached by the constructor. SummonCallback turns start,
	 * result and finish into handler codes 3, then 200, 300 or 900, then 1000.
	 */
	void requestSummon(String touid, String contentByDescription) {
		if (!NetworkChecker.isNetworkAvailable(context)) {
			NewToast.makeText(context, R.drawable.cone, "网络异常，稍后重试", 0)
					.show();
			return;
		}

		ImageSaver.getInstance().viewPrivatePhoto(AppUtils.getClientId(context),
				AppUtils.getClientVersion(context),
				context.getSharedPreferences("mylove", Context.MODE_PRIVATE)
						.getString("uuid", ""),
				touid, contentByDescription, new SummonCallback(this));
	}

	/**
	 * When offline, shows a toast and sends nothing. Otherwise it sends type together with a fixed
	 * "3" argument.
	 */
	final void requestAction(String type) {

		if (!NetworkChecker.isNetworkAvailable(context)) {
			NewToast.makeText(context, R.drawable.cone, "网络异常，稍后重试", 0)
					.show();
			return;
		}

		ImageSaver.getInstance().sendAction(AppUtils.getClientId(context),
				AppUtils.getClientVersion(context), uuid, type, "3", new ActionCallback(this));

	}

	/**
	 * 打开私密照片操作
	 */
	final void showPrivatePhotoDialog(final String action,
			final String contentByDescription, final String status,
			final String touid) {
		// The cast requires this adapter to have been built with an Activity context, or this
		// dialog cannot open.
		Activity refActivity = (Activity) context;
		LayoutInflater inflaters = refActivity.getLayoutInflater();
		View view = inflaters.inflate(R.layout.state_dialog, null);

		TextView text = (TextView) view.findViewById(R.id.dec);
		text.setText(status);
		// Back cannot dismiss the dialog. Cancel simply closes it, and confirm hands action, touid
		// and the description to ConfirmClickListener.
		AlertDialog.Builder dialog = new AlertDialog.Builder(context)
				.setTitle("查看私密照片").setView(view)
				.setCancelable(false).setNegativeButton("取消", null)
				.setPositiveButton("确定", new ConfirmClickListener(this, action, touid, contentByDescription));
		dialog.show();

	}

	/**
	 * 设置语音打招呼对话框
	 */
	final void showSoundSummonDialog(String desc) {

		// The dialog's confirm button opens AdlyActivity through OpenAdlyListener.
		View view = inflater.inflate(R.layout.sound_dialog, null);

		TextView text = (TextView) view.findViewById(R.id.dec);
		text.setText(desc);
		AlertDialog.Builder dialog = new AlertDialog.Builder(context)
				.setTitle("设置语音招呼").setView(view)
				.setCancelable(false).setNegativeButton("取消", null)
				.setPositiveButton("确定", new OpenAdlyListener(this));
		dialog.show();
	}

	void requestPhotoAccess(GalleryItem item) {
		// targetId is recorded before the network check, so even an offline attempt changes the
		// friend id a later summon success is saved under.
		targetId = item.getUserId();

		if (!NetworkChecker.isNetworkAvailable(context)) {
			NewToast.makeText(context, R.drawable.cone, "网络异常，稍后重试", 0)
					.show();
			return;
		}
		ImageSaver.getInstance().applyPhotoAccess(AppUtils.getClientId(context),
				AppUtils.getClientVersion(context), uuid, item.getUserId(),
				"1", new PhotoAccessCallback(this));

	}

	/**
	 * Nulling the field after dismissing makes a second call do nothing. ResultHandler calls this
	 * in most of its cases.
	 */
	final void hideLoading() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * Keeps the caller's list itself rather than a copy; ResultHandler passes the static
	 * ItemList.galleryItems. It then forces every page to rebuild.
	 */
	public void setItems(ArrayList<GalleryItem> gallery, String type) {
		listType = type;
		items = gallery;
		notifyDataSetChanged();

	}

	/**
	 * Removes the page stored for this position from the pager. The view stays in viewCache until
	 * instantiateItem replaces it.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(viewCache.get("" + position));
	}

	@Override
	public void finishUpdate(View container) {

	}

	@Override
	public int getCount() {
		// When no list has been set yet, there are zero pages.
		return items == null ? 0 : items.size();
	}

	/**
	 * Counts how many upcoming getItemPosition calls should answer POSITION_NONE.
	 */
	int pendingRefresh = 0;

	@Override
	public int getItemPosition(Object object) {

		// Example: with 5 items, notifyDataSetChanged sets this to 5. The next 5 calls then
		// destroy and rebuild those pages, after which the default answer applies again.
		if (pendingRefresh > 0) {
			pendingRefresh--;
			return POSITION_NONE;
		} else {
			return super.getItemPosition(object);
		}
	}

	@Override
	public Object instantiateItem(View container, int position) {

		View item = inflater.inflate(R.layout.biggallery_item, null);
		TextView nameText = (TextView) item.findViewById(R.id.tv);
		TextView dzh = (TextView) item.findViewById(R.id.dzh);
		TextView gz = (TextView) item.findViewById(R.id.gz);
		ImageView galleryIv = (ImageView) item.findViewById(R.id.gallery_iv);
		RelativeLayout galleryIv_ = (RelativeLayout) item
				.findViewById(R.id.gallery_iv_);
		TextView imgNumText = (TextView) item.findViewById(R.id.num_tv);
		LinearLayout show_ll = (LinearLayout) item.findViewById(R.id.show_ll);

		GalleryItem selectedItem = items.get(position);

		String loadType = "0";
		if (selectedPosition == position) {
			loadType = selectedItem.getUnlockState();
		}

		// Decides the lock overlay and loadType. A non-private item ("0") shows plain, with no
		// overlay or view counter. The user's own private photo is locked unless listType is "2".
		// Another user's private photo is locked while its unlock state is "0".
		if (selectedItem.getPrivateFlag().equals("0")) {
			galleryIv_.setVisibility(View.GONE);
			show_ll.setVisibility(View.GONE);
			loadType = "0";
		} else {
			show_ll.setVisibility(View.VISIBLE);
			if (selectedItem.getSelfFlag().equals("1")) {
				if (listType.equals("2")) {
					galleryIv_.setVisibility(View.GONE);
					loadType = "0";
				} else {
					galleryIv_.setVisibility(View.VISIBLE);
					loadType = "1";
				}

			} else {
				if (selectedItem.getUnlockState().equals("0")) {
					galleryIv_.setVisibility(View.VISIBLE);
					loadType = "1";
				} else {
					galleryIv_.setVisibility(View.GONE);
					loadType = "0";
				}

			}
		}

		// An empty or null view count is shown as 0.
		if (TextUtils.isEmpty(selectedItem.getViewCount())) {
			imgNumText.setText("0");
		} else {
			imgNumText.setText(selectedItem.getViewCount());
		}
		loadImage(galleryIv, items.get(position).getImageUrl(), loadType);

		// ItemClickListener keeps the item object, while the other listeners keep only position
		// and look it up in items when tapped.
		galleryIv_.setOnClickListener(new ItemClickListener(this, position,
				selectedItem));
		nameText.setOnClickListener(new DetailClickListener(this, position));

		dzh.setOnClickListener(new DzhClickListener(this, position));

		gz.setOnClickListener(new GzClickListener(this,
				position));

		// The view is cached before being added at index 0. This same view is the key object that
		// isViewFromObject compares against.
		viewCache.put("" + position, item);
		((ViewPager) container).addView(viewCache.get("" + position), 0);
		return viewCache.get("" + position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void notifyDataSetChanged() {
		// Set before super so that the getItemPosition calls the pager makes during the refresh
		// see the new count.
		pendingRefresh = getCount();
		super.notifyDataSetChanged();
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {

	}

	/**
	 * No state is saved or restored; pages are always rebuilt from items.
	 */
	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {

	}

	/**
	 * Toast text that ResultHandler shows for codes 5 and 12.
	 */
	String errorMessage;

	/**
	 * Built together with the adapter, so it uses the looper of the constructing thread. Callbacks
	 * post here so that UI work runs on that thread.
	 */
	Handler handler = new ResultHandler(this);
}
