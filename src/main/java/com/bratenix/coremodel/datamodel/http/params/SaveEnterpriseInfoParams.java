/*
 * Request body filled through setters and sent by field name. With Gson's default settings, a
 * field left unset is left out of the JSON entirely.
 */
package com.bratenix.coremodel.datamodel.http.params;

/**
 * Body of saveBusinessInfor: type is the duty id, id the looked-up taxpayer's id ("" when new).
 */
public class SaveEnterpriseInfoParams extends BaseRequestParams {

    private String identifier;
    private String businessName;
    private String address;
    private String type;
    private String name;
    private String idCard;
    /**
     * For a new taxpayer this is set to an empty string rather than left null, so the key is still
     * sent.
     */
    private String id;
    private String territory;

    public void setIdentifier(String identifier) { this.identifier = identifier; }

    public void setBusinessName(String businessName) { this.businessName = businessName; }

    public void setAddress(String address) { this.address = address; }

    public void setType(String type) { this.type = type; }

    public void setName(String name) { this.name = name; }

    public void setIdCard(String idCard) { this.idCard = idCard; }

    public void setId(String id) { this.id = id; }

    public void setTerritory(String territory) { this.territory = territory; }
}
