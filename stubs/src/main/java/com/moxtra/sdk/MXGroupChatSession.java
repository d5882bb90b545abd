// Stand-in for the wrapped chat SDK (stubs/, no registry serves it): only the members that BeTalk calls.
package com.moxtra.sdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A chat or meet as one user sees it: unread count, ownership and mute are that user's. */
public class MXGroupChatSession {
    public static class SessionCategoryInfo {
        private final String name;
        private final boolean isDefault;

        SessionCategoryInfo(String name, boolean isDefault) {
            this.name = name;
            this.isDefault = isDefault;
        }

        public String getName() {
            return name;
        }

        public boolean isDefault() {
            return isDefault;
        }
    }

    private final MXChatManager.Binder binder;
    private final String viewer;

    MXGroupChatSession(MXChatManager.Binder binder, String viewer) {
        this.binder = binder;
        this.viewer = viewer;
    }

    public String getSessionID() {
        return binder.id;
    }

    public String getMeetID() {
        return binder.meetId;
    }

    public String getTopic() {
        return binder.topic;
    }

    /** Chats have no cover image in the stand-in. */
    public String getCoverImagePath() {
        return null;
    }

    public String getLastFeedContent() {
        return binder.feeds.isEmpty() ? null : binder.feeds.get(binder.feeds.size() - 1).text;
    }

    public long getLastFeedTimeStamp() {
        return binder.feeds.isEmpty() ? 0 : binder.feeds.get(binder.feeds.size() - 1).time;
    }

    public int getUnreadFeedCount() {
        return binder.unread(viewer);
    }

    public List<MXGroupChatMember> getMembers() {
        List<MXGroupChatMember> members = new ArrayList<>();
        for (String member : binder.members) {
            members.add(new MXGroupChatMember(member));
        }
        return members;
    }

    public boolean isOwner() {
        return binder.owner.equals(viewer);
    }

    public Map<String, String> getBoardTags() {
        return new LinkedHashMap<>(binder.tags);
    }

    public boolean isMuted() {
        return binder.mutedBy.contains(viewer);
    }

    public SessionCategoryInfo getCategoryInfo() {
        return binder.category;
    }

    /** 0 for a chat, 1 for a meet. */
    public int getSessionType() {
        return binder.type;
    }

    /** The owner's (for a meet, the host's) name as linked, or the unique id where no profile is known. */
    public String getHostName() {
        MXSDKConfig.MXProfileInfo profile = MXAccountManager.profileOf(binder.owner);
        return profile == null ? binder.owner : (profile.firstName + " " + profile.lastName).trim();
    }
}
