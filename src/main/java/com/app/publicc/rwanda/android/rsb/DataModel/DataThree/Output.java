/*
 * Holds one record of a JSON response as nine string fields, each bound by Gson's @SerializedName
 * to an upper-case key such as SERIAL_NUMBER or STICKER_TYPE. Gson fills the fields directly when
 * deserializing, and @Expose marks each field for a Gson instance built to honor that annotation.
 * Getters and setters only read and write the matching field, with no checks, so a key missing
 * from the JSON leaves its field null.
 */
package com.app.publicc.rwanda.android.rsb.DataModel.DataThree;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Output {

    /**
     * The JSON key is the annotation string, not the Java field name, so renaming the field keeps
     * the mapping while changing the string breaks it.
     */
    @SerializedName("SERIAL_NUMBER")
    @Expose
    private String serialNumber;

    @SerializedName("COMPANY_NAME")
    @Expose
    private String companyName;

    @SerializedName("DATE_OF_ACTIVATION")
    @Expose
    private String dateOfActivation;

    @SerializedName("EQUIPMENT_NAME")
    @Expose
    private String equipmentName;

    @SerializedName("MODEL")
    @Expose
    private String model;

    @SerializedName("SERVICE_TYPE")
    @Expose
    private String serviceType;

    @SerializedName("USDN")
    @Expose
    private String usdn;

    @SerializedName("STICKER_TYPE")
    @Expose
    private String stickerType;

    @SerializedName("RANGE")
    @Expose
    private String range;

    /**
     * Accessor names copy the upper-case JSON keys without underscores rather than the camel-case
     * field names.
     */
    public String getSERIALNUMBER() {
        return serialNumber;
    }

    public void setSERIALNUMBER(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getCOMPANYNAME() {
        return companyName;
    }

    public void setCOMPANYNAME(String companyName) {
        this.companyName = companyName;
    }

    public String getDATEOFACTIVATION() {
        return dateOfActivation;
    }

    public void setDATEOFACTIVATION(String dateOfActivation) {
        this.dateOfActivation = dateOfActivation;
    }

    public String getEQUIPMENTNAME() {
        return equipmentName;
    }

    public void setEQUIPMENTNAME(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public String getMODEL() {
        return model;
    }

    public void setMODEL(String model) {
        this.model = model;
    }

    public String getSERVICETYPE() {
        return serviceType;
    }

    public void setSERVICETYPE(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getUSDN() {
        return usdn;
    }

    public void setUSDN(String usdn) {
        this.usdn = usdn;
    }

    public String getRANGE() {
        return range;
    }

    public void setRANGE(String range) {
        this.range = range;
    }
    public String getSTICKERTYPE() {
        return stickerType;
    }

    public void setSTICKERTYPE(String stickerType) {
        this.stickerType = stickerType;
    }
}
