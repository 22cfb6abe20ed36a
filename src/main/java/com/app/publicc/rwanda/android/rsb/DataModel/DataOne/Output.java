/*
 * Gson model for a product record that is read from the "output" key of ReponseData. Each field is
 * bound to an upper-case JSON key by @SerializedName and marked @Expose, so it is still read and
 * written when Gson is set to skip fields that are not annotated. Dates, licence numbers and the
 * order number stay as the strings the server sends and are never parsed here. Only the image is
 * binary. The getters and setters just read and write the fields.
 */
package com.app.publicc.rwanda.android.rsb.DataModel.DataOne;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Output {

    /**
     * The field names are the JSON keys with their first letter lowered; Gson uses the annotation,
     * not the field name.
     */
    @SerializedName("BRAND")
    @Expose
    private String bRAND;
    @SerializedName("CATEGORY")
    @Expose
    private String cATEGORY;
    @SerializedName("COMPANY_NAME")
    @Expose
    private String cOMPANYNAME;
    /**
     * Kept as text in whatever format the server sends, so callers must parse it themselves if
     * they need a date.
     */
    @SerializedName("DATE_OF_ACTIVATION")
    @Expose
    private String dATEOFACTIVATION;
    @SerializedName("DESCRIPTION")
    @Expose
    private String dESCRIPTION;
    @SerializedName("LICENSE_EXPIRY_DATE")
    @Expose
    private String lICENSEEXPIRYDATE;
    @SerializedName("LICENSE_ISSUE_DATE")
    @Expose
    private String lICENSEISSUEDATE;
    @SerializedName("ORDER_NO")
    @Expose
    private String oRDERNO;
    @SerializedName("PRODUCT_LICENSE_NUMBER")
    @Expose
    private String pRODUCTLICENSENUMBER;
    /**
     * With Gson's default handling, a byte array is read from a JSON array of numbers, not from a
     * Base64 string.
     */
    @SerializedName("PRODUCTIMAGE")
    @Expose
    private byte[] PRODUCTIMAGE;
    @SerializedName("PRODUCT_NAME")
    @Expose
    private String pRODUCTNAME;
    @SerializedName("PRODUCT_TYPE")
    @Expose
    private String pRODUCTTYPE;
    @SerializedName("STANDARDS_REFERENCE")
    @Expose
    private String sTANDARDSREFERENCE;
    @SerializedName("STICKER_TYPE")
    @Expose
    private String sTICKERTYPE;
    /**
     * Bound to "USDN"; ReponseData also has a separate lower-case "usdn" key.
     */
    @SerializedName("USDN")
    @Expose
    private String uSDN;
    @SerializedName("VOLUME")
    @Expose
    private String vOLUME;

    /**
     * Returns the stored array itself, so changes made by a caller also change this model.
     */
    public byte[] getPRODUCTIMAGE() {
        return PRODUCTIMAGE;
    }

    /**
     * Stores the given array reference without copying it.
     */
    public void setPRODUCTIMAGE(byte[] PRODUCTIMAGE) {
        this.PRODUCTIMAGE = PRODUCTIMAGE;
    }

    public String getVOLUME() {
        return vOLUME;
    }

    public void setVOLUME(String vOLUME) {
        this.vOLUME = vOLUME;
    }

    public String getPRODUCTLICENSENUMBER() {
        return pRODUCTLICENSENUMBER;
    }

    public void setPRODUCTLICENSENUMBER(String pRODUCTLICENSENUMBER) {
        this.pRODUCTLICENSENUMBER = pRODUCTLICENSENUMBER;
    }

    public String getDATEOFACTIVATION() {
        return dATEOFACTIVATION;
    }

    public void setDATEOFACTIVATION(String dATEOFACTIVATION) {
        this.dATEOFACTIVATION = dATEOFACTIVATION;
    }

    public String getORDERNO() {
        return oRDERNO;
    }

    public void setORDERNO(String oRDERNO) {
        this.oRDERNO = oRDERNO;
    }

    public String getSTANDARDSREFERENCE() {
        return sTANDARDSREFERENCE;
    }

    public void setSTANDARDSREFERENCE(String sTANDARDSREFERENCE) {
        this.sTANDARDSREFERENCE = sTANDARDSREFERENCE;
    }

    public String getPRODUCTNAME() {
        return pRODUCTNAME;
    }

    public void setPRODUCTNAME(String pRODUCTNAME) {
        this.pRODUCTNAME = pRODUCTNAME;
    }

    public String getUSDN() {
        return uSDN;
    }

    public void setUSDN(String uSDN) {
        this.uSDN = uSDN;
    }

    public String getSTICKERTYPE() {
        return sTICKERTYPE;
    }

    public void setSTICKERTYPE(String sTICKERTYPE) {
        this.sTICKERTYPE = sTICKERTYPE;
    }

    public String getBRAND() {
        return bRAND;
    }

    public void setBRAND(String bRAND) {
        this.bRAND = bRAND;
    }

    public String getCOMPANYNAME() {
        return cOMPANYNAME;
    }

    public void setCOMPANYNAME(String cOMPANYNAME) {
        this.cOMPANYNAME = cOMPANYNAME;
    }

    public String getPRODUCTTYPE() {
        return pRODUCTTYPE;
    }

    public void setPRODUCTTYPE(String pRODUCTTYPE) {
        this.pRODUCTTYPE = pRODUCTTYPE;
    }

    public String getLICENSEEXPIRYDATE() {
        return lICENSEEXPIRYDATE;
    }

    public void setLICENSEEXPIRYDATE(String lICENSEEXPIRYDATE) {
        this.lICENSEEXPIRYDATE = lICENSEEXPIRYDATE;
    }

    public String getDESCRIPTION() {
        return dESCRIPTION;
    }

    public void setDESCRIPTION(String dESCRIPTION) {
        this.dESCRIPTION = dESCRIPTION;
    }

    public String getCATEGORY() {
        return cATEGORY;
    }

    public void setCATEGORY(String cATEGORY) {
        this.cATEGORY = cATEGORY;
    }

    public String getLICENSEISSUEDATE() {
        return lICENSEISSUEDATE;
    }

    public void setLICENSEISSUEDATE(String lICENSEISSUEDATE) {
        this.lICENSEISSUEDATE = lICENSEISSUEDATE;
    }

}
