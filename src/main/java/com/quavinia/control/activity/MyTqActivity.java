/*
 * Shows the user's privileges as a list of tappable rows. On create it reads the stored uuid,
 * binds the views and asks KindHttpService for the list with a PrivilegeListCallback. The
 * handler's STATUS_1 message hides the loading dialog and renders the privileges field. STATUS_2
 * and STATUS_3 hide the dialog and show pendingText in a toast. Each row gets an image loaded
 * through Universal Image Loader, a title and a description, and tapping a row shows that
 * description as a toast.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.apputil.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.KindHttpService;
import unnamed.NetworkChecker;
import unnamed.Privilege;

/**
 * 我的特权页面
 */
public class MyTqActivity extends Activity
{

    public MyTqActivity()
    {
    }

    private LinearLayout titleBackLayout;
    private TextView backText;

    ImageView topIcon;
    TextView topDesc;
    
    private LinearLayout tqContainer;
    
    private final int STATUS_0 = 0;
    private final int STATUS_1=1;
    private final int STATUS_2 =2;
    private final int STATUS_3 = 3;

    ArrayList<Privilege> privileges;
    
    String pendingText;
    /** 用户ID */
    private String uuid;
    
    /** 加载小环 */
    private Dialog progressDialog;
    
    String unusedLabel,unusedValue;
    
    /**
     * 遍历特权列表，为每一项生成一个可点击的标签。
     */
    final void renderPrivileges(){
        
        // A null list gives a toast and no rows; an empty list just adds nothing.
        if (privileges==null) {
            Toast.makeText(MyTqActivity.this, "暂无我的特权信息", Toast.LENGTH_SHORT).show();
            return;
        }
        
        LayoutInflater inflater=LayoutInflater.from(MyTqActivity.this);
        
        for (int i = 0; i < privileges.size(); i++)
        {
            //标签取出
            final Privilege privilege=privileges.get(i);
            
            // Inflating without a parent drops the XML layout params of the root, so the row size
            // and margins are set in code below.
            View view =inflater.inflate(R.layout.tq_item, null);
            
            // Rows are full width and 60 dp high, with 15 dp side margins, a 9 dp top margin and
            // no bottom margin, all passed through AppUtils.dpToPx.
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, AppUtils.dpToPx(MyTqActivity.this, 60));
            
            params.setMargins(AppUtils.dpToPx(MyTqActivity.this, 15), AppUtils.dpToPx(MyTqActivity.this, 9), AppUtils.dpToPx(MyTqActivity.this, 15), 0); 
            
            RelativeLayout rel=(RelativeLayout) view.findViewById(R.id.tq_rel);
            
            rel.setLayoutParams(params);
          //设定各个标签
            ImageView iv=(ImageView) view.findViewById(R.id.iv);
            TextView title=(TextView) view.findViewById(R.id.title);
            TextView dec=(TextView) view.findViewById(R.id.dec);
            
            loadImage(iv,privilege.getImageUrl());
            title.setText(privilege.getTitle());
            dec.setText(privilege.getDescription());
            
            //设置监听事件。
            rel.setOnClickListener(new OnClickListener()
            {
                
                @Override
                public void onClick(View v)
                {
                    //显示该特权的说明
                    Toast.makeText(MyTqActivity.this, privilege.getDescription(), Toast.LENGTH_SHORT).show();
                }
            });
            
            // Rows are appended to whatever the container already holds, so each call adds another
            // full set.
            tqContainer.addView(view);
        }
    }
    
    /**
     * 根据一个提供的imageview和imageurl展现一个图片。
     * @param iv 显示图片的imageview
     * @param url 图片所在的网络路径
     */
    final void loadImage(ImageView iv,String url){
        
        //处理图片缓存
        ImageLoader.getInstance().displayImage(url,
                iv,
                new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565)
                        .showStubImage(R.drawable.moren)
                        .showImageForEmptyUri(R.drawable.moren)
                        .showImageOnFail(R.drawable.moren)
                        .cacheInMemory(true)
                        .cacheOnDisc(true)
                        .build());
    }
    
    /**初始化控件*/
    private void bindViews()
    {
        // 左上角返回
        titleBackLayout = (LinearLayout) this.findViewById(R.id.titlebar_goback);
        titleBackLayout.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        backText = (TextView) this.findViewById(R.id.title_back_tv);
        
        backText.setText("返回");
        
        topIcon = (ImageView) this.findViewById(R.id.top_iv);
        topDesc = (TextView) this.findViewById(R.id.top_dec);
        tqContainer = (LinearLayout) this.findViewById(R.id.tq_contain);
    }

    private void loadPrivileges()
    {
        // Without a network it only shows a toast; no request is made.
        if (!NetworkChecker.isNetworkAvailable(getApplicationContext()))
        {
            NewToast.makeText(MyTqActivity.this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }

        KindHttpService.getInstance().getPrivileges(AppUtils.getClientId(getApplicationContext()),
                AppUtils.getClientVersion(getApplicationContext()), uuid,
                new PrivilegeListCallback(this));
    }
    

    Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // STATUS_0 is not handled and falls through to default, doing nothing.
            switch (msg.what)
            {
                //加载我的权限信息
            case STATUS_1:
                hideLoading();
                renderPrivileges();
                break;
            case STATUS_2:
                hideLoading();
                NewToast.makeText(MyTqActivity.this, R.drawable.cone, pendingText, Toast.LENGTH_SHORT).show();
                break;
            case STATUS_3:
                hideLoading();
                NewToast.makeText(MyTqActivity.this, R.drawable.cone, pendingText, Toast.LENGTH_SHORT).show();
                break;

            default:
                break;
            }

            super.handleMessage(msg);
        }
    };
    
    /**
     * 显示当正在操作时，显示一个intermediate模式的进度条dialog.
     */
    final void showLoading()
    {
        // Shows nothing while the activity is finishing, so no dialog is attached to a closing
        // window.
        if (this==null ||isFinishing())
        {
            return;
        }
        
        progressDialog=AppUtils.createLoadingDialog(this);
        progressDialog.show();
    }
    
    /**
     * 隐藏掉进度条dialog
     */
    final void hideLoading()
    {
        // Clearing the field makes a second call a no-op.
        if (progressDialog!=null)
        {
            progressDialog.dismiss();
            progressDialog=null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.myprivilege);

        // 加入全局变量集合
        MyLoveApplication.getInstance().addActivity(this);

        SharedPreferences sp = getSharedPreferences("mylove",MODE_PRIVATE);

        // Falls back to an empty string when no uuid has been stored.
        uuid = sp.getString("uuid", "");
        bindViews();
        loadPrivileges();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        
        //加载dialog不为空则销毁。
        if (progressDialog!=null)
        {
            // Dismisses an open loading dialog so it does not outlive the activity's window.
            progressDialog.dismiss();
            progressDialog=null;
        }
    }
}
