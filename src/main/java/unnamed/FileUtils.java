/*
 * Unpacks zip archives into a directory after checking, by canonical path, that each entry stays
 * inside it. Also builds nested dotted paths, deletes file trees and reads gift images and storage
 * state. Instance methods use the Context to read and write text and bitmaps in the app's private
 * directory named assets, or text from APK assets. Both unzip and createNestedFile re-decode names
 * from ISO-8859-1 bytes as GB2312.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils{
	private String tag = "FileUtils";

	Context context;
	
	public FileUtils(Context context) {
		super();
		this.context = context;
	}

    /**
     * Returns 0 on every path, including a null zipFile; failures surface as IOException. An entry
     * that resolves outside targetDir aborts the run, but entries already extracted stay on disk.
     */
    public static int unzip(File zipFile, String targetDir)
			throws IOException {
		if(zipFile == null)return 0;
		int BUFFER = 1024;
		String strEntry; // 保存每个zip的条目名称

		BufferedOutputStream dest = null; // 缓冲输出流
		
		ZipFile ziFile = new ZipFile(zipFile);
		
		Enumeration<? extends ZipEntry> enumeration = ziFile.entries();
		

		byte[] data = new byte[BUFFER];
		
		// Canonicalising once resolves .. and symbolic links, so each isInsideDir check compares
		// against the real target.
		File baseDir = new File(targetDir).getCanonicalFile();
		
		while (enumeration.hasMoreElements()) {
			ZipEntry entry = enumeration.nextElement();
			if(entry.isDirectory()){
				
				// Directory entries are joined to targetDir by plain concatenation, so targetDir
				// needs a trailing separator to nest them. mkdir creates only the last level.
				String ss = targetDir + entry.getName();
				// entry names are re-decoded from ISO-8859-1 bytes as GB2312
				ss = new String(ss.getBytes("8859_1"), "GB2312");
				String entryName = new String(entry.getName().getBytes("8859_1"), "GB2312");
				if (!isInsideDir(baseDir, new File(baseDir, entryName))) {
					ziFile.close();
					throw new IOException("Zip entry outside target directory: " + entry.getName());
				}
				File dir= new File(ss);
				dir.mkdir();
				continue;
			}
				
			int count;
			strEntry = entry.getName();
			
			// File entries go through createNestedFile, so a/b.txt lands at targetDir/.a/b.txt,
			// not beside a directory entry a/.
			File entryFile = createNestedFile(targetDir, strEntry);
			if (!isInsideDir(baseDir, entryFile)) {
				ziFile.close();
				throw new IOException("Zip entry outside target directory: " + strEntry);
			}
			
			// An existing file at that path is overwritten.
			dest = new BufferedOutputStream(new FileOutputStream(entryFile));
			
			
			BufferedInputStream is = new BufferedInputStream(
					  ziFile.getInputStream(entry));

				while ((count = is.read(data, 0, BUFFER)) != -1) {
				  dest.write(data, 0, count);
				}
			is.close();
			dest.close();
		}
		ziFile.close();

		return 0;

	}

    
    /**
     * Comparing against base plus a separator stops a sibling from passing as inside. With base
     * /data/out, /data/out/x passes but /data/outside/x fails.
     */
    private static boolean isInsideDir(File baseDir, File file) throws IOException {
    	String base = baseDir.getCanonicalPath();
    	String path = file.getCanonicalPath();
    	String prefix = base.endsWith(File.separator) ? base : base + File.separator;
    	return path.equals(base) || path.startsWith(prefix);
    }
    
    public static boolean isSdCardMounted(){
    	return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
    
    /**
     * Maps a slash-separated name to a File under destDir and creates only its parent directories,
     * not the file. For example, a/b/c.txt becomes destDir/.a/.b/c.txt. With a single component
     * the file sits directly in destDir, and nothing is created.
     */
    public static File createNestedFile(String destDir, String fileName) {

		String[] splitStrs = fileName.split("/");

		File tempF = new File(destDir);

		String d = "";

		if (splitStrs.length > 1) {

			for (int i = 0; i < splitStrs.length - 1; i++) {
				d = splitStrs[i];
				try {
					d = new String(d.getBytes("8859_1"), "GB2312");
				} catch (UnsupportedEncodingException e1) {
					
					e1.printStackTrace();
				}
				
				// directories are created hidden, with a leading dot
				tempF = new File(tempF, "." + d);

			}

			// mkdirs creates every missing level of the dotted chain in one call.
			if (!tempF.exists()) {

				tempF.mkdirs();

			}

		}

		// The file itself, at the top level too, goes inside the last directory.
		d = splitStrs[splitStrs.length - 1];
		
		try {
			d = new String(d.getBytes("8859_1"), "GB2312");
		} catch (UnsupportedEncodingException e) {
			
			e.printStackTrace();
		}
		
		tempF = new File(tempF, d);

		return tempF;

	}

	
	/**
	 * Deletes children first because File.delete fails on a non-empty directory; failures are
	 * ignored. When listFiles returns null for an unreadable directory, one direct delete is
	 * tried.
	 */
	public static void deleteRecursively(File fileOrDirectory) {

		if (fileOrDirectory.isFile()){

			fileOrDirectory.delete();

		}
		else if (fileOrDirectory.isDirectory()) {
			File[] files = fileOrDirectory.listFiles();
			
			if(files == null || files.length == 0){
				fileOrDirectory.delete();
				return ;
			}
			
			for (File child : files){

				deleteRecursively(child);

			}

			fileOrDirectory.delete();

		}
	}

    /**
     * Returns null when /sdcard/.gift/<picName>.png is missing, cannot be decoded, or throws.
     */
    public static Bitmap loadGiftImage(String picName){
    	Bitmap bitmap = null;
    	try
    	{
	    	File file = new File("/sdcard/.gift/"+picName+".png");
	    	if(file.exists()){
	    		bitmap = BitmapFactory.decodeFile("/sdcard/.gift/"+picName+".png");
	    	}
    	}
    	catch(Exception e)
    	{
    		bitmap = null;
    	}

    	return bitmap;
    }
    
    /**
     * Empty when external storage is not mounted, so callers must check before building paths on
     * it.
     */
    public static String getSdCardPath(){
    	String sdPath = "";
    	String sdStatus = Environment.getExternalStorageState();
    	if(sdStatus.equals(android.os.Environment.MEDIA_MOUNTED)){
    		File file = Environment.getExternalStorageDirectory();
    		sdPath = file.toString();
    	}
    	return sdPath;
    }
    
	/**
	 * Reads the whole file from the private directory that getDir returns for "assets", not from
	 * APK assets. It decodes with the platform default charset, and an IO failure leaves the
	 * result empty.
	 */
	public String readInternalFile(String fileName) {
		String content = "";
		InputStream is = null;
		try {

			String dir = context.getDir("assets", Context.MODE_PRIVATE).toString();

			String fullPath = dir + "/" + fileName;

			is = new FileInputStream(fullPath);

			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			if (is != null) {

				int len;
				byte[] buffer = new byte[1024];
				while ((len = is.read(buffer)) > 0) {
					bos.write(buffer, 0, len);
				}
			}
			byte[] buf = bos.toByteArray();
			content = new String(buf);
			bos.flush();
			bos.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return content;
	}



	/**
	 * Same children-first walk as deleteRecursively, as an instance method.
	 */
	public void deleteFileTree(File fileORdirectory) {

		if (fileORdirectory.isFile()){

			fileORdirectory.delete();

		}
		else if (fileORdirectory.isDirectory()) {
			File[] files = fileORdirectory.listFiles();
			
			if(files == null || files.length == 0){
				fileORdirectory.delete();
				return ;
			}
			
			for (File child : files){

				deleteFileTree(child);

			}

			fileORdirectory.delete();

		}
	}
	
	
	/**
	 * Overwrites any existing file. Uses the default charset, which matches readInternalFile.
	 * Returns false when the content could not be saved.
	 */
	public boolean writeInternalFile(String filename,String sBody){
		
        try      
        {
        	
			String dir = context.getDir("assets", Context.MODE_PRIVATE).toString();
			
			String fullPath = dir + "/" + filename;  
            FileOutputStream outStream=new FileOutputStream(fullPath);
            try {
                outStream.write(sBody.getBytes());
                outStream.flush();
            } finally {
                outStream.close();
            }
            return true;
        }      
        catch (FileNotFoundException e)      
        {  
            e.printStackTrace();  
        }      
        catch (IOException e)      
        {  
            e.printStackTrace();  
        }     
        return false;
	}

	
	/**
	 * Reads from APK assets line by line and joins lines with no separator, so "a\nb" comes back
	 * as "ab". On an error, whatever was read so far is returned.
	 */
	public String readAssetText(String filename){
		
		String content = "";    
		try {    
		    InputStream is = context.getResources().getAssets().open(filename);  
		    InputStreamReader isr = new InputStreamReader(is);    
		    BufferedReader br = new BufferedReader(isr);    
		    String line = "";    
		    while ((line = br.readLine()) != null){    
		    	
		        content += line;    
		    
		    }   
		    br.close();
		    

		} catch (Exception e) {    
		    e.printStackTrace();    
		}
		
		return content;
	}
	
	
    // intentionally empty
    public void prepare(){
       
    }  

    // intentionally empty
    public void refresh(){
       
    }  


    // intentionally empty
    public void reset(){
       
    }
    // intentionally empty
    public void release(){
        
    }
    // intentionally empty
    public void clear(){
        
    }


	public Bitmap readInternalBitmap(String fileName) {
		
		Bitmap bitmap = null;
		
		// Unlike readInternalFile, no separator is inserted, so fileName must begin with one, e.g.
		// /pic.png.
		String fullPath = context.getDir("assets", Context.MODE_PRIVATE).toString() + fileName;
		
		/**
		 * read the private resource
		 */
		InputStream inputStream = null;
		try {
				
			inputStream = new FileInputStream(new File(fullPath));
			
			// decodeStream returns null for data it cannot decode, and that null is what gets
			// returned.
			bitmap = BitmapFactory.decodeStream(inputStream);
			
		}
		
		catch (Exception e) {

			e.printStackTrace();
		
		}
		
		finally{
			
			if(inputStream != null){
				
				try {
					
					inputStream.close();
					
				} catch (Exception e) {

					
				}
			
			}
		
		}
		return bitmap;

	}

	

}
