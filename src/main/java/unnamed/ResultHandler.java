/*
 * Runs the UI reactions to codes posted by the adapter's network callbacks: the loading dialog,
 * toasts, and activities for a missing photo, confirmation, power or account. Most cases call
 * hideLoading first. A summon success (code 4) also saves the sent greeting to the chat store and
 * counts summons per user to decide when to suggest a voice greeting. Code 200 marks the selected
 * item unlocked in ItemList.galleryItems and reloads the adapter from that list.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.apputil.R;
import com.quavinia.control.activity.AbActivity;
import com.quavinia.control.activity.AccountActivity;
import com.quavinia.control.activity.PostPicActivity;
import com.quavinia.control.activity.PowerActivity;
import com.quavinia.control.activity.SincerityConfirmActivity;
import com.quavinia.control.view.NewToast;

import java.io.File;

class ResultHandler extends Handler {

	final GalleryPagerAdapter owner;

	ResultHandler(GalleryPagerAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		// Cases match the adapter's constants by value only, through the literals.
		switch (msg.what) {
		case 3 /* msgLoading */:
			owner.showLoading();
			break;
		case 4 /* msgSummonSuccess */:
			owner.hideLoading();
			NewToast.makeText(owner.context, R.drawable.suc, "打招呼成功", 0).show();
			SummonResult result = (SummonResult) msg.obj;

			if (result != null) {
				// Type "3" results carry a file, which is cached as CacheFileNameUtil's name plus
				// the url's text from its last dot. For example, a url ending in "a.mp3" adds
				// ".mp3". A url with no dot makes substring(-1) throw.
				if (result.getType().equals("3")) {
					String fileName = CacheFileNameUtil.getFileName(result.getFileUrl());
					fileName = fileName
							+ result.getFileUrl().substring(result.getFileUrl().lastIndexOf("."));

					File file = new File("/sdcard/.cacheyy/" + fileName);
					// File.length returns 0 both for a missing file and an empty one, so either
					// case starts the download.
					if (file == null || file.length() == 0) {
						owner.fetchDetail(result.getFileUrl());
					}

				}

				// Saved as an outgoing message (type "1") from uuid to targetId, the user most
				// recently passed to requestPhotoAccess.
				ChatMessage chatMessage = new ChatMessage();
				chatMessage.setHeadUrl(owner.faceUrl);
				chatMessage.setContent(result.getContent());
				chatMessage.setContentType(result.getType());
				chatMessage.setMediaUrl(result.getFileUrl());
				chatMessage.setTime(AppUtils.getCurrentTime());
				chatMessage.setDescText("");
				chatMessage.setType("1");
				chatMessage.setFriendId(owner.targetId);
				chatMessage.setUserId(owner.uuid);
				chatMessage.setLinkType("");
				owner.historyStore.save(chatMessage);
			}

			SharedPreferences sharedPre = owner.context.getSharedPreferences(
					"mylove", 0);

			// The counter is stored under uuid plus "sound". The prompt appears when the count
			// before this success is a multiple of 5 (0, 5, 10, …), which is the 1st, 6th and 11th
			// success. It also requires a voice state of "0". Sex "2" and sex "1" get different
			// texts, and any other sex gets none.
			int summonCount = sharedPre.getInt(owner.uuid + "sound", 0);
			SharedPreferences.Editor editor = sharedPre.edit();
			if (summonCount % 5 == 0 && result != null) {
				if (owner.userSex.equals("2")
						&& result.getVoiceState().equals("0")) {
					owner.showSoundSummonDialog("文字招呼不是我想说的话？不如录制属于自己的语音招呼吧,让交友更简单");
				} else if (owner.userSex.equals("1")
						&& result.getVoiceState().equals("0")) {
					owner.showSoundSummonDialog("请设置打招呼语句，吸引更多女用户回复你！");
				}
			}
			// Increments on every success, even when result is null. commit writes synchronously.
			int nextCount = summonCount + 1;
			editor.putInt(owner.uuid + "sound", nextCount);
			editor.commit();

			break;
		case 5 /* msgSummonFail */:
			owner.hideLoading();
			NewToast
					.makeText(owner.context, R.drawable.fail, owner.errorMessage,
							0).show();
			break;
		case 6 /* msgSummonError */:
			owner.hideLoading();
			NewToast.makeText(owner.context, R.drawable.fail, "搭讪失败，请稍后重试",
					0).show();
			break;
		case 11 /* msgOpFail */:
			owner.hideLoading();
			NewToast.makeText(owner.context, R.drawable.fail, "操作失败，请稍后重试",
					0).show();
			break;
		case 12 /* msgFollowFail */:
			owner.hideLoading();
			NewToast
					.makeText(owner.context, R.drawable.fail, owner.errorMessage,
							0).show();
			break;
		case 13 /* msgFollowSuccess */:
			owner.hideLoading();
			NewToast.makeText(owner.context, R.drawable.suc, "关注成功", 0)
					.show();
			break;

		case 70 /* msgNeedPhoto */:
			owner.hideLoading();
			NewToast
					.makeText(owner.context, R.drawable.fail, owner.alertText, 0)
					.show();
			Intent photoIntent = new Intent(owner.context,
					PostPicActivity.class);
			photoIntent.putExtra("from", "");
			owner.context.startActivity(photoIntent);
			break;
		case 80 /* msgNeedConfirm */:
			owner.hideLoading();
			NewToast
					.makeText(owner.context, R.drawable.fail, owner.alertText, 0)
					.show();
			Intent confirmIntent = new Intent(owner.context,
					SincerityConfirmActivity.class);
			owner.context.startActivity(confirmIntent);
			break;
		case 90 /* msgNeedPower */:
			owner.hideLoading();
			NewToast
					.makeText(owner.context, R.drawable.fail, owner.alertText, 0)
					.show();
			Intent intent = new Intent(owner.context, PowerActivity.class);
			intent.putExtra("from", "107");
			owner.context.startActivity(intent);
			break;
		case 100 /* msgNeedAccount */:
			owner.hideLoading();
			NewToast
					.makeText(owner.context, R.drawable.fail, owner.alertText, 0)
					.show();
			Intent accountIntent = new Intent(owner.context, AccountActivity.class);
			accountIntent.putExtra("from", "15");
			owner.context.startActivity(accountIntent);
			break;
		// Code 1999 only rebuilds all pages. Code 1000 comes from SummonCallback.onFinish and only
		// hides the loading dialog.
		case 1999:
			owner.notifyDataSetChanged();
			break;
		case 1000:
			owner.hideLoading();
			break;
		case 200:
			owner.hideLoading();
			NewToast.makeText(owner.context, R.drawable.suc, (String) msg.obj,
					0).show();
			// Throws if selectedPosition is past the end of the static list. setItems then makes
			// the adapter use that static list itself.
			ItemList.galleryItems.get(owner.selectedPosition).setUnlockState("1");
			owner.setItems(ItemList.galleryItems, owner.listType);
			break;
		case 300:
			owner.hideLoading();
			NewToast.makeText(owner.context, R.drawable.fail, (String) msg.obj,
					0).show();
			break;
		// Sent for rstcode "2": shows the message and opens AbActivity with from set to "1002".
		case 900:
			owner.hideLoading();
			NewToast.makeText(owner.context, R.drawable.fail, (String) msg.obj,
					0).show();
			Intent abIntent = new Intent(owner.context, AbActivity.class);
			abIntent.putExtra("from", "1002");
			owner.context.startActivity(abIntent);
			break;

		default:
			break;
		}
	}
}
