package com.bratenix.coremodel.event;

/**
 * Posted when an enterprise binding is saved or removed; identifier is its taxpayer number.
 */
public class EnterpriseSaveEvent {
    private String identifier;

    public String getIdentifier() { return identifier; }

    public void setIdentifier(String identifier) { this.identifier = identifier; }
}
