package com.quavinia.control.activity;

import android.graphics.Bitmap;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.net.Socket;

import unnamed.ChatMessage;

/** 为已有消息重新上传图片 */
class ImageResendThread extends Thread {
    final ChatActivity activity;

    final Bitmap bitmap;

    final ChatMessage message;

    ImageResendThread(ChatActivity activity, Bitmap bitmap, ChatMessage message) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.message = message;
    }

    /**
     * This resends an existing message. No list entry or row is added; only the in-memory message
     * is updated after the upload.
     */
    @Override
    public void run() {
        try (Socket socket = new Socket(unnamed.ServerConfig.host, unnamed.ServerConfig.port)) {
            CodedOutputStream output = CodedOutputStream.newInstance(socket.getOutputStream());

            unnamed.RequestMessageBuilder request = unnamed.RequestMessage.newBuilder();
            request.setAction("message-add");
            request.setType(0);
            request.setTimestamp(System.currentTimeMillis() + "");

            unnamed.FileMessageBuilder filetype = unnamed.FileMessage.newBuilder();
            filetype.setId(0);
            filetype.setFileType(2);
            filetype.setFileName("124wewew.jpg");
            filetype.setContent(ByteString.copyFrom(activity.bitmapToBytes(this.bitmap)));
            filetype.setTimestamp(System.currentTimeMillis() + "");
            filetype.setOffset(0);

            request.setFile(filetype.build());

            CodedOutputStream cos2 = output;
            unnamed.RequestMessage sgMessage2 = request.build();
            byte[] teststr2 = sgMessage2.toByteArray();
            // The frame is a length prefix followed by the request bytes. The reply below is read
            // with the same framing.
            cos2.writeRawVarint32(sgMessage2.getSerializedSize());
            cos2.writeRawBytes(ByteString.copyFrom(teststr2));
            cos2.flush();

            CodedInputStream inputStream = CodedInputStream.newInstance(socket.getInputStream());
            int sizeofbytes = inputStream.readRawVarint32();
            unnamed.ResponseMessageBuilder sMessage = unnamed.ResponseMessage.newBuilder().mergeFrom(inputStream.readRawBytes(sizeofbytes));

            // 写入服务器返回的结果并更新消息
            if (sMessage.getResult() != null) {
                this.message.setMediaUrl(sMessage.getResult());
                activity.updateSentMessage(this.message);
            }
        } catch (IOException e) {
            e.printStackTrace();
            this.message.setStatus("003");
            activity.updateSentMessage(this.message);
        }
        super.run();
    }
}
