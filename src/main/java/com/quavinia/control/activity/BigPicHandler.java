/*
 * Turns save-progress codes into UI work on the handler's thread. Code 1001 shows the progress
 * indicator, 1002 hides it and shows a toast chosen by the result string, and 1003 hides it and
 * shows a failure toast.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.apputil.R;
import com.quavinia.control.view.NewToast;

class BigPicHandler extends Handler {

	final ChatBigPicActivity activity;

	BigPicHandler(ChatBigPicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1001:
			activity.showProgress();
			break;
		case 1002:
			activity.hideProgress();
			// Result "1" gives a success toast and "2" a toast that the picture was already saved;
			// any other string shows no toast.
			String rt = (String) msg.obj;
			if(rt.equals("1")){
				NewToast.makeText(activity, R.drawable.suc, "保存成功", Toast.LENGTH_SHORT).show();
			}else if(rt.equals("2")){
				NewToast.makeText(activity,  R.drawable.suc, "这张图片已经保存过", Toast.LENGTH_SHORT).show();
			}
			break;
		case 1003:
			activity.hideProgress();
			NewToast.makeText(activity, R.drawable.fail, "保存失败", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}

}
