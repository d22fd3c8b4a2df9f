package com.bratenix.coremodel.datamodel.http.entities;

/**
 * Who a registering person is: is_personal "1" for a private person, "0" for a taxpayer's staff
 * member, who also gets the enterprise (nsrsbh number, nsrmc name), duty and phone on record.
 */
public class HttpIdentifyInfoBean extends BaseResponseData {

    private String is_personal;
    private String idNumber;
    private String personalName;
    private String personalPhone;
    private String nsrsbh;
    private String nsrmc;
    private String duty;

    public String getIs_personal() { return is_personal; }

    public String getIdNumber() { return idNumber; }

    public String getPersonalName() { return personalName; }

    public String getPersonalPhone() { return personalPhone; }

    public String getNsrsbh() { return nsrsbh; }

    public String getNsrmc() { return nsrmc; }

    public String getDuty() { return duty; }
}
