package com.obvivex.betalksdk.customization;

/**
 * To get the events when the predefined event is reached.
 */
public interface BTUserActionExceededCallback {

    /**
     * Indicate the size of file is exceeded when uploading files.
     *
     * @param filePath      the local path of the file which is exceeded the max size of file
     * @param maxSizeInMB   the max size of file
     */
    void onSizeOfFileExceeded(String filePath, long maxSizeInMB);

    /**
     * Indicate the storage is exceeded
     */
    void onStorageExceeded();

    /**
     * Indicate the members number of chat is exceeded
     */
    void onNumberOfChatMemberExceeded();

    /**
     * Indicate the page number of chat history is exceeded
     *
     * @param maxSupportPages the max history page number
     */
    void onChatHistoryExceeded(long maxSupportPages);

    /**
     * Indicate the members numbers of meet is exceeded
     *
     * @param maxSupportMembers the max meet member number
     */
    void onNumberOfMeetMemberExceeded(long maxSupportMembers);

    /**
     * Indicate the meet will be expired at the specified time
     *
     * @param meetID     the ID of meet which will be expired
     * @param expiredAt  the expired time
     * @param expiredIn  the time to expiration
     */
    void onMeetWillExpired(String meetID, long expiredAt, long expiredIn);

    /**
     * Indicate the meet is expired
     *
     * @param meetID      the ID of meet which has been expired
     * @param expiredTime the expired time
     */
    void onMeetExpired(String meetID, long expiredTime);
}
