/*
 * Uploads a bitmap again for a message that already exists, over a new socket on each run. The
 * bitmap is encoded by bitmapToBytes and sent as a varint-length-prefixed request, and the reply
 * is read in the same framing. A non-null result becomes mediaUrl and is saved through
 * updateSentMessage. An IOException, which also covers protobuf parse errors, sets status "003"
 * and saves the message the same way.
 */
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

    @Override
    public void run() {
        try (Socket socket = new Socket(unnamed.ServerConfig.host, unnamed.ServerConfig.port)) {
            CodedOutputStream output = CodedOutputStream.newInstance(socket.getOutputStream());

            unnamed.RequestMessageBuilder request = unnamed.RequestMessage.newBuilder();
            request.setAction("message-add");
            request.setType(0);
            request.setTimestamp(System.currentTimeMillis() + "");

            unnamed.FileMessageBuilder file = unnamed.FileMessage.newBuilder();
            file.setId(0);
            file.setFileType(2);
            file.setFileName("124wewew.jpg");
            // The bitmap is encoded on this worker thread, and the bytes are copied into a
            // ByteString.
            file.setContent(ByteString.copyFrom(activity.bitmapToBytes(this.bitmap)));
            file.setTimestamp(System.currentTimeMillis() + "");
            file.setOffset(0);

            request.setFile(file.build());

            unnamed.RequestMessage requestMessage = request.build();
            // The serialized size goes first as a varint, so the server knows how many bytes
            // belong to this request.
            output.writeRawVarint32(requestMessage.getSerializedSize());
            output.writeRawBytes(ByteString.copyFrom(requestMessage.toByteArray()));
            output.flush();

            CodedInputStream input = CodedInputStream.newInstance(socket.getInputStream());
            // The reply's length prefix decides how many raw bytes are parsed next.
            int size = input.readRawVarint32();
            unnamed.ResponseMessageBuilder response = unnamed.ResponseMessage.newBuilder().mergeFrom(input.readRawBytes(size));

            // 写入服务器返回的结果并更新消息
            if (response.getResult() != null) {
                this.message.setMediaUrl(response.getResult());
                activity.updateSentMessage(this.message);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // The socket is already closed when this runs, and status "003" marks the send as
            // failed.
            this.message.setStatus("003");
            activity.updateSentMessage(this.message);
        }
        super.run();
    }
}
