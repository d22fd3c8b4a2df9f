package com.bratenix.coremodel.event;

/**
 * Posted when a pushed message has been stored.
 */
public class MessageReachEvent {
}
