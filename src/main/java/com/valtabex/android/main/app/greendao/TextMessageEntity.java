/*
 * A plain data holder for one chat message, with a getter and setter for each stored field. It
 * also has alias accessors that read or write those same fields under the names other callers use.
 * The aliases and the regular accessors share storage, so a value set through one name is read
 * back through every other name for that field.
 */
package com.valtabex.android.main.app.greendao;

import com.valtabex.android.main.mvp.model.entity.TextChatType;

/**
 * One chat message. It is a row of TEXT_MESSAGE_ENTITY (TextMessageEntityDao maps the 21 fields
 * below, in this order) and the JSON a peer sends over RTM, whose keys are the field names
 * (TextChatPresenter.saveMessageLocally writes them, ValtabexApplication.RtmMessageHandler parses
 * them with Gson).
 * <p>
 * Every copy is seen from the account that keeps it: meID is that account, userID the other user,
 * self 1 when meID sent the message and 0 when it was received. message_type is 0 text, 1 image,
 * 2 gift, 3 voice; message_info is the text, the image or voice file's URL or the gift id; during
 * is a voice message's length in seconds. other_nick_name and other_portrait are the other user's
 * name and picture; read is 0 while a received message is unread.
 * <p>
 * Callers also use other names for some of these values; each such alias below says which field it
 * reads or writes.
 */
public class TextMessageEntity implements TextChatType {

    /**
     * Boxed as a Long so that it can be null, unlike the other numeric fields.
     */
    private Long id;
    /**
     * An int, so a message parsed from JSON without this key keeps 0.
     */
    private int userID;
    private int meID;
    private long time;
    private String message_info;
    /**
     * Decides what message_info holds. A message parsed from JSON without this key keeps 0, the
     * text kind, because 0 is the int default.
     */
    private int message_type;
    private String image_url;
    private String nick_name;
    private String portrait;
    private int followed;
    private int age;
    /**
     * Stays 0, unread, for any message built without the constructor, setRead or setShown.
     */
    private int read;
    private String nationality;
    private String about_me;
    private int online;
    /**
     * Stays 0, the received case, unless the constructor, setSelf or setType sets it.
     */
    private int self;
    /**
     * A string kept beside the numeric time. The two are set separately, and this class does not
     * keep them in step.
     */
    private String date;
    private String other_nick_name;
    private String other_portrait;
    /**
     * Stays 0 for every message whose length is never set, as for non-voice messages.
     */
    private int during;
    /**
     * The field name is is_vip, so that is the JSON key, while its accessors are isVip and setVip.
     */
    private boolean is_vip;
    /**
     * The state of the message on screen: 0 shown, 1 sending, 2 failed to send, 3 voice playing. It
     * is neither stored nor sent (transient), so every message read back starts at 0.
     */
    private transient int status;

    /**
     * A no-argument constructor for Gson and for callers that fill a message through setters.
     * Every field starts at its default, and status starts at 0.
     */
    public TextMessageEntity() {
    }

    /**
     * Parameters follow the field order, which is the column order the DAO reads. Reordering them
     * would put column values into the wrong fields.
     */
    public TextMessageEntity(Long id, int userID, int meID, long time, String message_info,
                             int message_type, String image_url, String nick_name, String portrait,
                             int followed, int age, int read, String nationality, String about_me,
                             int online, int self, String date, String other_nick_name,
                             String other_portrait, int during, boolean is_vip) {
        this.id = id;
        this.userID = userID;
        this.meID = meID;
        this.time = time;
        this.message_info = message_info;
        this.message_type = message_type;
        this.image_url = image_url;
        this.nick_name = nick_name;
        this.portrait = portrait;
        this.followed = followed;
        this.age = age;
        this.read = read;
        this.nationality = nationality;
        this.about_me = about_me;
        this.online = online;
        this.self = self;
        this.date = date;
        this.other_nick_name = other_nick_name;
        this.other_portrait = other_portrait;
        this.during = during;
        this.is_vip = is_vip;
    }

    public Long getId() {
        return id;
    }

    public int getUserID() {
        return userID;
    }

    public int getMeID() {
        return meID;
    }

    public long getTime() {
        return time;
    }

    public String getMessageInfo() {
        return message_info;
    }

    public int getMessageType() {
        return message_type;
    }

    public String getImageUrl() {
        return image_url;
    }

    /**
     * getNick_name and getAbout_me keep the field's underscore, while most other getters use camel
     * case, so callers must use these exact names.
     */
    public String getNick_name() {
        return nick_name;
    }

    public String getPortrait() {
        return portrait;
    }

    public int getFollowed() {
        return followed;
    }

    public int getAge() {
        return age;
    }

    public int getRead() {
        return read;
    }

    public String getNationality() {
        return nationality;
    }

    public String getAbout_me() {
        return about_me;
    }

    public int getOnline() {
        return online;
    }

    public int getSelf() {
        return self;
    }

    public String getDate() {
        return date;
    }

    public String getOtherNickName() {
        return other_nick_name;
    }

    public String getOtherPortrait() {
        return other_portrait;
    }

    public int getDuring() {
        return during;
    }

    public boolean isVip() {
        return is_vip;
    }

    public int getStatus() {
        return status;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public void setMeID(int meID) {
        this.meID = meID;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setMessageInfo(String message_info) {
        this.message_info = message_info;
    }

    public void setMessageType(int message_type) {
        this.message_type = message_type;
    }

    public void setImageUrl(String image_url) {
        this.image_url = image_url;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setAbout_me(String about_me) {
        this.about_me = about_me;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setSelf(int self) {
        this.self = self;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setOtherNickName(String other_nick_name) {
        this.other_nick_name = other_nick_name;
    }

    public void setOtherPortrait(String other_portrait) {
        this.other_portrait = other_portrait;
    }

    public void setDuring(int during) {
        this.during = during;
    }

    public void setVip(boolean is_vip) {
        this.is_vip = is_vip;
    }

    /**
     * Changes only the on-screen state; status is not among the stored or sent fields.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Alias of getMessageInfo, the name Kotlin's {@code message_info} reads.
     */
    public String getMessage_info() {
        return message_info;
    }

    /**
     * Alias of getMessageInfo: the text, or the URL of an image or voice file.
     */
    public String getContent() {
        return message_info;
    }

    /**
     * Alias of getMessageInfo for a voice message: the URL of its file.
     */
    public String getFileUrl() {
        return message_info;
    }

    /**
     * Alias of getImageUrl: an image being sent keeps its local file here until the upload gives
     * message_info its URL.
     */
    public String getLocalPath() {
        return image_url;
    }

    /**
     * Alias of getDuring: a voice message's length in seconds.
     */
    public int getDuration() {
        return during;
    }

    /**
     * Alias of getSelf: above 0 when the signed-in account sent the message.
     */
    public int getSendType() {
        return self;
    }

    /**
     * Alias of setMeID for a received message: the account it was sent to.
     */
    public void setReceiverId(int receiverId) {
        this.meID = receiverId;
    }

    /**
     * Alias of setUserID for a received message: the user who sent it.
     */
    public void setSenderId(int senderId) {
        this.userID = senderId;
    }

    /**
     * Alias of setMessageInfo.
     */
    public void setContent(String content) {
        // setContent, setMessage and setMessageInfo all write message_info, so whichever is called
        // last wins.
        this.message_info = content;
    }

    /**
     * Alias of setMessageInfo, for a line of the in-call chat.
     */
    public void setMessage(String message) {
        this.message_info = message;
    }

    /**
     * Alias of setSelf, for a line of the in-call chat: 1 when the signed-in user wrote it, 0 when
     * the other user did.
     */
    public void setType(int type) {
        this.self = type;
    }

    /**
     * Alias of setTime: when the message arrived, in milliseconds.
     */
    public void setTimestamp(long timestamp) {
        this.time = timestamp;
    }

    /**
     * Alias of setRead for a received message: 1 when it arrived while NotificationHelper had the
     * sender's chat marked as shown, so it needs no unread mark.
     */
    public void setShown(int shown) {
        this.read = shown;
    }
}
