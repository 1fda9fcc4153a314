/*
 * onStart shows the loading dialog. onSuccess either toasts the refusal or copies four result keys
 * into the activity and redraws it, and onFailure toasts a network message. Every screen change
 * goes through runOnUiThread, so the callback may arrive on any thread.
 */
package com.quavinia.control.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.apputil.R;
import com.quavinia.control.view.NewToast;

import java.util.HashMap;

import unnamed.ResultCallback;

/**
 * Handles the greeting request of HiSetActivity. It fills the greeting fields and updates the
 * screen on the main thread; a voice greeting also sends 5 (arg1 1) for the play icon.
 */
class GreetingInfoCallback implements ResultCallback<HashMap<String, String>> {
    final HiSetActivity activity;

    GreetingInfoCallback(HiSetActivity activity) {
        this.activity = activity;
    }

    public void onStart() {
        activity.runOnUiThread(() -> activity.showLoading());
    }

    public void onSuccess(HashMap<String, String> result) {
        if (!"1".equals(result.get("rstcode"))) {
            String text = result.get("rsttext");
            // A missing, empty or literal "null" rsttext falls back to the default message.
            show(!TextUtils.isEmpty(text) && !text.equals("null") ? text : "获取招呼信息失败，请稍后重试");
            return;
        }
        // The keys differ from the field names: sound goes to presetIntro, online to presetState,
        // desc to state and intro to audioUrl.
        activity.presetIntro = result.get("sound");
        activity.presetState = result.get("online");
        activity.state = result.get("desc");
        activity.audioUrl = result.get("intro");
        // The fields are set before the update is posted, so updateViews reads the new values.
        activity.runOnUiThread(() -> {
            activity.hideLoading();
            activity.updateViews();
        });
        if (!TextUtils.isEmpty(activity.audioUrl)) {
            activity.handler.obtainMessage(5, 1, 0).sendToTarget();
        }
    }

    public void onFailure() {
        show("网络异常，获取招呼信息失败");
    }

    private void show(final String text) {
        activity.runOnUiThread(() -> {
            activity.hideLoading();
            NewToast.makeText(activity, R.drawable.cone, text, Toast.LENGTH_SHORT).show();
        });
    }
}
