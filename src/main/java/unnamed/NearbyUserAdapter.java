/*
 * Backs the nearby-users list. Each row shows a user's avatar, nickname, an age and distance line,
 * the first feature and first interest, a status badge, and a greet button whose icon follows a
 * per-position state. At construction it reads the current user's uuid, face URL and sex from
 * shared preferences and opens a chat database helper. It also starts a call request and a voice
 * download, handing results to callback objects that receive the adapter, and provides helpers for
 * a loading dialog and a voice-greeting dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apputil.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavinia.control.view.CircleImageView;
import com.quavinia.control.view.NewToast;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.HashMap;

public class NearbyUserAdapter extends BaseAdapter {
	private final int typeThree = 3;
	private final int typeFour = 4;
	private final int typeFive = 5;
	private final int typeSix = 6;

	private final int scoreSeventy = 70;
	private final int scoreEighty = 80;
	private final int scoreNinety = 90;
	private final int scoreHundred = 100;
	ImageView avatarView;
	Context context;
	private LayoutInflater inflater;
	ArrayList<NearbyUser> users;
	String faceUrl = "";
	String sortKey;
	int sexFilter;
	/**
	 * Greet state per list position. getView stores "0" the first time a position is shown, and
	 * any value other than "0" shows the greeted icon.
	 */
	HashMap<Integer, String> likeStates;
	String targetUserId;
	String selectedUserId;
	String uuid;
	ChatDao dataHelper;
	Handler handler = new NearbyUserHandler(this);
	private String targetUserName;
	private Dialog loadingDialog;

	public NearbyUserAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		likeStates = new HashMap<Integer, String>();
		SharedPreferences pre = context.getSharedPreferences("mylove",
				Context.MODE_PRIVATE);
		// Missing preference keys fall back to the given defaults instead of null.
		uuid = pre.getString("uuid", "0");
		faceUrl = pre.getString("face_url", "0");
		userSex = context.getSharedPreferences("select", Context.MODE_PRIVATE)
				.getString("usersex", "1");
		dataHelper = new ChatDao(context);
	}

	String userSex;

	final void showLoadingDialog() {
		// Replaces any earlier dialog reference, so dismiss before showing again; otherwise the
		// earlier dialog can no longer be dismissed from here.
		loadingDialog = AppUtils.createLoadingDialog(context);
		loadingDialog.show();
	}

	final void dismissLoadingDialog() {
		// Clearing the field makes a second call do nothing.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	// 加载图片
	private void loadImage(ImageView imageView, String url) {
		ImageLoader.getInstance().displayImage(url, imageView,
				new DisplayImageOptions.Builder()
						.bitmapConfig(Bitmap.Config.RGB_565)
						.showStubImage(R.drawable.moren)
						.showImageForEmptyUri(R.drawable.moren)
						.showImageOnFail(R.drawable.moren)
						.cacheInMemory(true).cacheOnDisc(true).build());
	}

	// 供同包的回调类调用私有方法
	static void sendCallRequest(NearbyUserAdapter adapter, NearbyUser user) {
		adapter.sendCallRequest(user);
	}

	static void playVoiceIntro(NearbyUserAdapter adapter, String audioUrl) {
		adapter.playVoiceIntro(audioUrl);
	}

	final void showSoundInviteDialog(String info) {
		// Puts the given text in the dialog body. The dialog can only be closed through its
		// buttons, and confirming passes control to SoundInviteConfirmListener with this adapter.
		View view = inflater.inflate(R.layout.sound_dialog, null);
		TextView dec = (TextView) view.findViewById(R.id.dec);
		dec.setText(info);
		new AlertDialog.Builder(context)
				.setTitle("设置语音招呼").setView(view).setCancelable(false)
				.setNegativeButton("取消", null)
				.setPositiveButton("确定", new SoundInviteConfirmListener(this))
				.show();
	}

	private void sendCallRequest(NearbyUser user) {
		// The target's id and nickname are stored on the adapter before the network check, so they
		// are set even when no request is sent.
		this.targetUserId = user.getUserId();
		this.targetUserName = user.getNickname();
		if (NetworkChecker.isNetworkAvailable(context)) {// 网络正常，发请求
			// Sends the client id and version, this user's uuid, the target id and the fixed
			// argument "1"; the result goes to VoiceCallPictureCallback.
			ImageSaver.getInstance().requestCall(AppUtils.getClientId(context),
					AppUtils.getClientVersion(context), uuid, user.getUserId(),
					"1", new VoiceCallPictureCallback(this));
		} else {
			NewToast.makeText(context, R.drawable.cone, "网络异常，稍后重试", 0).show();
		}

	}

	private void playVoiceIntro(String audioUrl) {
		// Without a network the download is skipped with no message, whereas sendCallRequest shows
		// a toast in that case.
		if (NetworkChecker.isNetworkAvailable(context)) {
			DataFetcher.getInstance().downloadVoice(audioUrl,
					new VoiceIntroFetchCallback(this));
		}
	}

	public void setData(ArrayList<NearbyUser> users) {
		// Keeps the caller's list itself rather than a copy, and leaves likeStates as it was.
		this.users = users;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return users == null ? 0 : users.size();
	}

	@Override
	public Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		NearbyUserViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new NearbyUserViewHolder();
			convertView = inflater.inflate(R.layout.newnearitem, null);
			convertView.setTag(viewHolder);

			viewHolder.avatarView = (CircleImageView) convertView.findViewById(R.id.iv);
			viewHolder.badgeView = (ImageView) convertView.findViewById(R.id.lsy_iv);
			viewHolder.greetView = (ImageView) convertView.findViewById(R.id.dzh_iv);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
			viewHolder.descView = (TextView) convertView.findViewById(R.id.dec);
			viewHolder.featureView = (TextView) convertView
					.findViewById(R.id.tv_search_user_feature);
			viewHolder.interestView = (TextView) convertView
					.findViewById(R.id.tv_search_user_interest);
			viewHolder.featureLayout = (LinearLayout) convertView.findViewById(R.id.ll6);
			viewHolder.interestLayout = (LinearLayout) convertView.findViewById(R.id.ll5);
		} else {
			viewHolder = (NearbyUserViewHolder) convertView.getTag();
		}
		final NearbyUser user = users.get(position);
		loadImage(viewHolder.avatarView, user.getFaceUrl());

		viewHolder.nameView.setText(user.getNickname());
		StringBuffer sbf = new StringBuffer();
		// With age "25", distance "3.2" and status "1", the line reads "25岁 | 3.2Km |". Without an
		// age it reads "3.2Km |". The trailing bar appears only for status "1".
		if (!TextUtils.isEmpty(user.getAge())
				&& user.getStatus().equals("1")) {
			sbf.append(user.getAge()).append("岁").append(" | ").append(user.getDistance())
					.append("Km").append(" |");
		} else if (!TextUtils.isEmpty(user.getAge())) {
			sbf.append(user.getAge()).append("岁").append(" | ").append(user.getDistance())
					.append("Km");

		} else if (user.getStatus().equals("1")) {
			sbf.append(user.getDistance()).append("Km").append(" |");

		} else {
			sbf.append(user.getDistance()).append("Km");
		}
		viewHolder.descView.setText(sbf.toString());
		if (!TextUtils.isEmpty(user.getFeatures())) {
			viewHolder.featureLayout.setVisibility(View.VISIBLE);
			// Only the first space-separated word is shown, so "music travel" shows "music".
			viewHolder.featureView.setText(user.getFeatures().split(" ")[0]);
		} else {
			viewHolder.featureLayout.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(user.getInterests())) {
			viewHolder.interestLayout.setVisibility(View.VISIBLE);
			viewHolder.interestView.setText(user.getInterests().split(" ")[0]);
		} else {
			viewHolder.interestLayout.setVisibility(View.GONE);
		}

		// Both branches set visibility so a recycled row never keeps the previous user's badge.
		if (user.getStatus().equals("1")) {
			viewHolder.badgeView.setVisibility(View.VISIBLE);
		} else {
			viewHolder.badgeView.setVisibility(View.GONE);
		}

		if (!likeStates.containsKey(position)) {
			likeStates.put(position, "0");
		}
		if (likeStates.get(position).equals("0")) {
			viewHolder.greetView.setImageResource(R.drawable.dzh);
		} else {
			viewHolder.greetView.setImageResource(R.drawable.ydzh);
		}

		// A new listener on each bind carries the current user and position, so a recycled greet
		// button acts on the row now shown.
		viewHolder.greetView.setOnClickListener(new GreetClickListener(this, user,
				position));

		return convertView;
	}
}
