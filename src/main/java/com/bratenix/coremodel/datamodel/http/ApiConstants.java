/*
 * Holds the base server address, with scheme and port, for requests.
 */
package com.bratenix.coremodel.datamodel.http;

public class ApiConstants {
    public static final String HOST = "https://api-server.example:17991";
}
