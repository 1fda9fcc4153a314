package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.apputil.R;
import com.quavinia.control.view.NewToast;

/**
 * Handler of BasicInfoActivity. Codes: 1 a request started; 2 the profile arrived; 3 the server
 * refused with resultText; 4 no answer; 5 the profile was saved (resultText, then the coin dialog
 * or the candidates); 6 the candidates arrived; 7 the greeting was sent (resultText).
 */
class MessageHandler extends Handler {
	final BasicInfoActivity activity;

	MessageHandler(BasicInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			activity.showLoading();
			break;
		case 2:
			activity.hideLoading();
			activity.restoreFields();
			break;
		case 3:
			activity.hideLoading();
			NewToast.makeText(activity, R.drawable.fail, activity.resultText, Toast.LENGTH_SHORT).show();
			break;
		case 4:
			activity.hideLoading();
			NewToast.makeText(activity, R.drawable.fail, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			break;
		case 5:
			activity.hideLoading();
			NewToast.makeText(activity, R.drawable.suc, activity.resultText, Toast.LENGTH_SHORT).show();
			// The coin dialog's button fetches the candidates once the reward has been seen.
			if (activity.coinText != null && activity.coinText.length() > 0) {
				activity.showCoinDialog();
			} else {
				activity.fetchCandidates();
			}
			break;
		case 6:
			activity.hideLoading();
			// The dialog has eight slots, so fewer candidates show nothing.
			if (activity.candidateList != null && activity.candidateList.size() >= 8) {
				activity.showCandidatesDialog();
			}
			break;
		case 7:
			activity.hideLoading();
			NewToast.makeText(activity, R.drawable.suc, activity.resultText, Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
