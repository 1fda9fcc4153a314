package com.quavinia.control.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.apputil.R;
import com.quavinia.control.StubBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;
import unnamed.RemoteDataSource;

@RunWith(RobolectricTestRunner.class)
public class PostPicActivity1Test {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start("1001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static File picture(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(55, 68, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Answers the crop app's request as it would: the cropped picture written to its output. */
    private static void crop(ShadowActivity shadow) throws Exception {
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals("55:68 440x544", crop.getIntExtra("aspectX", 0) + ":" + crop.getIntExtra("aspectY", 0) + " "
                + crop.getIntExtra("outputX", 0) + "x" + crop.getIntExtra("outputY", 0));
        picture(new File(((Uri) crop.getParcelableExtra("output")).getPath()));
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    /** The gallery answers with a picture, which the crop step then crops. */
    private static void pickAndCrop(PostPicActivity1 activity) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.get_tv).performClick();
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = picture(new File(System.getProperty("java.io.tmpdir"), "gallery" + System.nanoTime() + ".jpg"));
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        crop(shadow);
    }

    private static String faceUrl() {
        return RemoteDataSource.call("user/get", "uuid", "1001", "tuid", "1001").optJSONObject("bean").optString("faceurl");
    }

    @Test
    public void takenPhotoIsCroppedUploadedAndBecomesMyAvatar() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PostPicActivity1 activity = Robolectric.buildActivity(PostPicActivity1.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        String before = faceUrl();

        activity.findViewById(R.id.take_tv).performClick();
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        picture(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadow.receiveResult(camera, Activity.RESULT_OK, null);
        crop(shadow);

        assertNotEquals(R.drawable.moren,
                shadowOf(((ImageView) activity.findViewById(R.id.post_iv)).getDrawable()).getCreatedFromResId());
        StubBackend.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.coin_tv) != null);
        assertEquals("上传头像奖励20爱币",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.coin_tv)).getText().toString());
        String face = faceUrl();
        assertTrue(!face.equals(before) && face.contains("/files/upload"));
        assertEquals("148", RemoteDataSource.call("account/get", "uuid", "1001").getString("balance"));

        activity.findViewById(R.id.save_tv).performClick();
        assertEquals("上传成功，等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals(200, shadow.getResultCode());
        assertEquals("1", shadow.getResultIntent().getStringExtra("result"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savingAfterRegistrationUploadOpensSelectOne() throws Exception {
        Intent start = new Intent().putExtra("from", "rigst");
        PostPicActivity1 activity = Robolectric.buildActivity(PostPicActivity1.class, start).setup().get();
        pickAndCrop(activity);
        String before = faceUrl();
        StubBackend.waitUntil(() -> !before.equals(faceUrl()) && activity.loadingDialog == null);

        activity.findViewById(R.id.save_tv).performClick();
        assertEquals("上传成功，等待审核", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectOneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("rigst", next.getStringExtra("from"));
    }

    @Test
    public void failedUploadIsReportedOnSaveAndBackStillGoesOn() throws Exception {
        Intent start = new Intent().putExtra("from", "rigst");
        PostPicActivity1 activity = Robolectric.buildActivity(PostPicActivity1.class, start).setup().get();
        activity.findViewById(R.id.save_tv).performClick();
        assertEquals("上传失败，请重新上传", ShadowToast.getTextOfLatestToast());
        server.stop();
        pickAndCrop(activity);
        StubBackend.waitUntil(() -> !activity.canPost && activity.progressDialog == null);

        activity.findViewById(R.id.save_tv).performClick();
        assertEquals("上传失败，请重新上传", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectOneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("rigst", next.getStringExtra("from"));
        assertTrue(activity.isFinishing());
    }
}
