package unnamed;

/** One chat message, as shown in a chat and stored in the chats table. */
public class ChatMessage {

    /** Row id in the chats table. */
    private String id;

    /** The signed-in user who owns this conversation. */
    private String userId;

    /** The other user of the conversation. */
    private String friendId;

    private String nickname;

    private String content;

    private String time;

    private String headUrl;

    /** Row kind: "1" own message, "2" the other's, "3" tip, "4" link line. */
    private String type;

    /** Send state of an own message: "001" sent, "002" sending, "003" failed, "004" blocked. */
    private String status;

    /** Key of the message within its conversation. */
    private String messageId;

    /** "1" text, "2" picture, "3"/"5" voice, "7" link list. */
    private String contentType;

    /** Picture or voice: the local file name until uploaded, then its URL. */
    private String mediaUrl;

    private String linkType;

    private String descText;

    /** Local file name of a sent picture or voice. */
    private String fileName;

    /** Full-size picture URL, when the server gives one. */
    private String originalUrl;

    /** Display name of the other user. */
    private String targetName;

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getDescText() {
        return descText;
    }

    public void setDescText(String descText) {
        this.descText = descText;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }
}
