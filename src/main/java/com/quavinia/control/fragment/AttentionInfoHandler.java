package com.quavinia.control.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.apputil.R;
import com.quavinia.control.view.NewToast;

/**
 * Main-thread handler for the attention list screen. Every case except 3 first calls
 * dismissLoadingDialog; case 3, request started, calls showLoadingDialog instead.
 */
class AttentionInfoHandler extends Handler {
    final MyAttentionInfoActivity activity;

    AttentionInfoHandler(MyAttentionInfoActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch(message.what) {
        // 1 toasts the server's errorText and 2 a fixed retry message. 4 and 7 push items into the
        // adapter, and 7 also removes the deleted row.
        case 1:
            this.activity.dismissLoadingDialog();
            if(this.activity != null) {
                NewToast.makeText(this.activity, R.drawable.fail, this.activity.errorText, Toast.LENGTH_SHORT).show();
            }
            break;
        case 2:
            this.activity.dismissLoadingDialog();
            if(this.activity != null) {
                NewToast.makeText(this.activity, R.drawable.fail, "获取数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
            break;
        case 3:
            this.activity.showLoadingDialog();
            break;
        case 4:
            this.activity.dismissLoadingDialog();
            if(this.activity.adapter != null && this.activity != null && !this.activity.isFinishing()) {
                this.activity.adapter.setItems(this.activity.items);
            }
            break;
        case 5:
            this.activity.dismissLoadingDialog();
            break;
        case 6:
            this.activity.dismissLoadingDialog();
            break;
        case 7:
            this.activity.dismissLoadingDialog();
            this.activity.items.remove(this.activity.deletePosition);
            this.activity.adapter.setItems(this.activity.items);
            Toast.makeText(this.activity, "删除成功", Toast.LENGTH_SHORT).show();
        }

    }
}
