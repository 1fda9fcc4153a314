/*
 * Downloads a URL with HTTP GET into a file at the top of external storage, named after the URL's
 * last path segment. One variant also reports bytes received to a ProgressDialog. Both methods
 * block the calling thread and swallow exceptions. They return null if failure comes before the
 * target file is created; after that they return the file even if it is incomplete.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {
    ProgressDialog progressDialog;
    public static File downloadFile(final String url) {
        File file = null;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // Only connecting is limited to 3 s. No read timeout is set, so the default of waiting
            // without limit applies to a stalled transfer.
            conn.setConnectTimeout(3000);
            conn.setRequestMethod("GET");
            // Identity encoding keeps the body uncompressed, so getContentLength counts the same
            // bytes that get written.
            conn.setRequestProperty("Accept-Encoding", "identity");
            conn.setRequestProperty("accept", "*/*");
            conn.setRequestProperty("connection", "Keep-Alive");
            conn.connect();
            conn.getContentLength();
            InputStream is = conn.getInputStream();
            String filename = getFileNameFromUrl(url);
            // FileOutputStream truncates, so an existing file with the same name is overwritten.
            file = new File(Environment.getExternalStorageDirectory(), filename);
            FileOutputStream fos = new FileOutputStream(file);
            int count;
            byte[] buffer = new byte[1024];
            int downloaded = 0;
            while ((count = is.read(buffer)) != -1) {
                fos.write(buffer, 0, count); 
                // Each read waits at least 10 ms. A 1 MB body read in 1024 full chunks therefore
                // takes at least about 10 s.
                Thread.sleep(10);
                downloaded += count;                
            }
            fos.flush();
            fos.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    public static File downloadFileWithProgress(final String url, final ProgressDialog progressDialog) {
        File file = null;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(3000);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept-Encoding", "identity");
            conn.setRequestProperty("accept", "*/*");
            conn.setRequestProperty("connection", "Keep-Alive");
            conn.connect();
            // getContentLength returns -1 when the server sends no length, and that becomes the
            // dialog's maximum.
            progressDialog.setMax(conn.getContentLength());
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            InputStream is = conn.getInputStream();
            String filename = getFileNameFromUrl(url);
            file = new File(Environment.getExternalStorageDirectory(), filename);
            FileOutputStream fos = new FileOutputStream(file);
            int count;
            byte[] buffer = new byte[1024];
            int downloaded = 0;
            while ((count = is.read(buffer)) != -1) {
                fos.write(buffer, 0, count);
                Thread.sleep(10);
                downloaded += count;
                progressDialog.setProgress(downloaded);
            }
            fos.flush();
            fos.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }
    
    /**
     * Keeps everything after the last '/': .../files/b.png gives b.png, and a query string stays
     * part of the name.
     */
    public static String getFileNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1, url.length());
    }
}
