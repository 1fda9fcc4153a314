/*
 * Sends a new image message. It writes the bitmap locally, builds a ChatMessage with content type
 * "2" and status "002", adds it to the list on the UI thread and sends 91. It then stores the
 * message in chatDao and uploads the image over a new socket. A non-null server result replaces
 * mediaUrl and goes through updateSentMessage. An IOException sets "003" instead. Adding to the
 * list and saving both happen before any network work, so the message appears even when the upload
 * fails.
 */
package com.quavinia.control.activity;

import android.graphics.Bitmap;
import android.os.Message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.net.Socket;

import unnamed.ChatMessage;

/** 图片消息发送：保存图片、创建消息并通过socket上传 */
class ImageUploadThread extends Thread {
    final ChatActivity activity;

    final Bitmap bitmap;

    ImageUploadThread(ChatActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // 生成文件名和消息ID
        final String fileName = System.currentTimeMillis() + ".jpg";
        // The message id is generated once and kept on the message for the local save and every
        // later update.
        final String msgId = unnamed.MessageUtil.newMessageId();

        // 保存图片到本地
        activity.saveBitmap(this.bitmap, fileName);

        // 创建消息对象
        ChatMessage message = new ChatMessage();
        message.setUserId(activity.userId);
        message.setHeadUrl("");
        message.setTime(unnamed.AppUtils.getCurrentTime());
        message.setNickname("");
        message.setType("1");
        message.setFriendId(activity.targetUid);
        message.setTargetName(activity.targetName);
        message.setContentType("2");
        message.setFileName(fileName);
        // mediaUrl starts as the local file name and changes only when the server returns a
        // non-null result.
        message.setMediaUrl(fileName);
        message.setLinkType("");
        message.setDescText("");
        // "002" stays the status on the success path, because only the failure path changes it.
        message.setStatus("002");
        message.setMessageId(msgId);

        // 添加到消息列表并更新UI
        // The list belongs to the UI thread, so the message joins it there, ahead of message 91.
        activity.uiHandler.post(() -> activity.messageList.add(message));
        Message mMessage = new Message();
        mMessage.what = 91;
        activity.uiHandler.sendMessage(mMessage);
        // Saving before the upload means updateSentMessage always has a stored row with this msgId
        // to update.
        activity.chatDao.save(message);

        // 通过socket上传文件内容
        try (Socket socket = new Socket(unnamed.ServerConfig.host, unnamed.ServerConfig.port)) {
            CodedOutputStream output = CodedOutputStream.newInstance(socket.getOutputStream());

            unnamed.RequestMessageBuilder request = unnamed.RequestMessage.newBuilder();
            request.setAction("message-add");
            request.setType(0);
            request.setTimestamp(System.currentTimeMillis() + "");

            // 构建文件传输对象
            unnamed.FileMessageBuilder file = unnamed.FileMessage.newBuilder();
            file.setId(0);
            file.setFileType(2);
            file.setFileName("124wewew.jpg");
            // The bitmap is encoded a second time here, separately from the local save.
            file.setContent(ByteString.copyFrom(activity.bitmapToBytes(this.bitmap)));
            file.setTimestamp(System.currentTimeMillis() + "");
            file.setOffset(0);

            request.setFile(file.build());

            unnamed.RequestMessage requestMessage = request.build();
            output.writeRawVarint32(requestMessage.getSerializedSize());
            output.writeRawBytes(ByteString.copyFrom(requestMessage.toByteArray()));
            output.flush();

            // 接收服务器响应
            CodedInputStream input = CodedInputStream.newInstance(socket.getInputStream());
            int size = input.readRawVarint32();
            // The reply is read as a varint length followed by exactly that many bytes.
            unnamed.ResponseMessageBuilder response = unnamed.ResponseMessage.newBuilder().mergeFrom(input.readRawBytes(size));

            // 写入服务器返回的结果并更新消息
            if (response.getResult() != null) {
                message.setMediaUrl(response.getResult());
                activity.updateSentMessage(message);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // The message was already saved as "002", so this update is what records the failed
            // status.
            message.setStatus("003");
            activity.updateSentMessage(message);
        }

        super.run();
    }
}
