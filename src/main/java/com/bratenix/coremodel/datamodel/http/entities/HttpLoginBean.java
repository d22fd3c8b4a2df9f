/*
 * Reply to a login: the user's id, id number, name and session token, plus the is_user_faceset
 * flag as text. There are no setters, so the values come only from the reply.
 */
package com.bratenix.coremodel.datamodel.http.entities;

/**
 * The logged-in user, kept in SharedPreferences; data holds the user's mobile.
 */
public class HttpLoginBean extends BaseResponseData {

    private String user_id;
    private String idNumber;
    private String name;
    private String token;
    private String is_user_faceset;
    private String data;

    public String getUser_id() { return user_id; }

    public String getIdNumber() { return idNumber; }

    public String getName() { return name; }

    public String getToken() { return token; }

    public String getIs_user_faceset() { return is_user_faceset; }

    public String getData() { return data; }
}
