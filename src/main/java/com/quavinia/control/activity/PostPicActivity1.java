/*
 * Lets the user take a photo or pick one from the gallery, crops it with the system crop activity
 * to a fixed portrait frame, shows the cropped file, and starts an avatar upload for it. A click
 * on take_tv or get_tv starts the camera or gallery. onActivityResult hands the image to
 * cropImage, which launches the crop. The crop result loads the file at croppedPath and calls
 * showBitmap, which starts the upload task on the handler and a worker thread. The Save button
 * finishes the screen only while canPost is true. A "from" extra of "rigst" sends both Back and
 * Save on to SelectOneActivity instead of returning a result.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.apputil.R;
import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.BitmapUtil;
import unnamed.NetworkChecker;
import unnamed.StorageUtil;

public class PostPicActivity1 extends Activity implements View.OnClickListener {
	private LinearLayout titlebarGoback;
	private ImageView postImageView;

	private TextView takeTv, getTv, saveTv, titleBackTv,titleNameTv;

	private static final int REQUEST_CAMERA_CODE = 0; // 点击照相的标记值
	private static final int REQUEST_PICK_CODE = 1; // 点击从相册获取的标记值

	private static final int REQUEST_CROP_CODE = 2; // 裁剪图片生成头像
	/**
	 * Written by takePhoto together with captureUri, for the file the camera is asked to fill.
	 */
	private String capturePath = "";
	String uuid;
	 private Uri captureUri;
	 String coin;
	/**
	 * Cleared at the start of every upload; Save refuses to leave the screen while it is false.
	 */
	boolean canPost = false;
	Handler handler;
	private final int codeNone = 0;
	private final int codeOne = 1;
	private final int codeTwo = 2;
	private final int codeThree = 3;
	private final int codeFour = 4;
	private final int codeFive = 5;
	private final int codeSix = 6;

	String cachedUrl;
	String faceUrl;
	String coinText;
	Dialog progressDialog;
	Dialog loadingDialog;
	String pendingValue;
	String pendingText;
	/**
	 * Set by cropImage before the crop launches, and read back when the crop result arrives, so it
	 * always names the latest crop request.
	 */
	String croppedPath = "";
	String fromSource;
	/**
	 * The handler is built in the constructor, so it already exists before onCreate and before any
	 * upload message is sent to it.
	 */
	public PostPicActivity1() {
		handler = new PostPicHandler(this);
	}

	private void showBitmap(Bitmap bitmap) {
		// 将裁剪后的Bitmap对象显示到ImageView
		postImageView.setImageBitmap(bitmap);
		// Every successfully loaded crop triggers a new upload, so cropping twice uploads twice.
		startUploadTask();
	}

	// 根据Uri裁剪图片
	private void cropImage(Uri uri) {
		try {
			// A 14-digit second-resolution timestamp, so two crops started within the same second
			// get the same file name.
			String stamp= new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
			if(!StorageUtil.isDirExists("")){
				StorageUtil.createDir("");
			}
			// Assigned before the crop intent is sent so the REQUEST_CROP_CODE branch of
			// onActivityResult knows which file to load.
			croppedPath =StorageUtil.basePath+stamp+ ".JPEG";
			// 调用系统中自带的图片剪裁
			Uri cropedUri = Uri.parse("file:///sdcard/formats/" + stamp+ ".JPEG");
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(uri, "image/*");
			intent.putExtra("crop", "true");

			// 裁剪框比例
			intent.putExtra("aspectX", 55);
			// The ratio matches the output size: 440/55 = 8 and 544/68 = 8, so the cropped frame
			// is scaled by exactly 8 in each direction.
			intent.putExtra("aspectY", 68);
			// 输出图片大小
			intent.putExtra("outputX", 440);
			intent.putExtra("outputY", 544);

			intent.putExtra("output", cropedUri);
			intent.putExtra("outputFormat",
					Bitmap.CompressFormat.JPEG.toString());
			intent.putExtra("scale", true); // 黑边
			intent.putExtra("scaleUpIfNeeded", true); // 黑边
			intent.putExtra("noFaceDetection", false);
			// The crop activity is not asked to put a bitmap in its result intent; the image is
			// expected in the output file instead.
			intent.putExtra("return-data", false);
			startActivityForResult(intent, REQUEST_CROP_CODE);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	private void initViews() {
		titlebarGoback = (LinearLayout) findViewById(R.id.titlebar_goback);
		titleBackTv = (TextView) findViewById(R.id.title_back_tv);
		titleNameTv=(TextView) findViewById(R.id.id_title_name);
		postImageView = (ImageView) findViewById(R.id.post_iv);
		takeTv = (TextView) findViewById(R.id.take_tv);
		getTv = (TextView) findViewById(R.id.get_tv);
		saveTv = (TextView) findViewById(R.id.save_tv);
		titleBackTv.setText("返回");
		titleNameTv.setText("上传头像");
	}

	/**
	 * Without a network it shows an icon toast and sends nothing. Otherwise it posts client id,
	 * client version, uuid and the given URL through ApiClient, and AvatarFallbackCallback
	 * receives the reply.
	 */
	private void uploadAvatar(String faceUrl1) {
		if(this==null){
			return;
		}
		if(!NetworkChecker.isNetworkAvailable(this)){
			NewToast.makeText(this,R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			return;
		}

		ApiClient.getInstance().postAvatarFallback(
				AppUtils.getClientId(
						this), AppUtils.getClientVersion(this), uuid,
				faceUrl1, new AvatarFallbackCallback(this));

	}

	private void setClickListeners() {
		titlebarGoback.setOnClickListener(this);
		takeTv.setOnClickListener(this);
		getTv.setOnClickListener(this);
		saveTv.setOnClickListener(this);
	}
	

	/**
	 * Same checks and request as uploadAvatar, but shows a plain Toast.
	 */
	final void uploadAvatarFallback(String faceUrl1) {
		if(this==null){
			return;
		}
		if(!NetworkChecker.isNetworkAvailable(this)){
			Toast.makeText(PostPicActivity1.this, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			return;
		}

		ApiClient.getInstance().postAvatarFallback(
				AppUtils.getClientId(
						this), AppUtils.getClientVersion(this), uuid,
				faceUrl1, new AvatarFallbackCallback(this));

	}
	

	/**
	 * Skipped while the activity is finishing, so no dialog is attached to a window that is going
	 * away.
	 */
	final void showLoadingDialog() {
		if(this==null||isFinishing()){
			return;
		}
		loadingDialog = AppUtils.createLoadingDialog(this);
		loadingDialog.show();
	}

	/**
	 * Reads a whole file into memory and returns its bytes, using a growing in-memory buffer.
	 */
	static byte[] readFileBytes(String filePath) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		InputStream is = null;
		try {
			is = new FileInputStream(filePath);
			byte[] buffer = new byte[1024];
			int n = -1;
			// Copies in 1024-byte chunks; a 2500-byte file reads 1024, 1024 and 452 bytes, then
			// read returns -1.
			while ((n = is.read(buffer)) != -1) {
				baos.write(buffer, 0, n);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}
		// If opening or reading fails, the exception is printed and the bytes read so far are
		// returned, an empty array when nothing was read.
		return baos.toByteArray();
	}

	final void dismissLoadingDialog() {
			// The field is nulled after dismissing, so a second call, or onDestroy, does nothing.
			if (loadingDialog != null) {
				loadingDialog.dismiss();
				loadingDialog = null;
			}
		
	}

	final void showProgressDialog() {
		if(this==null||isFinishing()){
			return;
		}
			// Uses the same dialog factory as showLoadingDialog but is tracked in its own field,
			// so each one is dismissed separately.
			progressDialog = AppUtils.createLoadingDialog(this);
			progressDialog.show();
		
	}

	final void dismissProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * Shows coinText in a 180 × 280 dp dialog. Touches outside it are ignored, so only the OK
	 * button closes it.
	 */
	final void showIconDialog() {

		View view = LayoutInflater.from(this)
				.inflate(R.layout.icon, null);
		 TextView coinTv = (TextView) view
				.findViewById(R.id.coin_tv);
		coinTv.setText(coinText);
		
		final Dialog dialog = new Dialog(this,
				R.style.DialogStyle);
		dialog.setCanceledOnTouchOutside(false);
		
		dialog.show();
		
		Window window = dialog.getWindow();
		window.setLayout(AppUtils.dpToPx(this, 180f),
				AppUtils.dpToPx(this, 280f));
		WindowManager.LayoutParams wa = window.getAttributes();
		// A dim amount of zero leaves the screen behind the dialog undarkened.
		wa.dimAmount = 0f;
		window.setAttributes(wa);
		window
		.setContentView(view);
	
		view.findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
	}

	private void startUploadTask() {
		// Save reports a failure until this upload has set the avatar. Message 3 is queued on the
		// handler before the worker thread starts, so the handler receives it ahead of anything the
		// thread posts.
		canPost = false;
		handler.sendEmptyMessage(3);
		new PostPicThread(this).start();
	}

	/**
	 * Asks the camera to write into a new file under tempImage on external storage.
	 */
	public void takePhoto() {
		try {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			String status = Environment.getExternalStorageState();
			String path = Environment.getExternalStorageDirectory()
					.getPath() + "/tempImage/";
			File file = null;
			// When external storage is not mounted, file stays null and the camera is never
			// launched, with no message to the user.
			if (Environment.MEDIA_MOUNTED.equals(status)) { // 判断是否有SD卡

				File baseDir = new File(path);
				if (!baseDir.exists()) {
					baseDir.mkdirs();
				}
				file = new File(path + System.currentTimeMillis()
						+ ".JPEG");

			} 

			if (file != null) {
				capturePath = file.getPath();
				// The URI is kept in a field because the camera writes to EXTRA_OUTPUT and its
				// result intent may carry no data; the camera branch of onActivityResult crops
				// from this field.
				captureUri = Uri.fromFile(file);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
				startActivityForResult(intent, REQUEST_CAMERA_CODE);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_CAMERA_CODE:

			// 拍照取消时不进行裁剪
			if (resultCode == RESULT_OK) {
				cropImage(captureUri);
			}

			break;

		case REQUEST_PICK_CODE:
			if (resultCode == RESULT_OK && data != null) {
				Uri uri = null;
				if ((uri = data.getData()) != null) {
					// 将获取到的图片进行裁剪
					cropImage(uri);
				}
			}

			break;
		case REQUEST_CROP_CODE:

			// The image comes from croppedPath, not from the intent. If the file cannot be loaded
			// as a bitmap, nothing is shown and no upload starts.
			if (data != null) {

				// 读取裁剪后保存的图片
				Bitmap bmp = BitmapUtil.loadBitmap(croppedPath);

				if (bmp != null) {
					// 无论如何处理，最后都显示裁剪后的图片
					showBitmap(bmp);
					
				}

			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.take_tv:
			takePhoto();
			break;
		case R.id.get_tv:
			Intent getImage = new Intent(Intent.ACTION_PICK,
					android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(getImage, REQUEST_PICK_CODE);

			break;
		case R.id.save_tv:
			if (canPost) {

				Toast.makeText(this, "上传成功，等待审核", Toast.LENGTH_SHORT).show();
				// Coming from "rigst", the flow continues to SelectOneActivity with the same
				// marker. Otherwise the caller gets result code 200 with "result" = "1".
				if("rigst".equals(fromSource)){
					Intent intent = new Intent(PostPicActivity1.this,
							SelectOneActivity.class);
					intent.putExtra("from", "rigst");
					 startActivity(intent);
				}
				else{
					Intent intent = new Intent();
					intent.putExtra("result", "1");
					setResult(200, intent);
				}
				finish();
			

			} else {
				Toast.makeText(this, "上传失败，请重新上传", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.titlebar_goback:
			// Mirrors the Save routing so leaving by the title bar during the "rigst" flow still
			// reaches SelectOneActivity.
			if("rigst".equals(fromSource)){
				Intent intent = new Intent(PostPicActivity1.this,
						SelectOneActivity.class);
				intent.putExtra("from", "rigst");
				 startActivity(intent);
			}
			finish();
			
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.postpic);
		
		// Registers with the application's activity list.
		MyLoveApplication.getInstance().addActivity(this);

		Intent i = getIntent();
		fromSource = i.getStringExtra("from");
	
		SharedPreferences set = getSharedPreferences("mylove", Activity.MODE_PRIVATE);
		// uuid falls back to "0" and face_url to an empty string when nothing is stored under
		// "mylove".
		uuid = set.getString("uuid", "0");
		faceUrl=set.getString("face_url", "");
		
		this.initViews();
		this.setClickListeners();

	}

	@Override
	protected void onDestroy() {
		// Both dialogs are dismissed here so none stays attached after the activity is destroyed.
		super.onDestroy();
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here, returning true, after the same "rigst" routing as the title bar,
		// so the default back handling does not also run.
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
					if("rigst".equals(fromSource)){
						Intent intent = new Intent(PostPicActivity1.this,
								SelectOneActivity.class);
						intent.putExtra("from", "rigst");
						 startActivity(intent);
					}
					finish();
					return true;
		}
		// Back behaves like the title bar back button; other keys keep their usual handling.
		return super.onKeyDown(keyCode, event);
	}

}
