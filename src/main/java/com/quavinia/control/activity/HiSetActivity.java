/*
 * Lets the user set a greeting, either as typed text or as a voice clip recorded by holding a
 * finger on an icon. On create it reads the stored uuid, binds the views and asks KindHttpService
 * for the current greeting. Recording writes to a fixed file on external storage. A one-second
 * timer posts ticks to the handler, which stops the recorder after ten seconds unless the finger
 * lifts first. The recorder, the timers and the media player are shared fields that the touch
 * listener, the handler and onDestroy all act on. Text is sent to setGreeting with desc "1". A
 * clip is first uploaded over a socket on a worker thread, and the reply is then sent with desc
 * "3".
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.apputil.R;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AppUtils;
import unnamed.KindHttpService;
import unnamed.NetworkChecker;
import unnamed.FileMessage;
import unnamed.FileMessageBuilder;
import unnamed.RequestMessage;
import unnamed.RequestMessageBuilder;
import unnamed.ResponseMessage;
import unnamed.ServerConfig;

/**
 * 个性化招呼语设置
 */
public class HiSetActivity extends Activity implements OnClickListener
{

    private LinearLayout titleBackLayout, yyLayout, wbLayout;
    private TextView backText, titleText, stateText1, stateText2, submitText,
            tipText;
    EditText introEdit;
    TextView introText;
    private TextView commitText;
    
    RelativeLayout recordLayout;
    
    MediaRecorder recorder;
    
    MediaPlayer mediaPlayer;
    
    ImageView voiceIcon, recordingIcon;
    
    ImageView stateIcon,playButton;
    
    static final Integer threshold=50;

    /** 当前登陆用户uuid */
    private String uuid = "";
    
    /** 预设定自我介绍 */
    String presetIntro = "";
    
    /** 预设定用户状态 */
    String presetState = "";
    
    /** 当前用户状态 */
    String state = "";
    
    /** 播放录音文件的url */
    String audioUrl = "";
    
    private String pendingText;
    
    String pendingValue;
    
    /** 显示加载小环 */
    private Dialog progressDialog;
    
    /**
     * 界面展现模式
     */
    private final int MODE_0=0,MODE_1=1,MODE_2=2,MODE_3=3,MODE_4=4,MODE_5=5,MODE_6=6,MODE_7=7,MODE_8=8;
    
    /** 默认模式 */
    int mode=MODE_2;
    
    //跳转来源，正常设置页面，还是注册页面
    String from="";
    
    /**
     * Turns the state codes "0" to "3" into display labels for updateViews. A code outside these
     * four keys gives null from get, and that null is what setText then receives.
     */
    private Map<String, String> stateLabels = new HashMap<String, String>() {

      {
          put("0", "隐身");
          put("1", "在线");
          put("2", "计价中");
          put("3", "忙线");
      }
    };

    HashMap<String,String> stateNames;
    
    //---动画相关----
    Timer animTimer;
    
    
    //---录音相关---
    
    /**录音计时器*/
    TextView recordTime;
    
    /**已录音时长*/
    int recordSeconds;
    
    /** 正在录音的timer*/
    Timer recordTimer;
    
    /**录音的任务*/
    TimerTask recordTask;
    
    //---播放相关---
    int duration;
    
    /**已播放时长*/
    int playSeconds;
    
    /** 正在播放的timer*/
    Timer playTimer;
    
    /**播放计时的任务*/
    TimerTask playTask;
    /**
     * 动画：录音icon或播放icon
     * @param whichOne 要做动画的图片
     */
    private void animateIcon(final ImageView whichOne)
    {
        //动画图案
        final int[] ringIcons={R.drawable.anim_1,R.drawable.anim_2,R.drawable.anim_3,R.drawable.anim_4,R.drawable.anim_5};

        //在主线程上切换图案
        final Handler iconHandler=new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                whichOne.setImageResource((Integer)msg.obj);
            }
        };
        
        // The field keeps only the newest animation timer; the touch listener and the handler
        // cancel it through this field when recording stops.
        animTimer =new Timer();

        final TimerTask ringTask=new TimerTask() {
            //当前动画位置，0~4
            int imageIndex=0;
            
            @Override
            public void run() {
                // Wraps the index before use, so the frames go 0,1,2,3,4 and then back to 0: after
                // the fifth tick the index is 5, and 5 % 5 gives 0.
                imageIndex =imageIndex%ringIcons.length;
                iconHandler.sendMessage(iconHandler.obtainMessage(1, ringIcons[imageIndex]));
                imageIndex =imageIndex+1;
            }
        };
        
        // No delay and a 100 ms period, so one full five-frame cycle takes half a second and
        // repeats until the timer is cancelled.
        animTimer.schedule(ringTask, 0, 100);
    }
    
    /**
     * Sends nothing when there is no network, only a toast. The arguments go to setGreeting in the
     * order sound, desc, intro. Typed text travels as the first argument with desc "1"; an
     * uploaded clip travels as an empty first argument, desc "3" and the server's result string as
     * the third.
     */
    private void sendCallRequest(String sound,String desc,String intro)
    {
        if (!NetworkChecker.isNetworkAvailable(getApplicationContext()))
        {
            NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        
        KindHttpService.getInstance().setGreeting(AppUtils.getClientId(getApplicationContext()),
                                AppUtils.getClientVersion(getApplicationContext()), uuid,
                                sound, desc, intro,
                                new GreetingSetCallback(this));
    }
    
    /**
     * 将某个文件以byte[]方式读入
     * @param filename 文件路径
     */
    private static byte[] readFileBytes(String filename)
    {
        // Reads the whole file into memory in 1 KB chunks. Any exception, such as a missing file,
        // is only logged.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        
        InputStream in = null;
        
        try
        {
            in = new FileInputStream(filename);
            
            byte[] buffer = new byte[1024];
            
            int n = 0;
            
            while ((n = in.read(buffer)) != -1)
            {
                bos.write(buffer, 0, n);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        // Never returns null: on failure it returns what was read before the error, which for a
        // missing file is an empty array.
        return bos.toByteArray();
    }
    
    /**
     * 绑定各个view
     */
    private void bindViews()
    {
        titleBackLayout = (LinearLayout) this
                .findViewById(R.id.titlebar_goback);
        
        yyLayout = (LinearLayout) findViewById(R.id.ll_yy);
        wbLayout = (LinearLayout) findViewById(R.id.ll_wb);
        
        backText = (TextView) this.findViewById(R.id.title_back_tv);

        titleText = (TextView) this.findViewById(R.id.id_title_name);

        stateText1 = (TextView) this.findViewById(R.id.tv_state);
        stateText2 = (TextView) this.findViewById(R.id.tv_state1);

        submitText = (TextView) this.findViewById(R.id.zl);
        tipText = (TextView) this.findViewById(R.id.tv_dec);
        
        introEdit = (EditText) this.findViewById(R.id.intro_et);
        
        // Swaps the edit box background between a focused and an unfocused drawable as focus moves
        // in and out.
        introEdit.setOnFocusChangeListener(new OnFocusChangeListener()
        {
            
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (hasFocus)
                {
                    v.setBackgroundResource(R.drawable.zl_focus);
                }
                else
                {
                    v.setBackgroundResource(R.drawable.zl_color);
                }
            }
        });
        
        introText = (TextView) this.findViewById(R.id.intro_tv);

        commitText = (TextView) this.findViewById(R.id.more_commit);

        voiceIcon = (ImageView) findViewById(R.id.ly_iv);
        recordingIcon=(ImageView) findViewById(R.id.lying_iv);
        recordLayout = (RelativeLayout) findViewById(R.id.ly_rel);
        recordTime=(TextView) findViewById(R.id.ly_time);
        
        stateIcon=(ImageView) findViewById(R.id.ly_ivzt);
        playButton=(ImageView) findViewById(R.id.ly_zt);
        
        // Plays the remote clip, and only when audioUrl holds a non-empty value; playUrl itself
        // checks only for null.
        playButton.setOnClickListener(new OnClickListener()
        {
            
            @Override
            public void onClick(View v)
            {
                if (audioUrl!=null && !audioUrl.equals("")) {
                    
                    playUrl();
                }
            }
        });

        // Plays the locally recorded file; playRecording returns early when that file is missing
        // or empty.
        stateIcon.setOnClickListener(new OnClickListener()
        {
            
            @Override
            public void onClick(View v)
            {
                playRecording();
                
            }
            
            
        });
        
        
        
        // 隐藏微博的布局，显示语音的布局
        wbLayout.setVisibility(View.GONE);
        // Only the voice layout is used on this screen, so the text-greeting layout is hidden and
        // the ten-second limit is shown as a tip.
        yyLayout.setVisibility(View.VISIBLE);
        tipText.setText("提示：语音时长最多10秒");
        
        //对语音图片做一个按下事件，录音，松开事件，停止。
        voiceIcon.setOnTouchListener(new OnTouchListener()
        {

            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // On press the order is recorder, then vibration, then the one-second counter.
                // This starts the count at the moment recording begins, so the handler's
                // ten-second cutoff matches the audio.
                switch (event.getAction())
                {
                case MotionEvent.ACTION_DOWN:
                    startRecording();
                    vibrate();
                    startRecordTimer();
                    break;
                
                case MotionEvent.ACTION_UP:
                    
                    // stop() must come before release(). After release() this recorder cannot be
                    // used again, so a recording that stopped itself past 10 s is not stopped twice.
                    if (recordSeconds <= 10) {
                        stopRecorder(); // 停止录音

                        recorder.release();
                    }
                    
                    // These run even when the handler has already stopped a long recording, which
                    // is harmless because a second Timer.cancel has no effect.
                    animTimer.cancel();
                    recordingIcon.setImageResource(R.drawable.anim_5);
                    recordTimer.cancel();
                    
                    break;
                }
                return false;
            }
        });

        // 提交点击事件
        submitText.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // 判断当前模式，如果是语音模式，则上传语音文件。
                // 如果当前是微博模式，上传当前微博语
                if (MODE_1==mode)
                {
                    
                    // Runs the upload on its own thread because uploadVoice blocks on a socket
                    // until the server replies. In any other mode the edit text goes out directly.
                    new Thread(HiSetActivity.this::uploadVoice).start();
                    
                }
                else
                {
                    
                    sendCallRequest(introEdit.getText().toString(),
                                    "1", "");
                }
            }
        });
        
        backText.setText("返回");
        titleText.setText("个性化招呼");
        
        //输入框文字变化监听
        introEdit.addTextChangedListener(new TextWatcher()
        {
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // The hint text below the box shows only while the box is empty and is cleared as
                // soon as any character is typed.
                if (s.length()>0)
                    introText.setText("");
                else
                    introText.setText("这个家伙很懒，竟然没有留下什么自我简介。");
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }
            
            @Override
            public void afterTextChanged(Editable s)
            {
               
            }
        });
    }
    
    /**
     * 文件录音到temp_ly.amr
     */
    final void startRecording()
    {
        // Each press builds a new recorder. Source, format, encoder and output file must be set in
        // this order before prepare and start, or MediaRecorder throws an IllegalStateException.
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile("/sdcard/temp_ly.amr");
        try
        {
            // If prepare or start fails, the exception is only logged and the recorder stays
            // unstarted; stopRecorder later absorbs the stop() failure this causes.
            recorder.prepare();
            recorder.start();
        }
        catch (IllegalStateException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
 
        // The animation starts whether or not recording actually began.
        animateIcon(recordingIcon);
    }
    
    /** A recorder whose prepare or start failed has nothing to stop, and stop() throws. */
    final void stopRecorder()
    {
        try
        {
            recorder.stop();
        }
        catch (RuntimeException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 开始播放录音
     */
    final void playRecording()
    {
        //检查文件是否存在，如果不存在则直接返回
        File file=new File("/sdcard/temp_ly.amr");
        // File.length() is 0 for a file that does not exist as well as for an empty one, so both
        // cases return without playing.
        if(file==null||file.length()==0)
        {
            return;
        }
        
        // Releases any earlier player first, so the activity holds at most one player at a time.
        if (mediaPlayer!=null)
            mediaPlayer.release();
        mediaPlayer =new MediaPlayer();
        try
        {
            mediaPlayer.setDataSource("/sdcard/temp_ly.amr");
            
            mediaPlayer.prepare();
            // Duration is in milliseconds and is only valid after prepare(); the play timer
            // compares against it.
            duration=mediaPlayer.getDuration();
            mediaPlayer.start();
            
            startPlayTimer();
        }
        catch (Exception e)
        {
            // On failure the player is released and set to null, so the next play call and
            // onDestroy skip it.
            mediaPlayer.release();
            mediaPlayer=null;
            NewToast.makeText(this, R.drawable.fail, "播放失败", Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * 播放网络录音文件
     */
    final void playUrl(){
        
        if (audioUrl==null) {
            return;
        }
        
        if (mediaPlayer!=null)
            mediaPlayer.release();
        mediaPlayer =new MediaPlayer();
        try
        {
            // prepare() is synchronous, so for a remote URL this call waits until enough of the
            // stream is ready.
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.prepare();
            duration=mediaPlayer.getDuration();
            mediaPlayer.start();
            
            startPlayTimer();
        }
        catch (Exception e)
        {
            mediaPlayer.release();
            mediaPlayer=null;
            NewToast.makeText(this, R.drawable.fail, "播放失败", Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * 播放时间计时器
     */
    private void startPlayTimer(){
        // Resets the count for each playback. The handler's case 2 increments it once per tick.
        playSeconds=0;
        playTimer =new Timer();
        
        playTask =new TimerTask() {
            @Override
            public void run() {
                handler.sendMessage(handler.obtainMessage(2));
            }
        };
        
        // The first tick fires at once and the rest follow every 1000 ms.
        playTimer.scheduleAtFixedRate(playTask, 0, 1000);
    }

    /**
     * 录音时间计时器
     */
    final void startRecordTimer()
    {
        // The count restarts at zero on every press, so the handler's ten-second cutoff applies to
        // each recording separately.
        recordSeconds=0;
        recordTimer = new Timer();
        recordTask=new TimerTask()
        {
            
            @Override
            public void run()
            {
                // The current count is turned into text on the timer thread, and the handler
                // increments it after showing it. The display therefore reads 0s, 1s and so on up
                // to 10s, and stops at the tick about ten seconds in.
                handler.sendMessage(handler.obtainMessage(4,""+recordSeconds));
            }
        };
        
        recordTimer.scheduleAtFixedRate(recordTask, 0, 1000);
    }
    
    /**
     * 设置监听事件
     */
    private void setListeners()
    {
        titleBackLayout.setOnClickListener(this);
        commitText.setOnClickListener(this);
    }

    /**
     * Created when the activity is constructed on the main thread, so all timer ticks are handled
     * on the UI thread. Case 2 counts playback, case 4 counts recording, and case 5 switches the
     * play icon.
     */
    Handler handler=new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 2:
                    playSeconds++;
                    // Integer division truncates the milliseconds. A 3500 ms clip gives 3, so the
                    // timer is cancelled on the third tick, about two seconds after it started.
                    if (playSeconds>=duration/1000) {
                        playTimer.cancel();
                    }
                    
                    break;
                case 4:
                    String seconds=(String) msg.obj;
                    recordTime.setText(seconds+"s");
                    recordSeconds++;
                    
                    // Once the count passes ten, the recorder is stopped and released here. The
                    // touch listener's recordSeconds <= 10 check then keeps a later finger lift
                    // from stopping it a second time.
                    if (recordSeconds>10) {
                        stopRecorder(); // 停止录音
                        
                        recorder.release();
                        
                        animTimer.cancel();
                        recordingIcon.setImageResource(R.drawable.anim_5);
                        recordTimer.cancel();
                    }
                    break;
                case 5:
                    //可播放语音状态
                    if (msg.arg1==1) {
                        stateIcon.setImageResource(R.drawable.icon_play_normal);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
    
    /**
     * 上传语音文件
     */
    private void uploadVoice()
    {
        // Opens the socket and blocks on the reply on the calling thread, which the callers start
        // for it, so the screen stays free.
        try (Socket socket=new Socket(ServerConfig.host, ServerConfig.port))
        {
            // Framing used in both directions: a varint32 byte count followed by exactly that many
            // bytes of one protobuf message.
            CodedOutputStream output= CodedOutputStream.newInstance(socket.getOutputStream());
            
            RequestMessageBuilder requestBuilder=RequestMessage.newBuilder();
            
            requestBuilder.setAction("message-add");
            requestBuilder.setType(0);
            requestBuilder.setTimestamp(""+System.currentTimeMillis());
            
            FileMessageBuilder messageBuilder=FileMessage.newBuilder();

            // A missing recording gives an empty byte array, so the request is still sent with
            // empty content.
            byte[] buffer=HiSetActivity.readFileBytes("/sdcard/temp_ly.amr");
            
            messageBuilder.setId(0);
            messageBuilder.setFileType(2);
            messageBuilder.setFileName("1254amr.amr");
            messageBuilder.setContent(ByteString.copyFrom(buffer));
            messageBuilder.setTimestamp(""+System.currentTimeMillis());
            messageBuilder.setOffset(0);
            
            requestBuilder.setFile(messageBuilder.build());
            
            RequestMessage request=requestBuilder.build();
            
            byte[] byteArray=request.toByteArray();
            
            // The length prefix tells the server where the request ends, since the socket stays
            // open for the reply.
            output.writeRawVarint32(request.getSerializedSize());
            output.writeRawBytes(ByteString.copyFrom(byteArray));
            output.flush();
            
            //客户端阻塞，等待服务器响应结束
            CodedInputStream codedInputStream= CodedInputStream.newInstance(socket.getInputStream());
            
            // Reads the reply with the same framing: first the varint length, then exactly that
            // many bytes.
            int bodyLength=codedInputStream.readRawVarint32();
            
            byte[] responseBuffer=codedInputStream.readRawBytes(bodyLength);
            
            // The response result is used as the clip's address and sent as the third argument
            // with desc "3".
            String url = ResponseMessage.newBuilder().mergeFrom(responseBuffer).getResult();
            // Moves back to the UI thread because sendCallRequest shows toasts and starts the HTTP
            // call from the activity.
            runOnUiThread(() -> sendCallRequest("", "3", url));
        }
        catch (IOException e)
        {
            e.printStackTrace();
            // A reply that does not parse also ends here, because protobuf's
            // InvalidProtocolBufferException is an IOException.
            runOnUiThread(() -> NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * 查询当前用户的招呼信息信息
     */
    void loadCallInfo()
    {
        // Without a network it only shows a toast; the greeting fields then keep their empty
        // defaults.
        if (!NetworkChecker.isNetworkAvailable(getApplicationContext()))
        {
            NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }

        KindHttpService.getInstance().getGreeting(AppUtils.getClientId(getApplicationContext()),
                AppUtils.getClientVersion(getApplicationContext()), uuid,
                new GreetingInfoCallback(this));
    }
    
    /**
     * 显示当正在操作时，显示一个intermediate模式的进度条dialog.
     */
    final void showLoading()
    {
        // Shows nothing while the activity is finishing, so no dialog is attached to a window that
        // is closing.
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
        // Setting the field to null makes repeated calls harmless, and onDestroy relies on the
        // same check.
        if (progressDialog!=null)
        {
            progressDialog.dismiss();
            progressDialog=null;
        }
    }
    
    /**
     * 显示开通vip使用付费功能提示弹窗
     */
    final void showVipDialog()
    {
        //显示支付对话框和相关的控件
        View mLayout = LayoutInflater.from(this).inflate(R.layout.vip_dialog,null);
        // The custom layout is set after show(), because AlertDialog fills its window with its own
        // layout when it is shown.
        AlertDialog mDialog = new AlertDialog.Builder(this).create();
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        mDialog.getWindow().setContentView(mLayout);
        
        //取消设置定价
        mLayout.findViewById(R.id.dialog_cancle).setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v){
                
                // Cancel closes the whole activity, not just the dialog.
                finish(); 
            }
        });
        //继续设置定价
        mLayout.findViewById(R.id.dialog_ok).setOnClickListener(new OnClickListener(){
            
            @Override 
            public void onClick(View v) {
                
                // Continue opens BuyWebActivity and then dismisses the dialog, while this activity
                // stays open underneath.
                Intent vipIntent = new Intent(HiSetActivity.this, BuyWebActivity.class);
                startActivity(vipIntent);
                mDialog.dismiss();
            }
        });
        
    }
    
    

    /**
     * 更新界面
     */
    protected void updateViews()
    {
        //如果有预设的介绍语则显示
        if (!TextUtils.isEmpty(presetIntro))
        {
            // A preset intro replaces the edit text, which also fires the text watcher and clears
            // the hint.
            introEdit.setText(presetIntro);
        }

        //已设置的当前状态
        if (!TextUtils.isEmpty(presetState))
        {
            stateText1.setText(stateLabels.get(presetState));
            stateText2.setText(stateLabels.get(presetState));
        }
        
        //根据当前状态切换显示
        if (state.equals("3"))
        {
            
            stateText1.setText(stateLabels.get("1"));
            stateIcon.setVisibility(View.VISIBLE);
            voiceIcon.setVisibility(View.GONE);
            
            
        }
        else
        {
            stateText2.setText(stateLabels.get("1"));
            stateIcon.setVisibility(View.GONE);
            voiceIcon.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * 震动100毫秒
     */
    public void vibrate()
    {
        // Vibrates for 100 ms as feedback that recording has started.
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(100L);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        case R.id.titlebar_goback:
            //如果是注册流程的用户，直接退回选择一个界面。
            if ("rigst".equals(from)) {
                Intent intent = new Intent(HiSetActivity.this,SelectOneActivity.class);
                intent.putExtra("from", "Regist");
                startActivity(intent);
            }
            finish();
            break;
       //提交本地自定义语音或者文字
        case R.id.more_commit:
            //如果有语音，上传语音
            File file=new File("/sdcard/temp_ly.amr");
            // Non-empty text takes priority over a recording. Only when the trimmed text is empty
            // is the clip uploaded on a worker thread, and a missing or empty file then gives a
            // toast instead.
            if (introEdit.getText().toString().trim().length()==0)
            {
                if (file != null && file.length() != 0)
                {
                    new Thread(HiSetActivity.this::uploadVoice).start();
                }
                else
                {
                    Toast.makeText(HiSetActivity.this, "自定义招呼内容不能为空", Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
              //提交当前自定义介绍语。
              sendCallRequest(introEdit.getText().toString().trim(), "1", "");
            }
            
            break;
        
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, or Android throws an
        // exception.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.hi_set);
        
        //设置异常检测
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads()
                .detectDiskWrites().detectNetwork().penaltyLog().build());
        // The thread policy above only logs, so disk and network access on the main thread is
        // reported rather than stopped. This VM policy kills the process on a leaked SQLite object.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects()
                .penaltyLog().penaltyDeath().build());
        
        // 加入全局变量集合
        MyLoveApplication.getInstance().addActivity(this);
        
        SharedPreferences sp = getSharedPreferences("mylove",MODE_PRIVATE);
        
        // Falls back to "0" when no uuid has been stored.
        uuid = sp.getString("uuid", "0");
        
        // from is null when the intent has no such extra; the "rigst".equals(from) comparisons
        // handle that.
        from=getIntent().getStringExtra("from");
        
        // Views are bound before setListeners and before the greeting query, because both use the
        // bound view fields.
        bindViews();
        
        setListeners();
        // 调用网络请求，查询用户招呼信息
        loadCallInfo();
        
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        
        //加载dialog不为空则销毁。
        if (progressDialog!=null)
        {
            progressDialog.dismiss();
            progressDialog=null;
        }
        
        //将录音文件删除。
        File file=new File("/sdcard/temp_ly.amr");
        if (file!=null)
        {
            // Deleting the recording means the next visit starts with no clip to play or upload;
            // delete() on a missing file just returns false.
            file.delete();
        }
        
        if (mediaPlayer!=null)
        {
            // A player still playing is stopped before it is released.
            if(mediaPlayer.isPlaying())
                mediaPlayer.stop();
            mediaPlayer.release();
        }
        
        if (animTimer!=null)
            animTimer.cancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (event.getAction() == KeyEvent.ACTION_DOWN)
        {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
            {
              //如果是注册流程的用户，直接退回选择一个界面。
                if ("rigst".equals(from)) {
                    Intent intent = new Intent(HiSetActivity.this,SelectOneActivity.class);
                    intent.putExtra("from", "Regist");
                    startActivity(intent);
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

}
