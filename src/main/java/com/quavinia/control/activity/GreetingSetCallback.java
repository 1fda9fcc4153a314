package com.quavinia.control.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.apputil.R;
import com.quavinia.control.view.NewToast;

import java.util.HashMap;

import unnamed.ResultCallback;

/**
 * Handles the save request of HiSetActivity on the main thread: rstcode "1" shows success and
 * reloads the greeting, so the screen shows the saved state (a voice greeting's play-state icon
 * then plays the recording back); "2" (the greeting needs VIP) the VIP dialog, anything else the
 * server's text.
 */
class GreetingSetCallback implements ResultCallback<HashMap<String, String>> {
    final HiSetActivity activity;

    GreetingSetCallback(HiSetActivity activity) {
        this.activity = activity;
    }

    public void onStart() {
        activity.runOnUiThread(() -> activity.showLoading());
    }

    public void onSuccess(final HashMap<String, String> result) {
        activity.runOnUiThread(() -> {
            activity.hideLoading();
            String text = result.get("rsttext");
            if ("1".equals(result.get("rstcode"))) {
                NewToast.makeText(activity, R.drawable.suc, "招呼设置成功", Toast.LENGTH_SHORT).show();
                activity.loadCallInfo();
            } else if ("2".equals(result.get("rstcode"))) {
                activity.showVipDialog();
            } else {
                NewToast.makeText(activity, R.drawable.cone,
                        !TextUtils.isEmpty(text) && !text.equals("null") ? text : "设置失败，请稍后重试",
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void onFailure() {
        activity.runOnUiThread(() -> {
            activity.hideLoading();
            NewToast.makeText(activity, R.drawable.cone, "网络异常，设置失败", Toast.LENGTH_SHORT).show();
        });
    }
}
