/*
 * Chinese user messages, one per image load failure type, chosen by
 * ImageLoaderHelper.getErrorMessage.
 */
package unnamed;

public interface ImageErrorMessages {
    String IO_ERROR_MSG = "读取图片出错";
    String DECODING_ERROR_MSG = "图片解码出错";
    String NETWORK_DENIED_MSG = "下载图片被拒绝";
    String OUT_OF_MEMORY_MSG = "内存溢出";
    String UNKNOWN_ERROR_MSG = "未知错误";
}
