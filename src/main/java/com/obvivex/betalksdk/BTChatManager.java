package com.obvivex.betalksdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.moxtra.binder.sdk.MXException;
import com.moxtra.binder.ui.app.ApplicationDelegate;
import com.moxtra.sdk.MXChatManager;
import com.moxtra.sdk.MXGroupChatMember;
import com.moxtra.sdk.MXGroupChatSession;
import com.moxtra.sdk.MXGroupChatSessionCallback;
import com.moxtra.sdk.MXGroupMeetMember;
import com.moxtra.sdk.MXSDKException;
import com.moxtra.sdk.MoxtraChatSDKImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Provides all APIs related to Chat, such as create / open / invite chat, etc.
 */
public class BTChatManager
{

    /**
     * Stays null until the first getInstance call and is never reset afterwards.
     */
    private static BTChatManager INSTANCE = null;

    /**
     * These option names are only declared here. The Bundle options passed to the startMeet
     * overloads is handed to MXChatManager untouched, without any check against these keys.
     */
    public static final String  MEET_OPTIONS_AUTO_JOIN_AUDIO = "local_meet_option_auto_join_audio";
    public static final String  MEET_OPTIONS_AUTO_START_DESKTOP_SHERING = "local_meet_option_auto_startDS";
    public static final String  MEET_OPTIONS_AUTO_RECORDING = "local_meet_option_auto_meet_recording";
    
    /**
     * Only LONG_CONNECTION triggers anything in setRemoteNotificationType; GCM is accepted there
     * but causes no action.
     */
    public enum PushNotificationType
    {
        LONG_CONNECTION,
        GCM
    }

    public static BTChatManager getInstance()
    {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null here from each building an instance.
        if (INSTANCE == null)
        {
            // The lock is the MoxtraChatSDKImpl class object, not BTChatManager.class. Creation
            // here is therefore serialised with any other code that synchronizes on that same
            // class object. Changing the lock target changes which threads contend with this
            // block.
            synchronized (MoxtraChatSDKImpl.class)
            {
                if (INSTANCE == null)
                {
                    INSTANCE = new BTChatManager();
                    // The underlying MXChatManager singleton is touched inside the lock, right
                    // after the wrapper is created. The first caller of getInstance therefore also
                    // triggers creation of the manager every method here delegates to.
                    MXChatManager.getInstance();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Each adapter forwards every callback unchanged to the caller's listener. A null listener
     * gives a null adapter rather than a no-op one, so MXChatManager receives null. A new adapter
     * is built per call, so two calls with the same listener pass two distinct objects.
     */
    private MXChatManager.OnInviteListener convertOnInviteListener(final OnInviteListener listener)
    {
        MXChatManager.OnInviteListener onInviteListener = null;
        if (listener != null)
        {
            onInviteListener = new MXChatManager.OnInviteListener()
            {
                @Override
                public void onInviteSuccess()
                {
                    listener.onInviteSuccess();
                }

                @Override
                public void onInviteFailed(int errCode, String errStr)
                {
                    listener.onInviteFailed(errCode, errStr);
                }
            };
        }
        return onInviteListener;
    }
    
    /**
     * Listener for invite.
     * To make sure invitations sent successfully.
     */
    public interface OnInviteListener
    {
        /**
         * Occurs when the invitations sent successfully.
         */
        public void onInviteSuccess();
        
        /**
         * Occurs when the invitations sent failed.
         *
         * @param errorCode error code
         * @param errorMsg error message
         */
        public void onInviteFailed(int errorCode, String errorMsg);
    }

    /**
     * Sets a listener to receive invite event.
     *
     * @param listener set null to remove
     */
    public void setOnInviteListener(final OnInviteListener listener)
    {
        // Passing null clears the invite listener, because the converter returns null for a null
        // listener.
        MXChatManager.getInstance().setOnInviteListener(convertOnInviteListener(listener));
    }

    private MXChatManager.OnCreateChatListener convertOnCreateChatListener(final OnCreateChatListener listener)
    {
        MXChatManager.OnCreateChatListener onCreateChatListener = null;
        if (listener != null)
        {
            onCreateChatListener = new MXChatManager.OnCreateChatListener()
            {
                @Override
                public void onCreateChatSuccess(final String binderID)
                {
                    listener.onCreateChatSuccess(binderID);
                }

                @Override
                public void onCreateChatFailed(int errCode, String errStr)
                {
                    listener.onCreateChatFailed(errCode, errStr);
                }
            };
        }
        return onCreateChatListener;
    }
    
    /**
     * Listener for create chat.
     * 
     * To monitor the event when creating chat session.
     */
    public interface OnCreateChatListener
    {
        /**
         * Occurs when the chat session created successfully.
         *
         * @param binderID unique ID for chat session
         */
        public void onCreateChatSuccess(final String binderID);
        
        /**
         * Occurs when creating chat session failed.
         *
         * @param errCode error code
         * @param reason error message
         */
        public void onCreateChatFailed(int errCode, String reason);
    }

    /**
     * Creates a new chat and invites users to join the chat.
     *
     * @param topic topic of the new chat
     * @param uniqueIDs the unique IDs of members
     * @param listener listener to receive chat created event
     * @throws BTSDKException.AccountManagerIsNotValid authentication failed or
     * the Account Manager is invalid.
     */
    public void createChat(String topic, List<String> uniqueIDs, final OnCreateChatListener listener)
            throws BTSDKException.AccountManagerIsNotValid
    {
        try
        {
            // Only AccountManagerIsNotValid is translated. The new BTSDKException carries neither
            // the message nor the cause of the MX exception. Any other exception from the call
            // propagates unchanged.
            MXChatManager.getInstance().createChat(topic, uniqueIDs, convertOnCreateChatListener(listener));
        }
        catch (MXException.AccountManagerIsNotValid accountManagerIsNotValid)
        {
            // The original exception is dropped here; only its type is kept.
            throw new BTSDKException.AccountManagerIsNotValid();
        }
    }

    /**
     * Creates a new individual chat with the specified user.
     *
     * @param calleeUniqueID unique ID of the chat partner
     * @param listener to receive create chat success.
     * @throws BTSDKException.AccountManagerIsNotValid authentication failed or
     * the Account Manager is invalid.
     */
    public void createIndividualChat(String calleeUniqueID, final OnCreateChatListener listener)
            throws BTSDKException.AccountManagerIsNotValid
    {
        try
        {
            MXChatManager.getInstance().createIndividualChat(calleeUniqueID,convertOnCreateChatListener(listener));
        }
        catch (MXException.AccountManagerIsNotValid accountManagerIsNotValid)
        {
            throw new BTSDKException.AccountManagerIsNotValid();
        }
    }

    /**
     * If the chat session is individual chat session, return true.
     * @param binderId unique if of the chat session
     * @return true if the chat session is individual chat session.
     */
    public boolean isIndividualChat(String binderId)
    {
         // Delegates directly; the result is whatever MXChatManager reports for this binder ID.
         return MXChatManager.getInstance().isIndividualChat(binderId);
    }

    private MXChatManager.OnOpenChatListener convertOnOpenChatListener(final OnOpenChatListener listener)
    {
        MXChatManager.OnOpenChatListener onOpenChatListener = null;
        if (listener != null)
        {
            onOpenChatListener = new MXChatManager.OnOpenChatListener()
            {
                @Override
                public void onOpenChatSuccess()
                {
                    listener.onOpenChatSuccess();
                }

                @Override
                public void onOpenChatFailed(int errCode, String errStr)
                {
                    listener.onOpenChatFailed(errCode, errStr);
                }
            };
        }
        return onOpenChatListener;
    }
    
    /**
     * Listener for open chat.
     * To make sure if the chat session opened successfully.
     */
    public interface OnOpenChatListener
    {
        /**
         * Occurs when the chat session opened successfully.
         */
        public void onOpenChatSuccess();
                
        /**
         * Occurs when opening chat session failed.
         *
         * @param errorCode error code
         * @param errorMsg error message
         */
        public void onOpenChatFailed(int errorCode, String errorMsg);
    }

    /**
     * Opens a chat session.
     *
     * @param binderID unique ID of the chat session
     * @param listener the listener to receive callback.
     * @throws BTSDKException.AccountManagerIsNotValid authentication failed or
     * the Account Manager is invalid.
     */
    public void openChat(String binderID, final OnOpenChatListener listener) throws BTSDKException.AccountManagerIsNotValid
    {
        try
        {
            MXChatManager.getInstance().openChat(binderID, convertOnOpenChatListener(listener));
        }
        catch (MXException.AccountManagerIsNotValid accountManagerIsNotValid)
        {
            throw new BTSDKException.AccountManagerIsNotValid();
        }
    }
    
    /**
     * Deletes a chat session
     *
     * @param binderID unique ID of the chat session
     * @return result code of the operation
     */
    public int deleteChat(String binderID)
    {
        // The int result code comes straight from MXChatManager and is not interpreted here.
        return MXChatManager.getInstance().deleteChat(binderID);
    }

    /**
     * Invites additional participants to a chat session.
     *
     * @param binderID  the unique ID of the chat
     * @param uniqueIDs - The IDs of participants to be added
     * @param listener  listener for the invite result.
     */
    public void inviteByUniqueIds(String binderID, List<String> uniqueIDs, OnInviteListener listener)
    {
    	  MXChatManager.getInstance().inviteByUniqueIds(binderID, uniqueIDs, convertOnInviteListener(listener));
    }

    /**
     * Invites additional participants to a chat session.
     *
     * @param emails - The emails of participants to be added
     * @param uniqueIDs - The IDs of participants to be added
     * @param freeText - Custom free text
     */
    public void inviteParticipants(List<String> emails, List<String> uniqueIDs, String freeText)
    {
    	// No listener is passed, so this invite gives no success or failure callback.
    	MXChatManager.getInstance().inviteParticipants(emails, uniqueIDs, freeText);
    }

    /**
     * Imports local files to create a chat.
     *
     * @param filesPath the local file path list to import
     */
    public void importLocalFiles(final List<String> filesPath)
    {
    	// The path list is passed through unchanged.
    	MXChatManager.getInstance().importLocalFiles(filesPath);
    }

    /**
     * Returns the BTGroupChatSession instances.
     *
     * @return list of BTGroupChatSession
     */
    public List<BTGroupChatSession> getGroupChatSessions()
    {
        // The returned list is never null; when MXChatManager returns null it is empty. A null
        // session in the source list becomes a null element, because convertGroupChatSession maps
        // null to null.
        List<BTGroupChatSession> btGroupChatSessions = new ArrayList<BTGroupChatSession>();
        List<MXGroupChatSession> mxGroupChatSessions = MXChatManager.getInstance().getGroupChatSessions();
        if(mxGroupChatSessions != null)
        {
            for(MXGroupChatSession session : mxGroupChatSessions)
            {
                btGroupChatSessions.add(convertGroupChatSession(session));
            }
        }
        return btGroupChatSessions;
    }

    /**
     * Gets total number of unread messages for all group chat sessions.
     *
     * Return: Total number of all unread messages.
     */
    public int getTotalNumberOfUnreadMessages()
    {
    	
    	// The count is taken straight from MXChatManager, not summed from getGroupChatSessions().
    	return MXChatManager.getInstance().getTotalNumberOfUnreadMessages();
    }

    private MXChatManager.OnStartMeetListener convertOnStartMeetListener(final OnStartMeetListener listener)
    {
        MXChatManager.OnStartMeetListener onStartMeetListener = null;
        if (listener != null)
        {
            onStartMeetListener = new MXChatManager.OnStartMeetListener()
            {
                @Override
                public void onStartMeetDone(String meetId, String meetUrl)
                {
                    listener.onStartMeetDone(meetId, meetUrl);
                }

                @Override
                public void onStartMeetFailed(int errCode, String errStr)
                {
                    listener.onStartMeetFailed(errCode, errStr);
                }
            };
        }
        return onStartMeetListener;
    }

    /**
     * Creates and starts an instant meet.
     *
     * @param topic Topic of the new meet
     * @param emails List of emails of members the meet is created for
     * @param uniqueIDList List of unique IDs of members the meet is created for
     * @param listener listener for meet creation.
     */
    public void startMeet(String topic, List<String> emails, List<String> uniqueIDList, OnStartMeetListener listener)
            throws BTSDKException.Unauthorized, BTSDKException.MeetIsInProgress
    {
        try
        {
            // Unauthorized and MeetIsInProgress are re-thrown as fresh BTSDKException types
            // without message or cause. Other exceptions from startMeet pass through as they are.
            MXChatManager.getInstance().startMeet(topic, emails, uniqueIDList,
                    convertOnStartMeetListener(listener));
        }
        catch (MXSDKException.Unauthorized unauthorized)
        {
            throw new BTSDKException.Unauthorized();
        }
        catch (MXSDKException.MeetIsInProgress meetIsInProgress)
        {
            throw new BTSDKException.MeetIsInProgress();
        }
    }

    /**
     * Creates and starts an instant meet in a fragment.
     *
     * @param topic Topic of the new meet
     * @param emails List of emails of members the meet is created for
     * @param uniqueIDList List of unique IDs of members the meet is created for
     * @param listener listener for meet creation.
     */
    public void startMeetForFragment(String topic, List<String> emails, List<String> uniqueIDList,
                                     OnStartMeetListener listener) throws BTSDKException.Unauthorized, BTSDKException.MeetIsInProgress
    {
        try
        {
            MXChatManager.getInstance().startMeetForFragment(topic, emails, uniqueIDList, convertOnStartMeetListener(listener));
        }
        catch (MXSDKException.Unauthorized unauthorized)
        {
            throw new BTSDKException.Unauthorized();
        }
        catch (MXSDKException.MeetIsInProgress meetIsInProgress)
        {
            throw new BTSDKException.MeetIsInProgress();
        }
    }
    
    /**
     * The join adapter forwards onJoinMeetFailed with no arguments, since neither side of this
     * listener pair carries an error code for joins.
     */
    private MXChatManager.OnJoinMeetListener convertOnJoinMeetListener(final OnJoinMeetListener listener)
    {
        MXChatManager.OnJoinMeetListener onJoinMeetListener = null;
        if (listener != null)
        {
            onJoinMeetListener = new MXChatManager.OnJoinMeetListener()
            {
                @Override
                public void onJoinMeetDone(String meetId, String meetUrl)
                {
                    listener.onJoinMeetDone(meetId, meetUrl);
                }

                @Override
                public void onJoinMeetFailed()
                {
                    listener.onJoinMeetFailed();
                }
            };
        }
        return onJoinMeetListener;
    }

    /**
     * Listener for meet action.
     * 
     * For meet creation.
     */
    public interface OnStartMeetListener
    {
        /**
         * Occurs when meet creation succeeded.
         *
         * @param meetId ID of the meet
         * @param meetUrl URL of the meet
         */
        public void onStartMeetDone(String meetId, String meetUrl);
        
        /**
         * Occurs when meet creation failed.
         *
         * @param errCode error code
         * @param errStr error message
         */
        public void onStartMeetFailed(int errCode, String errStr);
    }

    /**
     * Joins a meeting with the corresponding meetID.
     *
     * @param meetID ID of the meet
     * @param userEmail name of the user
     * @param listener listener for meet join action
     */
    public void joinMeet(String meetID, String userEmail, OnJoinMeetListener listener)
            throws BTSDKException.MeetIsInProgress
    {
        try
        {
                // Only MeetIsInProgress is translated for joins; unlike startMeet, an Unauthorized
                // condition is not caught here.
                MXChatManager.getInstance().joinMeet(meetID, userEmail,convertOnJoinMeetListener(listener));
        }
        catch (MXSDKException.MeetIsInProgress meetIsInProgress)
        {
            throw new BTSDKException.MeetIsInProgress();
        }
    }

    /**
     * Joins a meeting with the corresponding meetID in a fragment.
     *
     * @param meetID ID of the meet
     * @param userEmail name of the user
     * @param listener listener for meet join action
     */
    public void joinMeetForFragment(String meetID, String userEmail, OnJoinMeetListener listener)
            throws BTSDKException.MeetIsInProgress {
        try {
            MXChatManager.getInstance().joinMeetForFragment(meetID, userEmail, convertOnJoinMeetListener(listener));
        } catch (MXSDKException.MeetIsInProgress meetIsInProgress) {
            throw new BTSDKException.MeetIsInProgress();
        }
    }

    /**
     * Listener for joining meet callback.
     */
    public interface OnJoinMeetListener
    {
        /**
         * Occurs when joining meet done.
         *
         * @param identity identity of the meet.
         *
         * @param meetUrl URL for the meet
         */
        public void onJoinMeetDone(String identity, String meetUrl);
        
        /**
         * Occurs when joining meet failed.
         */
        public void onJoinMeetFailed();
    }

    /**
     * Returns if a meeting is in progress.
     *
     * @return true if in a meeting, else return false.
     */
    public boolean isAMeetingInProgress()
    {
    	  return MXChatManager.getInstance().isAMeetingInProgress();
    }

    /**
     * Gets the meet URL of current ongoing meet.
     *
     * @return meet URL of current ongoing meet
     */
    public String getMeetUrl()
    {
    	  return MXChatManager.getInstance().getMeetUrl();
    }

    /**
     * Get the meet ID of the ongoing meet.
     *
     * @return The meet ID.
     */
    public String getMeetId()
    {
    	  return MXChatManager.getInstance().getMeetId();
    }

    /**
     * Each event converts the MX session afresh, so the callback gets a new BTGroupChatSession
     * object per event. Identity comparison between events will not match the same chat. A null
     * session reaches the callback as null.
     */
    private MXGroupChatSessionCallback convertGroupChatSessionCallback(final BTGroupChatSessionCallback callback)
    {
        MXGroupChatSessionCallback mxGroupChatSessionCallback = null;
        if (callback != null)
        {
            mxGroupChatSessionCallback = new MXGroupChatSessionCallback()
            {
                @Override
                public void onGroupChatSessionCreated(MXGroupChatSession session)
                {
                    callback.onGroupChatSessionCreated(convertGroupChatSession(session));
                }

                @Override
                public void onGroupChatSessionUpdated(MXGroupChatSession session)
                {
                    callback.onGroupChatSessionUpdated(convertGroupChatSession(session));
                }

                @Override
                public void onGroupChatSessionDeleted(MXGroupChatSession session)
                {
                    callback.onGroupChatSessionDeleted(convertGroupChatSession(session));
                }
            };
        }
        return mxGroupChatSessionCallback;
    }

    /**
     * Sets a callback for all BTGroupChatSession events
     * 
     * @param callback set null to remove
     */
    public void setGroupChatSessionCallback(final BTGroupChatSessionCallback callback)
    {
    	  // The adapter is rebuilt on every call. Passing null converts to null, which the doc
    	  // above treats as removing the callback.
    	  MXChatManager.getInstance().setGroupChatSessionCallback(convertGroupChatSessionCallback(callback));
    }

    /**
     * Gets the members of a chat.
     *
     * @param binderId - The unique ID of the chat
     *
     * @param listener - Callback when fetching results returning.
     *           please get onGetChatMembersDone.
     */
    public void getChatMembers(String binderId, OnGetChatMembersListener listener)
    {
        // A null listener is converted to null before being passed on, so the result of this
        // request then has no receiver on this side.
        MXChatManager.getInstance().getChatMembers(binderId,
                convertOnGetChatMembersListener(listener));
    }

    private MXChatManager.OnGetChatMembersListener convertOnGetChatMembersListener(final OnGetChatMembersListener listener)
    {
        MXChatManager.OnGetChatMembersListener onGetChatMembersListener = null;
        if (listener != null)
        {
            onGetChatMembersListener = new MXChatManager.OnGetChatMembersListener()
            {
                @Override
                public void onGetChatMembersDone(ArrayList<MXGroupChatMember> groupChatMembers)
                {
                    // The list handed to onGetChatMembersDone is never null. When the MX side
                    // reports null, the caller gets an empty ArrayList. A null member in the
                    // source list stays null in the result.
                    ArrayList<BTGroupChatMember> btGroupChatMembers = new ArrayList<BTGroupChatMember>();
                    if (groupChatMembers != null)
                    {
                        for (MXGroupChatMember member : groupChatMembers)
                        {
                            btGroupChatMembers.add(convertGroupChatMember(member));
                        }
                    }
                    listener.onGetChatMembersDone(btGroupChatMembers);
                }

                @Override
                public void onGetChatMembersFailed(int errCode, String errStr)
                {
                    listener.onGetChatMembersFailed(errCode, errStr);
                }
            };
        }
        return onGetChatMembersListener;
    }

    /**
     * Gets the members of the current meet.
     *
     * @param listener: callback when getting results.
     */
    public void getMeetMembers(OnGetMeetMembersListener listener)
    {
        // A null listener is converted to null before being passed on.
        MXChatManager.getInstance().getMeetMembers(convertOnGetMeetMembersListener(listener));
    }

    private MXChatManager.OnGetMeetMembersListener convertOnGetMeetMembersListener(final OnGetMeetMembersListener listener)
    {
        MXChatManager.OnGetMeetMembersListener onGetMeetMembersListener = null;
        if (listener != null)
        {
            onGetMeetMembersListener = new MXChatManager.OnGetMeetMembersListener()
            {
                @Override
                public void onGetMeetMembersDone(
                        ArrayList<MXGroupMeetMember> groupMeetMembers)
                {
                    // The list handed to onGetMeetMembersDone is never null. When the MX side
                    // reports null, the caller gets an empty list. Null entries in the source list
                    // are carried through as null.
                    List<BTChatMeetMemeber> btChatMeetMemeberList = new ArrayList<BTChatMeetMemeber>();
                    if (groupMeetMembers != null)
                    {
                        for (MXGroupMeetMember meetMember : groupMeetMembers)
                        {
                            btChatMeetMemeberList.add(convertGroupMeetMember(meetMember));
                        }
                    }
                    listener.onGetMeetMembersDone(btChatMeetMemeberList);
                }

                @Override
                public void onGetMeetMembersFailed(int errCode,
                                                   String errStr)
                {
                    listener.onGetMeetMembersFailed(errCode, errStr);
                }
            };
        }
        return onGetMeetMembersListener;
    }

    /**
     * Application context.
     *
     * @return Application context related with the SDK.
     */
    public Context getContext()
    {
    	  // The context returned here comes from MXChatManager.
    	  return MXChatManager.getInstance().getContext();
    }

    /**
     * Sets the email host.
     */
    public void setBinderEmailHost(String emailHost)
    {
    	  MXChatManager.getInstance().setBinderEmailHost(emailHost);
    }

    /**
     * Opens a chat session in embedded fragment.
     */
    public void openChatForFragment(String binderID, Bundle bundle,
                                    OnOpenChatForFragmentListener listener)
            throws BTSDKException.AccountManagerIsNotValid
    {
        try
        {
            // The Bundle is passed through as given; only AccountManagerIsNotValid is translated.
            MXChatManager.getInstance().openChatForFragment(binderID, bundle, convertOnOpenChatForFragmentListener(listener));
        }
        catch (MXException.AccountManagerIsNotValid accountManagerIsNotValid)
        {
            throw new BTSDKException.AccountManagerIsNotValid();
        }
    }

    /**
     * Creates a new chat in embedded fragment.
     *
     * @param topic
     *               The topic of the new chat
     *
     * @param listener
     *               The listener for the creation result.
     *
     * @throws  BTSDKException.AccountManagerIsNotValid
     *              - The account manager is not initialized or failed to authenticate.
     * @throws BTSDKException.OpenChatEventListenerMissed
     *              - The OpenChatEventListener has not been setup.
     */
    public void createChatForFragment(String topic, OnCreateChatForFragmentListener listener) throws
            BTSDKException.AccountManagerIsNotValid, BTSDKException.OpenChatEventListenerMissed
    {
        try
        {
            // Two MX exception types map one-to-one onto BTSDKException types, each created
            // without the original message or cause.
            MXChatManager.getInstance().createChatForFragment(topic, convertOnCreateChatForFragmentListener(listener));
        }
        catch (MXException.AccountManagerIsNotValid accountManagerIsNotValid)
        {
            throw new BTSDKException.AccountManagerIsNotValid();
        }
        catch (MXException.OpenChatEventListenerMissed openChatEventListenerMissed)
        {
            throw new BTSDKException.OpenChatEventListenerMissed();
        }
    }

    /**
     * Creates a new individual chat for the specified user in embedded fragment.
     *
     * @param calleeUniqueID
     *              The UniqueID of the BTUser for the creation.
     *
     * @param listener
     *              The listener for the creation result
     *
     * @throws BTSDKException.AccountManagerIsNotValid
     *             authentication failed or the Account Manager is invalid.
     * @throws BTSDKException.OpenChatEventListenerMissed
     *              The OpenChatEventListener has not been setup.
     */
    public void createIndividualChatForFragment(String calleeUniqueID, OnCreateChatForFragmentListener listener) throws
            BTSDKException.AccountManagerIsNotValid, BTSDKException.OpenChatEventListenerMissed
    {
        try
        {
            MXChatManager.getInstance().createIndividualChatForFragment(calleeUniqueID, convertOnCreateChatForFragmentListener(listener));
        }
        catch (MXException.AccountManagerIsNotValid accountManagerIsNotValid)
        {
            throw new BTSDKException.AccountManagerIsNotValid();
        }
        catch (MXException.OpenChatEventListenerMissed openChatEventListenerMissed)
        {
            throw new BTSDKException.OpenChatEventListenerMissed();
        }
    }

    /**
     * Individual chat in embedded fragment with an extra org ID string, passed through unchanged.
     */
    public void createIndividualChatForFragment(String calleeUniqueID, String binderOrgId, OnCreateChatForFragmentListener listener) throws
            BTSDKException.AccountManagerIsNotValid, BTSDKException.OpenChatEventListenerMissed
    {
        try
        {
            MXChatManager.getInstance().createIndividualChatForFragment(calleeUniqueID, binderOrgId, convertOnCreateChatForFragmentListener(listener));
        }
        catch (MXException.AccountManagerIsNotValid accountManagerIsNotValid)
        {
            throw new BTSDKException.AccountManagerIsNotValid();
        }
        catch (MXException.OpenChatEventListenerMissed openChatEventListenerMissed)
        {
            throw new BTSDKException.OpenChatEventListenerMissed();
        }
    }

    /**
     * Handles back key for embedded fragment.
     *
     * @return true if back key is consumed, else return false.
     */
    public boolean onBackPressed(Fragment fragment)
    {
        // The fragment is passed through; the return value tells whether the back key was
        // consumed.
        return MXChatManager.getInstance().onBackPressed(fragment);
    }

    /**
     * 群聊向所有人发送消息
     * @param msg
     */
    public void sendMsgAll(String msg){
        MXChatManager.getInstance().sendMsgAll(msg);
    }

    /**
     * 群聊向人回复消息
     * @param msgId
     * @param msg
     */
    public void replyMsgTo(String msgId, String msg){
        MXChatManager.getInstance().replyMsgTo(msgId, msg);
    }

    /**
     * Invite variant taking a map of ID lists. The map is passed through as given, and the same
     * invite adapter as inviteByUniqueIds is used.
     */
    public void inviteByUniqueIdsWithOrgId(String binderID, Map<String, List<String>> uniqueIDMap, OnInviteListener listener){
        MXChatManager.getInstance().inviteByUniqueIdsWithOrgId(binderID, uniqueIDMap, convertOnInviteListener(listener));
    }

    /**
     * Map-based invite with no listener, so success or failure is not reported back through this
     * class.
     */
    public void inviteParticipants(Map<String, List<String>> uniqueIDMap, String message){
        MXChatManager.getInstance().inviteParticipants(uniqueIDMap, message);
    }

    /**
     * Options variant: emails, ID lists, the map and the Bundle are all passed through unchanged.
     * The exception mapping matches the shorter startMeet.
     */
    public void startMeet(String topic, List<String> emails, List<String> uniqueIds, Map<String, List<String>> orgUniqueIdMap, Bundle options,OnStartMeetListener listener) throws BTSDKException.Unauthorized, BTSDKException.MeetIsInProgress{
        try
        {
            MXChatManager.getInstance().startMeet(topic, emails, uniqueIds, orgUniqueIdMap, options, convertOnStartMeetListener(listener));
        }
        catch (MXSDKException.Unauthorized unauthorized)
        {
            throw new BTSDKException.Unauthorized();
        }
        catch (MXSDKException.MeetIsInProgress meetIsInProgress)
        {
            throw new BTSDKException.MeetIsInProgress();
        }
    }

    /**
     * Fragment variant of the options overload, with the same exception mapping.
     */
    public void startMeetForFragment(String topic, List<String> emails, List<String> uniqueIds, Map<String, List<String>> orgUniqueIdMap, Bundle options, OnStartMeetListener listener) throws   BTSDKException.Unauthorized, BTSDKException.MeetIsInProgress{
        try
        {
            MXChatManager.getInstance().startMeetForFragment(topic, emails, uniqueIds, orgUniqueIdMap, options, convertOnStartMeetListener(listener));
        }
        catch (MXSDKException.Unauthorized unauthorized)
        {
            throw new BTSDKException.Unauthorized();
        }
        catch (MXSDKException.MeetIsInProgress meetIsInProgress)
        {
            throw new BTSDKException.MeetIsInProgress();
        }
    }

    /**
     * Map-only variant with no email or ID lists, and the same exception mapping.
     */
    public void startMeet(String topic, Map<String, List<String>> orgUniqueIdMap, OnStartMeetListener listener) throws BTSDKException.Unauthorized, BTSDKException.MeetIsInProgress{
        try
        {
            MXChatManager.getInstance().startMeet(topic, orgUniqueIdMap, convertOnStartMeetListener(listener));
        }
        catch (MXSDKException.Unauthorized unauthorized)
        {
            throw new BTSDKException.Unauthorized();
        }
        catch (MXSDKException.MeetIsInProgress meetIsInProgress)
        {
            throw new BTSDKException.MeetIsInProgress();
        }
    }

    /**
     * Fragment variant of the map-only startMeet.
     */
    public void startMeetForFragment(String topic, Map<String, List<String>> orgUniqueIdMap, OnStartMeetListener listener) throws BTSDKException.Unauthorized, BTSDKException.MeetIsInProgress {
        try
        {
            MXChatManager.getInstance().startMeetForFragment(topic, orgUniqueIdMap, convertOnStartMeetListener(listener));
        }
        catch (MXSDKException.Unauthorized unauthorized)
        {
            throw new BTSDKException.Unauthorized();
        }
        catch (MXSDKException.MeetIsInProgress meetIsInProgress)
        {
            throw new BTSDKException.MeetIsInProgress();
        }
    }

    /**
     * Like createChat above, but also passes a map of ID lists; only AccountManagerIsNotValid is
     * translated.
     */
    public void createChat(String topic, List<String> uniqueIds, Map<String, List<String>> orgUniqueIdMap, OnCreateChatListener listener) throws BTSDKException.AccountManagerIsNotValid{
        try
        {
            MXChatManager.getInstance().createChat(topic, uniqueIds, orgUniqueIdMap, convertOnCreateChatListener(listener));
        }
        catch (MXException.AccountManagerIsNotValid accountManagerIsNotValid)
        {
            throw new BTSDKException.AccountManagerIsNotValid();
        }
    }

    /**
     * Individual chat with an extra org ID string, passed through unchanged.
     */
    public void createIndividualChat(String uniqueID, String orgId, OnCreateChatListener listener) throws BTSDKException.AccountManagerIsNotValid{
        try
        {
            MXChatManager.getInstance().createIndividualChat(uniqueID, orgId, convertOnCreateChatListener(listener));
        }
        catch (MXException.AccountManagerIsNotValid accountManagerIsNotValid)
        {
            throw new BTSDKException.AccountManagerIsNotValid();
        }
    }

    /**
     * Fragment creation with both an ID list and a map; it maps the same two exceptions as the
     * topic-only form.
     */
    public void createChatForFragment(String topic, List<String> uniqueIds, Map<String, List<String>> orgUniqueIdMap, OnCreateChatForFragmentListener listener) throws BTSDKException.AccountManagerIsNotValid, BTSDKException.OpenChatEventListenerMissed{
        try
        {
            MXChatManager.getInstance().createChatForFragment(topic, uniqueIds, orgUniqueIdMap, convertOnCreateChatForFragmentListener(listener));
        }
        catch (MXException.AccountManagerIsNotValid accountManagerIsNotValid)
        {
            throw new BTSDKException.AccountManagerIsNotValid();
        }
        catch (MXException.OpenChatEventListenerMissed openChatEventListenerMissed)
        {
            throw new BTSDKException.OpenChatEventListenerMissed();
        }
    }

    /**
     * If self is host.
     *
     * @return true if self is host, else return false.
     */
    public boolean isHost(){
        return MXChatManager.getInstance().isHost();
    }

    /**
     * Gets the moxtra sdk version.
     *
     * @return the SDK version
     */
    public String getSDKVersion(){
        return MXChatManager.getInstance().getSDKVersion();
    }

    /**
     * set the chat/meet has been read.
     */
    public void markAsRead(String binderId){
        MXChatManager.getInstance().markAsRead(binderId);
    }

    /**
     * end current meet.
     */
    public void endMeet(){
        // Takes no meet ID and applies to the current meet, if any.
        MXChatManager.getInstance().endMeet();
    }

    /**
     * 设置会话的标签
     * @param binderId
     * @param tagsMap
     */
    public void setTags(String binderId,Map<String,String> tagsMap){
        // The tag map is passed through as given.
        MXChatManager.getInstance().setTags(binderId,tagsMap);
    }

    /**
     * Create meet fragment
     *
     * @return meet fragment
     */
    public Fragment createMeetFragment() {
        // Returns whatever fragment MXChatManager creates; no meet is started here.
        return MXChatManager.getInstance().createMeetFragment();
    }

    /**
     * The fragment from the MX callback is handed on as the same object, not wrapped.
     */
    private MXChatManager.OnOpenChatForFragmentListener convertOnOpenChatForFragmentListener(final OnOpenChatForFragmentListener listener)
    {
        MXChatManager.OnOpenChatForFragmentListener onOpenChatForFragmentListener = null;
        if (listener != null)
        {
            onOpenChatForFragmentListener = new MXChatManager.OnOpenChatForFragmentListener()
            {
                @Override
                public void onOpenChatForFragmentSuccess(String binderId,
                                                Fragment fragment)
                {
                    listener.onOpenChatForFragmentSuccess(binderId,fragment);
                }

                @Override
                public void onOpenChatForFragmentFailed(int errorCode, String errorMsg)
                {
                    listener.onOpenChatForFragmentFailed(errorCode, errorMsg);
                }
            };
        }
        return onOpenChatForFragmentListener;
    }

    /**
     * Listener for open chat in fragment.
     */
    public interface OnOpenChatForFragmentListener
    {
        /**
         * Occurs open chat in fragment success.
         *
         * @param binderId  the chat id.
         * @param fragment  fragment will be used to add to other activity.
         */
        public void onOpenChatForFragmentSuccess(String binderId, Fragment fragment);

        /**
         * Occurs open chat in fragment failed.
         *
         * @param errorCode error code
         * @param errorMsg error message
         */
        public void onOpenChatForFragmentFailed(int errorCode, String errorMsg);
    }

    /**
     * Both binder ID and fragment are forwarded as received from the MX side.
     */
    private MXChatManager.OnCreateChatForFragmentListener convertOnCreateChatForFragmentListener(final OnCreateChatForFragmentListener listener)
    {
        MXChatManager.OnCreateChatForFragmentListener onCreateChatForFragmentListener = null;
        if (listener != null)
        {
            onCreateChatForFragmentListener = new MXChatManager.OnCreateChatForFragmentListener()
            {
                @Override
                public void onCreateChatForFragmentSuccess(String binderId,
                                                  Fragment fragment)
                {
                    listener.onCreateChatForFragmentSuccess(binderId, fragment);
                }

                @Override
                public void onCreateChatForFragmentFailed(int errorCode, String errorMsg)
                {
                    listener.onCreateChatForFragmentFailed(errorCode, errorMsg);
                }
            };
        }
        return onCreateChatForFragmentListener;
    }

    /**
     * Listener for create chat in fragment.
     */
    public interface OnCreateChatForFragmentListener
    {
        /**
         * Occurs create chat in fragment success.
         *
         * @param binderId  the chat id.
         * @param fragment  fragment will be used to add to other activity.
         */
        public void onCreateChatForFragmentSuccess(String binderId, Fragment fragment);

        /**
         * Occurs create chat in fragment failed.
         *
         * @param errorCode error code
         * @param errorMsg error message
         */
        public void onCreateChatForFragmentFailed(int errorCode, String errorMsg);
    }

    public void setRemoteNotificationType(PushNotificationType type)
    {
        // The one-argument form passes a null service class name, so LONG_CONNECTION then starts
        // the remote service with null as the class name.
        setRemoteNotificationType( type, null);
    }
    
    /**
     * set the remote notification type  ;
     *
     * Only LONG_CONNECTION starts the remote service.
     *
     * @param type  : LONG_CONNECTION or GCM
     * @param pushNoticeServiceClsName  long connection service class name   ;
     *
     */
    public void setRemoteNotificationType(BTChatManager.PushNotificationType type, String pushNoticeServiceClsName)
    {
        // Only LONG_CONNECTION has an effect: it starts the remote service with the given class
        // name. GCM and a null type do nothing, and no type is stored anywhere, so a later call
        // with GCM does not stop a service started earlier.
        if(BTChatManager.PushNotificationType.LONG_CONNECTION == type)
        {
            // This uses the context from ApplicationDelegate, not the one returned by getContext()
            // in this class.
            ApplicationDelegate.startRemoteService(ApplicationDelegate.getContext(), pushNoticeServiceClsName);
        }
    }
    
    /**
     * enable or disable the binder notification;
     *
     * @param binderID  the binder ID;
     * @param enable : true--enable the binder notification; false--disable the binder notification;
     *
     */
    public void setBinderNotificationEnabled(String binderID, boolean enable)
    {
        // Delegates directly; the enable flag applies to the given binder only.
        MXChatManager.getInstance().setBinderNotificationEnabled(binderID, enable);
    }

    /**
     * A null member converts to null rather than to an empty BTGroupChatMember. The four fields
     * are copied in constructor order: unique ID, first name, last name, avatar path.
     */
    private BTGroupChatMember convertGroupChatMember(MXGroupChatMember mxGroupChatMember)
    {
        BTGroupChatMember groupChatMember = null;
        if(mxGroupChatMember != null)
        {
            // The BT member is built with the four values the MX member holds at conversion time.
            groupChatMember = new BTGroupChatMember(mxGroupChatMember.getUniqueId(),mxGroupChatMember.getFirstName(),mxGroupChatMember.getLastName(),mxGroupChatMember.getAvatarPath());
        }
        return groupChatMember;
    }

    /**
     * A null category info converts to null, so a BTGroupChatSession can carry a null category.
     */
    private BTGroupChatSession.CategoryInfo convertSessionCategoryInfo(MXGroupChatSession.SessionCategoryInfo sessionCategoryInfo)
    {
        BTGroupChatSession.CategoryInfo categoryInfo = null;
        if(sessionCategoryInfo != null)
        {
            categoryInfo = new BTGroupChatSession.CategoryInfo(sessionCategoryInfo.getName(),sessionCategoryInfo.isDefault());
        }
        return categoryInfo;
    }

    private BTGroupChatSession convertGroupChatSession(MXGroupChatSession mxGroupChatSession)
    {
        BTGroupChatSession groupChatSession = null;
        if(mxGroupChatSession != null)
        {
            // The member list is always created, so a session built here never has a null member
            // list, even when getMembers() returns null. Null members from the source stay as null
            // entries.
            List<BTGroupChatMember> members = new ArrayList<BTGroupChatMember>();
            // getMembers() is called twice, once for the null check and once for the loop, so both
            // calls must return the same list for the check to hold.
            if(mxGroupChatSession.getMembers() != null)
            {
                for(MXGroupChatMember member : mxGroupChatSession.getMembers())
                {
                    members.add(convertGroupChatMember(member));
                }
            }
            // The BTGroupChatSession constructor takes its arguments by position. The order of the
            // getters here must match its parameter list, because several neighbouring arguments
            // share a type and a swap would still compile.
            groupChatSession = new BTGroupChatSession(mxGroupChatSession.getSessionID(),mxGroupChatSession.getMeetID(),
                    mxGroupChatSession.getTopic(),mxGroupChatSession.getCoverImagePath(),mxGroupChatSession.getLastFeedContent(),
                    mxGroupChatSession.getLastFeedTimeStamp(),mxGroupChatSession.getUnreadFeedCount(),members,
                    mxGroupChatSession.isOwner(),mxGroupChatSession.getBoardTags(),mxGroupChatSession.isMuted(),
                    convertSessionCategoryInfo(mxGroupChatSession.getCategoryInfo()),mxGroupChatSession.getSessionType(),
                    mxGroupChatSession.getHostName());
        }
        return groupChatSession;
    }

    /**
     * Only JOINED, NO_RESPONSE and WAIT_FOR_RESPONSE are mapped. A null status or any other
     * MXGroupMeetMember status becomes null, so a BTChatMeetMemeber can carry a null status. A new
     * status on the MX side needs its own branch here.
     */
    private BTChatMeetMemeber.MeetMemberStatus convertMeetMemberStatus(MXGroupMeetMember.MeetMemberStatus meetMemberStatus)
    {
        if(meetMemberStatus == MXGroupMeetMember.MeetMemberStatus.JOINED)
        {
            return BTChatMeetMemeber.MeetMemberStatus.JOINED;
        }
        else if(meetMemberStatus == MXGroupMeetMember.MeetMemberStatus.NO_RESPONSE)
        {
            return BTChatMeetMemeber.MeetMemberStatus.NO_RESPONSE;
        }
        else if(meetMemberStatus == MXGroupMeetMember.MeetMemberStatus.WAIT_FOR_RESPONSE)
        {
            return BTChatMeetMemeber.MeetMemberStatus.WAIT_FOR_RESPONSE;
        }
        else
        {
            return null;
        }
    }

    /**
     * A null meet member converts to null. The status goes through convertMeetMemberStatus and may
     * come out null even for a non-null member.
     */
    private BTChatMeetMemeber convertGroupMeetMember(MXGroupMeetMember mxGroupMeetMember)
    {
        BTChatMeetMemeber groupMeetMember = null;
        if(mxGroupMeetMember != null)
        {
            groupMeetMember = new BTChatMeetMemeber(mxGroupMeetMember.getUniqueId(), convertMeetMemberStatus(mxGroupMeetMember.getStatus()),mxGroupMeetMember.getAvatarPath());
        }
        return groupMeetMember;
    }

    public static interface OnGetMeetMembersListener
    {
        /**
         * callback for success.
         * @param btChatMeetMemeberList meet members.
         */
        public void onGetMeetMembersDone(List<BTChatMeetMemeber> btChatMeetMemeberList);

        /**
         * callback for fail.
         * @param errCode error code
         * @param errStr error string
         */
        public void onGetMeetMembersFailed(int errCode, String errStr);
    }

    public static interface OnGetChatMembersListener
    {
        /**
         * callback for success.
         * @param btGroupChatMemberList chat members.
         */
        public void onGetChatMembersDone(ArrayList<BTGroupChatMember> btGroupChatMemberList);

        /**
         * callback for fail.
         * @param errCode error code
         * @param errStr error string
         */
        public void onGetChatMembersFailed(int errCode, String errStr);
    }

    /**
     * The Intent comes straight from MXChatManager.
     */
    public Intent getGlobalSearchActivityIntent(){
        return MXChatManager.getInstance().getGlobalSearchActivityIntent();
    }

}
