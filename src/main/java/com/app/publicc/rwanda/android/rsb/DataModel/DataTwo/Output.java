/*
 * Holds one record of another JSON response, binding eleven fields through Gson's @SerializedName
 * to upper-case keys such as USDN, PRODUCT_NAME and BRAND. Ten fields are strings, and
 * PRODUCTIMAGE is a byte array that starts as null. Gson sets fields directly, so declaration
 * order has no effect on parsing. Each accessor reads or writes its field with no checks, and a
 * key absent from the JSON leaves its field null.
 */
package com.app.publicc.rwanda.android.rsb.DataModel.DataTwo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Output {


    @SerializedName("USDN")
    @Expose
    private String usdn;

    @SerializedName("PRODUCT_NAME")
    @Expose
    private String productName;

    @SerializedName("DESCRIPTION")
    @Expose
    private String description;

    @SerializedName("COUNTRY_OF_ORIGIN")
    @Expose
    private String countryOfOrigin;

    @SerializedName("VOLUME")
    @Expose
    private String volume;

    @SerializedName("DATE_OF_ACTIVATION")
    @Expose
    private String dateOfActivation;

    @SerializedName("IMPORTER_NAME")
    @Expose
    private String importerName;

    /**
     * By default Gson reads a byte[] from a JSON array of numbers, so this key is expected to hold
     * such an array.
     */
    @SerializedName("PRODUCTIMAGE")
    @Expose
    private byte[] productImage = null;

    /**
     * Writes brand, which is declared further down; the matching getBRAND is at the end of the
     * class.
     */
    public void setBRAND(String brand) {
        this.brand = brand;
    }

    @SerializedName("ORDER_NO")
    @Expose
    private String orderNo;
    @SerializedName("BRAND")
    @Expose
    private String brand;

    @SerializedName("STICKER_TYPE")
    @Expose
    private String stickerType;

    public String getDESCRIPTION() { return description; }

    public void setDESCRIPTION(String description) { this.description = description; }

    public String getCOUNTRYOFORIGIN() {
        return countryOfOrigin;
    }

    public void setCOUNTRYOFORIGIN(String countryOfOrigin) {
        this.countryOfOrigin = countryOfOrigin;
    }

    public String getVOLUME() {
        return volume;
    }

    public void setVOLUME(String volume) {
        this.volume = volume;
    }


    public String getDATEOFACTIVATION() {
        return dateOfActivation;
    }

    public void setDATEOFACTIVATION(String dateOfActivation) {
        this.dateOfActivation = dateOfActivation;
    }

    public String getORDERNO() {
        return orderNo;
    }

    public void setORDERNO(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPRODUCTNAME() {
        return productName;
    }

    public void setPRODUCTNAME(String productName) {
        this.productName = productName;
    }

    /**
     * Returns the stored array itself, so changes the caller makes to it show in this object.
     */
    public byte[] getPRODUCTIMAGE() {
        return productImage;
    }

    public void setPRODUCTIMAGE(byte[] productImage) {
        this.productImage = productImage;
    }


    public String getIMPORTERNAME() {
        return importerName;
    }

    public void setIMPORTERNAME(String importerName) {
        this.importerName = importerName;
    }

    public String getUSDN() {
        return usdn;
    }

    public void setUSDN(String usdn) {
        this.usdn = usdn;
    }

    public String getSTICKERTYPE() {
        return stickerType;
    }

    public void setSTICKERTYPE(String stickerType) {
        this.stickerType = stickerType;
    }

    public String getBRAND() {
        return brand;
    }
}
