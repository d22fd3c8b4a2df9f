/*
 * Response model that adds record code, channel ID, seat number and queue number strings to the
 * fields inherited from BaseResponseData. Each value has a plain getter and setter with no
 * conversion or checks.
 */
package com.bratenix.coremodel.datamodel.http.entities;

public class HttpApplyVideoCallBean extends BaseResponseData {

    private String recordCode;
    private String channelID;
    private String seatNumber;
    /**
     * Stored as a string, so a caller must parse it before any arithmetic.
     */
    private String queueNum;

    public String getRecordCode() {
        return recordCode;
    }

    public void setRecordCode(String recordCode) {
        this.recordCode = recordCode;
    }

    public String getChannelID() {
        return channelID;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }

    public String getQueueNum() {
        return queueNum;
    }

    public void setQueueNum(String queueNum) {
        this.queueNum = queueNum;
    }
}
