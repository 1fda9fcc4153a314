/*
 * Initializes the Universal Image Loader singleton and holds shared display and decode settings.
 * It also maps load failure types to messages. initImageLoader must run before
 * ImageLoader.getInstance() is used to display images.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;

public class ImageLoaderHelper {

	
    //设置图片显示相关参数  
    public static DisplayImageOptions DISPLAY_OPTIONS =  new DisplayImageOptions.Builder()
    .bitmapConfig(Bitmap.Config.RGB_565)     
    .cacheInMemory(true)      
    .cacheOnDisc(true)  //保存到 SD 卡上。  
    .build();                
    
    
	public static void initImageLoader(Context ctx) {
		
        // Create global configuration and initialize ImageLoader with this config  
		ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(ctx);
		
		ImageLoader.getInstance().init(config);
        
	}
	
	
	public static BitmapFactory.Options createDecodeOptions(){
		BitmapFactory.Options options = new BitmapFactory.Options();;
	
        // BitmapFactory rounds inSampleSize down to a power of two, so 12 acts as 8: a 1600×1200
        // image decodes to 200×150.
        options.inSampleSize = 12;
	
		return options;
	}	
	
	
	/**
	 * A failure type with no case leaves the result null.
	 */
	public static String getErrorMessage(FailReason failReason) {
		String message = null;
		switch (failReason.getType()) {
			case IO_ERROR:
				message = ImageErrorMessages.IO_ERROR_MSG;
				break;
			case DECODING_ERROR:
				message = ImageErrorMessages.DECODING_ERROR_MSG;
				break;
			case NETWORK_DENIED:
				message = ImageErrorMessages.NETWORK_DENIED_MSG;
				break;
			case OUT_OF_MEMORY:
				message = ImageErrorMessages.OUT_OF_MEMORY_MSG;
				break;
			case UNKNOWN:
				message = ImageErrorMessages.UNKNOWN_ERROR_MSG;
				break;
		}
		return message;
	}

}
