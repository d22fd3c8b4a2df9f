/*
 * Event object for one message from the seat. Having getters and no setters, its fields are filled
 * only from the JSON text.
 */
package com.bratenix.coremodel.event;

import java.util.List;

/**
 * A message from the seat, read from its JSON text (field names as below) and posted on RxBus2 by IMUtils.
 */
public class CommonImEvent {
    private String msgType;
    private String action;
    private String seatNumber;
    private String thirdSiteNum;
    /**
     * The getter returns this list itself, so a subscriber that changes it changes what every
     * other subscriber of the same event sees.
     */
    private List<String> filePathList;
    /**
     * totalSize and money are kept as strings, exactly as in the JSON, so they must be parsed
     * before any arithmetic.
     */
    private String totalSize;
    private String money;
    private String taxpayerID;
    private String taxpayerName;
    private String qrCode;
    private String skswjgdm;
    private String dzsp;
    private String certificatePath;

    public String getMsgType() { return msgType; }

    public String getAction() { return action; }

    public String getSeatNumber() { return seatNumber; }

    public String getThirdSiteNum() { return thirdSiteNum; }

    public List<String> getFilePathList() { return filePathList; }

    public String getTotalSize() { return totalSize; }

    public String getMoney() { return money; }

    public String getTaxpayerID() { return taxpayerID; }

    public String getTaxpayerName() { return taxpayerName; }

    public String getQrCode() { return qrCode; }

    public String getSkswjgdm() { return skswjgdm; }

    public String getDzsp() { return dzsp; }

    public String getCertificatePath() { return certificatePath; }
}
