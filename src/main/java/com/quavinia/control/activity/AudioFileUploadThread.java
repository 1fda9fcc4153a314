/*
 * Uploads the audio at audioPath again for a message that already exists, over a new socket on
 * each run. The request is written as a varint32 length followed by the serialized bytes, and the
 * reply is read back in the same framing. On success the server result becomes the message's
 * mediaUrl. On any exception the status becomes "003". Both paths end in updateSentMessage.
 */
package com.quavinia.control.activity;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.net.Socket;

import unnamed.ChatMessage;

/** 为已有消息重新上传语音文件 */
class AudioFileUploadThread extends Thread {
    final ChatActivity activity;

    final String audioPath;

    final ChatMessage message;

    AudioFileUploadThread(ChatActivity activity, String audioPath, ChatMessage message) {
        this.activity = activity;
        this.audioPath = audioPath;
        this.message = message;
    }

    @Override
    public void run() {
        // try-with-resources closes the socket when the block exits, so in the failure path the
        // socket is already closed before the catch runs.
        try (Socket socket = new Socket(unnamed.ServerConfig.host, unnamed.ServerConfig.port)) {
            // 连接服务器发送文件
            CodedOutputStream output = CodedOutputStream.newInstance(socket.getOutputStream());

            unnamed.RequestMessageBuilder request = unnamed.RequestMessage.newBuilder();
            request.setAction("message-add");
            request.setType(0);
            request.setTimestamp(System.currentTimeMillis() + "");

            // 构建文件传输对象
            unnamed.FileMessageBuilder filetype = unnamed.FileMessage.newBuilder();
            // The whole file is read into memory and then copied once more into a ByteString.
            byte[] audioBytes = ChatActivity.readFileBytes(this.audioPath);

            filetype.setId(0);
            filetype.setFileType(2);
            filetype.setFileName("1254amr.amr");
            filetype.setContent(ByteString.copyFrom(audioBytes));
            filetype.setTimestamp(System.currentTimeMillis() + "");
            filetype.setOffset(0);

            request.setFile(filetype.build());

            unnamed.RequestMessage requestMessage = request.build();
            byte[] requestBytes = requestMessage.toByteArray();
            // The prefix is the serialized size as a varint, so the server can tell where the
            // message ends. For example, a 300-byte request is preceded by the two bytes 0xAC
            // 0x02.
            output.writeRawVarint32(requestMessage.getSerializedSize());
            output.writeRawBytes(ByteString.copyFrom(requestBytes));
            output.flush();

            // 接收服务器响应
            CodedInputStream inputStream = CodedInputStream.newInstance(socket.getInputStream());
            // The reply length is read first, then exactly that many bytes are parsed.
            int sizeofbytes = inputStream.readRawVarint32();
            unnamed.ResponseMessageBuilder response = unnamed.ResponseMessage.newBuilder().mergeFrom(inputStream.readRawBytes(sizeofbytes));
            // mediaUrl takes the server result whatever it holds, and this result is not checked
            // for null.
            this.message.setMediaUrl(response.getResult());
            activity.updateSentMessage(this.message);
        } catch (Exception e) {
            // Catching Exception covers connect, write, read and parse failures alike.
            e.printStackTrace();
            this.message.setStatus("003");
            activity.updateSentMessage(this.message);
        }
        // The thread has no Runnable target, so Thread.run here does nothing.
        super.run();
    }
}
