/*
 * Carries a snapshot of one chat or meet session: its identifiers, topic, cover, last feed, unread
 * count, members, ownership, board tags, mute flag, category and host. Most setters are protected,
 * so only package code or subclasses fill in the core fields. Any caller can change the board
 * tags, category and mute flag. The session kind is an int compared against the two type
 * constants, and getBoardTagString and toString turn the state into text for logging.
 */
package com.obvivex.betalksdk;

import java.util.List;
import java.util.Map;

public class BTGroupChatSession {
    protected String sessionID;
    protected String meetID;
    protected String topic;                                      /* the binder name of chat room group  */
    protected String coverImagePath;
    protected String lastFeedContent;
    protected long lastFeedTimeStamp;
    protected int unreadFeedCount;
    protected List<BTGroupChatMember> members;                    /* the participants as members of the chat room */
    protected boolean isOwner;
    protected Map<String, String> boardTags;
    protected boolean bMuted = false;
    protected CategoryInfo categoryInfo;
    /**
     * The values sessionType takes; isAChat and isAMeet compare against these.
     */
    public static final int MX_SESSION_TYPE_CHAT = 0;
    public static final int MX_SESSION_TYPE_MEET = 1;
    /**
     * The no-argument constructor leaves this at 0, so a default session reports isAChat as true.
     */
    private int sessionType;
    private String hostName;

    /**
     * Name and default flag for the session's category; the field initializers are always
     * overwritten by the only constructor.
     */
    public static class CategoryInfo {
        private String name = "";
        private boolean isDefault = true; 

        public CategoryInfo(String name, boolean isDefault) {
            this.name = name;
            this.isDefault = isDefault;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isDefault() {
            return isDefault;
        }

        public void setDefault(boolean aDefault) {
            isDefault = aDefault;
        }
    }

    public BTGroupChatSession() {

    }

    /**
     * Stores every argument as given; the members list and the boardTags map are kept by
     * reference, so later changes the caller makes to them show through the getters.
     */
    public BTGroupChatSession(String sessionID, String meetID, String topic, String coverImagePath, String lastFeedContent, long lastFeedTimeStamp, int unreadFeedCount, List<BTGroupChatMember> members, boolean isOwner, Map<String, String> boardTags, boolean bMuted, CategoryInfo categoryInfo, int sessionType, String hostName) {
        this.sessionID = sessionID;
        this.meetID = meetID;
        this.topic = topic;
        this.coverImagePath = coverImagePath;
        this.lastFeedContent = lastFeedContent;
        this.lastFeedTimeStamp = lastFeedTimeStamp;
        this.unreadFeedCount = unreadFeedCount;
        this.members = members;
        this.isOwner = isOwner;
        this.boardTags = boardTags;
        this.bMuted = bMuted;
        this.categoryInfo = categoryInfo;
        this.sessionType = sessionType;
        this.hostName = hostName;
    }

    public String getMeetID() {
        return meetID;
    }

    protected void setMeetID(String meetID) {
        this.meetID = meetID;
    }

    public String getSessionID() {
        return sessionID;
    }

    protected void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public String getTopic() {
        return topic;
    }

    protected void setTopic(String topic) {
        this.topic = topic;
    }

    public String getCoverImagePath() {
        return coverImagePath;
    }

    protected void setCoverImagePath(String coverImagePath) {
        this.coverImagePath = coverImagePath;
    }

    public String getLastFeedContent() {
        return lastFeedContent;
    }

    protected void setLastFeedContent(String lastFeedContent) {
        this.lastFeedContent = lastFeedContent;
    }

    public long getLastFeedTimeStamp() {
        return lastFeedTimeStamp;
    }

    protected void setLastFeedTimeStamp(long lastFeedTimeStamp) {
        this.lastFeedTimeStamp = lastFeedTimeStamp;
    }

    public int getUnreadFeedCount() {
        return unreadFeedCount;
    }

    protected void setUnreadFeedCount(int unreadFeedCount) {
        this.unreadFeedCount = unreadFeedCount;
    }

    public List<BTGroupChatMember> getMembers() {
        return members;
    }

    protected void setMembers(List<BTGroupChatMember> members) {
        this.members = members;
    }

    public boolean isOwner() {
        return isOwner;
    }

    protected void setOwner(boolean owner) {
        isOwner = owner;
    }

    protected void setSessionType(int sessionType) {
        this.sessionType = sessionType;
    }

    /**
     * A sessionType other than 0 or 1 makes both isAMeet and isAChat return false.
     */
    public boolean isAMeet() {
        return sessionType == MX_SESSION_TYPE_MEET;
    }

    public boolean isAChat() {
        return sessionType == MX_SESSION_TYPE_CHAT;
    }

    protected void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getHostName() {
        return hostName;
    }
    
    public void setBoardTags(Map<String, String> boardTags) {
        this.boardTags = boardTags;
    }

    public Map<String, String> getBoardTags() {
        return boardTags;
    }

    public CategoryInfo getCategoryInfo() {
        return categoryInfo;
    }

    public void setCategoryInfo(CategoryInfo categoryInfo) {
        this.categoryInfo = categoryInfo;
    }

    /**
     * Starts from "empty" and appends "/key:value" for each entry, so {a=1, b=2} yields
     * "empty/a:1/b:2" in the map's iteration order; a null or empty map yields just "empty".
     */
    public String getBoardTagString() {
        String tagString = "empty";

        if (boardTags == null)
            return tagString;

        for (String key : boardTags.keySet()) {
            tagString = tagString + "/" + key + ":" + boardTags.get(key);
        }

        return tagString;
    }

    public boolean isMuted() {
        return bMuted;
    }

    public void setMuted(boolean muted) {
        bMuted = muted;
    }

    @Override
    public String toString() {
        StringBuffer content = new StringBuffer();
        content.append(topic);
        content.append(": [");
        content.append("lastFeedContent = " + lastFeedContent + ", ");
        content.append("unreadFeedCount = " + unreadFeedCount + ", ");
        content.append("lastFeedTimeStamp = " + lastFeedTimeStamp + ", ");
        content.append("sessionID = " + sessionID + ", ");
        // Any type that is not chat, including unknown values, prints as Meet.
        content.append("Session Type = " + (isAChat() ? "Chat" : "Meet") + ", ");
        content.append("HostName = " + hostName);
        content.append("BoardTags=" + getBoardTagString());
        // A null category prints as none instead of calling its getters.
        content.append("Category info = " + (categoryInfo == null ? "none" : "name:" + categoryInfo.getName() + "/isDefault:" + categoryInfo.isDefault()));
        content.append("binder is " + (bMuted ? "muted" : "not muted"));
        content.append("]");

        return content.toString();
    }
}
