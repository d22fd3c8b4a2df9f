/*
 * Declares an empty type with no fields or methods, so its instances carry no data beyond their
 * class.
 */
package com.cyvazo.ddsw.event;

public class MessageEvent {
}
