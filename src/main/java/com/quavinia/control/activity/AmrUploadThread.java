package com.quavinia.control.activity;

import android.os.Message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.net.Socket;

import unnamed.ChatMessage;

/** 语音消息发送：创建消息并通过socket上传AMR文件 */
class AmrUploadThread extends Thread {
    final ChatActivity activity;

    AmrUploadThread(ChatActivity activity) {
        this.activity = activity;
    }

    /**
     * The message is saved, listed and stored locally before the upload starts. If the network
     * step fails, the message turns 003 and keeps its local file name.
     */
    @Override
    public void run() {
        // 生成文件名和消息ID
        final String fileName = System.currentTimeMillis() + ".amr";
        final String msgId = unnamed.MessageUtil.newMessageId();

        // The voice file is written under the new name before the message refers to it.
        activity.saveVoiceFile(fileName);

        // 创建消息对象
        ChatMessage message = new ChatMessage();
        message.setUserId(activity.userId);
        message.setHeadUrl("");
        message.setTime(unnamed.AppUtils.getCurrentTime());
        message.setNickname("");
        message.setType("1");
        message.setFriendId(activity.targetUid);
        message.setTargetName(activity.targetName);
        message.setContentType("5");
        // A voice message's content is its length in seconds.
        message.setContent(activity.recordTime + "");
        message.setFileName(fileName);
        message.setLinkType("");
        message.setDescText("");
        message.setStatus("002");
        message.setMessageId(msgId);

        // mediaUrl starts as the local file name. It is replaced by the server's result only after
        // a successful upload.
        message.setMediaUrl(fileName);

        // The list belongs to the UI thread, so the message joins it there, ahead of message 91.
        activity.uiHandler.post(() -> activity.messageList.add(message));

        // 更新UI列表
        Message mMessage = new Message();
        mMessage.what = 91;
        activity.uiHandler.sendMessage(mMessage);
        // The row is inserted before the upload so that updateSentMessage below can find it by msgId.
        activity.chatDao.save(message);

        // 通过socket上传文件内容
        try (Socket socket = new Socket(unnamed.ServerConfig.host, unnamed.ServerConfig.port)) {
            CodedOutputStream output = CodedOutputStream.newInstance(socket.getOutputStream());

            unnamed.RequestMessageBuilder request = unnamed.RequestMessage.newBuilder();
            request.setAction("message-add");
            request.setType(0);
            request.setTimestamp(System.currentTimeMillis() + "");

            // 构建文件传输对象
            unnamed.FileMessageBuilder filetype = unnamed.FileMessage.newBuilder();
            byte[] audioBytes = ChatActivity.readFileBytes("/sdcard/temp_ly.amr");

            filetype.setId(0);
            filetype.setFileType(2);
            filetype.setFileName("1254amr.amr");
            filetype.setContent(ByteString.copyFrom(audioBytes));
            filetype.setTimestamp(System.currentTimeMillis() + "");
            filetype.setOffset(0);

            request.setFile(filetype.build());

            unnamed.RequestMessage requestMessage = request.build();
            byte[] requestBytes = requestMessage.toByteArray();

            // The frame is a varint32 length prefix followed by the serialized request. The reply
            // is read back with the same framing.
            output.writeRawVarint32(requestMessage.getSerializedSize());
            output.writeRawBytes(ByteString.copyFrom(requestBytes));
            output.flush();

            // 接收服务器响应
            CodedInputStream inputStream = CodedInputStream.newInstance(socket.getInputStream());
            int sizeofbytes = inputStream.readRawVarint32();

            unnamed.ResponseMessageBuilder response = unnamed.ResponseMessage.newBuilder().mergeFrom(inputStream.readRawBytes(sizeofbytes));

            // 写入服务器返回的结果并更新消息
            message.setMediaUrl(response.getResult());
            // The database row and the in-memory message both take the server result, so the two
            // stay in step.
            activity.updateSentMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
            message.setStatus("003");
            activity.updateSentMessage(message);
        }
        super.run();
    }
}
