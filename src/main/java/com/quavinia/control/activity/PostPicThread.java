/*
 * Runs off the main thread and sends the file at croppedPath to the configured server as one
 * length-prefixed protobuf request. It then reads back one length-prefixed response, whose result
 * is the stored URL. The outcome reaches PostPicActivity1 only through its fields and handler
 * codes.
 */
package com.quavinia.control.activity;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.net.Socket;

/** Uploads the cropped picture over the socket; its URL goes to cachedUrl, then code 0 (or 1). */
class PostPicThread extends Thread {
    final PostPicActivity1 activity;

    PostPicThread(PostPicActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String url = null;
        // try-with-resources closes the socket on every path, including after an exception.
        try (Socket socket = new Socket(unnamed.ServerConfig.host, unnamed.ServerConfig.port)) {
            CodedOutputStream output = CodedOutputStream.newInstance(socket.getOutputStream());

            unnamed.RequestMessageBuilder request = unnamed.RequestMessage.newBuilder();
            request.setAction("message-add");
            request.setType(0);
            request.setTimestamp(System.currentTimeMillis() + "");

            unnamed.FileMessageBuilder file = unnamed.FileMessage.newBuilder();
            file.setId(0);
            file.setFileType(2);
            file.setFileName("avatar.JPEG");
            file.setContent(ByteString.copyFrom(PostPicActivity1.readFileBytes(activity.croppedPath)));
            file.setTimestamp(System.currentTimeMillis() + "");
            file.setOffset(0);
            request.setFile(file.build());

            unnamed.RequestMessage message = request.build();
            // Each message is framed as a varint32 byte count followed by that many bytes, and the
            // reply is read the same way.
            output.writeRawVarint32(message.getSerializedSize());
            output.writeRawBytes(message.toByteArray());
            output.flush();

            CodedInputStream input = CodedInputStream.newInstance(socket.getInputStream());
            int size = input.readRawVarint32();
            // Any exception while connecting, reading the file or parsing leaves url null.
            url = unnamed.ResponseMessage.newBuilder().mergeFrom(input.readRawBytes(size)).getResult();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null or empty result counts as failure: canPost becomes false, and code 1 closes the
        // progress dialog.
        if (url == null || url.length() == 0) {
            activity.canPost = false;
            activity.handler.sendEmptyMessage(1);
        } else {
            // cachedUrl is set before code 0 is sent, because the handler reads it on that code.
            activity.cachedUrl = url;
            activity.handler.sendEmptyMessage(0);
        }
    }
}
