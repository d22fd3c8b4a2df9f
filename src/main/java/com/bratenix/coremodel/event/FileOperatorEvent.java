package com.bratenix.coremodel.event;

/**
 * Posted when a stored file record is deleted or marked read.
 */
public class FileOperatorEvent {
}
