/*
 * Turns the upload codes from PostPicThread and the avatar request codes into dialog changes and
 * toasts on PostPicActivity1. Code 0 passes the uploaded URL in cachedUrl on to
 * uploadAvatarFallback, so that field must be set before 0 is sent.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.apputil.R;
import com.quavinia.control.view.NewToast;

/**
 * Codes of the avatar upload: 3 upload started, 0 uploaded (cachedUrl holds its URL), 1 upload
 * failed; 2 avatar request started, 4 avatar set, 5 refused (pendingText), 6 avatar request failed.
 */
class PostPicHandler extends Handler {

	final PostPicActivity1 activity;

	PostPicHandler(PostPicActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.dismissProgressDialog();
			activity.uploadAvatarFallback(activity.cachedUrl);
			break;
		case 1:
			activity.dismissProgressDialog();
			break;
		case 2:
			activity.showLoadingDialog();
			break;
		case 3:
			activity.showProgressDialog();
			break;
		case 4:
			activity.dismissLoadingDialog();
			// The icon dialog appears only when coinText holds a reward text; when it is empty,
			// this code only closes the loading dialog.
			if (!TextUtils.isEmpty(activity.coinText)) {
				activity.showIconDialog();
			}
			break;
		case 5:
			activity.dismissLoadingDialog();
			NewToast.makeText(activity, R.drawable.fail, activity.pendingText, Toast.LENGTH_SHORT).show();
			break;
		case 6:
			activity.dismissLoadingDialog();
			NewToast.makeText(activity, R.drawable.fail, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
		// After the switch, every message is also passed to the base Handler.
		super.handleMessage(msg);
	}
}
