/*
 * Gson model for a server response. It holds coordinates, identifiers, a message, a type and a
 * nested product record under "output". Each field is bound to a lower-case JSON key and marked
 * @Expose, and every value except the nested record is kept as a string. The getters and setters
 * only read and write the fields.
 */
package com.app.publicc.rwanda.android.rsb.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReponseData {

    /**
     * Coordinates are held as strings here, so callers must convert them to numbers themselves.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("macId")
    @Expose
    private String macId;
    @SerializedName("marktype")
    @Expose
    private String marktype;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Fully qualified because this package has its own Output class; the plain name would resolve
     * to the version-name model instead.
     */
    @SerializedName("output")
    @Expose
    private com.app.publicc.rwanda.android.rsb.DataModel.DataOne.Output output;
    @SerializedName("usdn")
    @Expose
    private String usdn;
    @SerializedName("type")
    @Expose
    private String type;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getMacId() {
        return macId;
    }

    public void setMacId(String macId) {
        this.macId = macId;
    }

    public String getMarktype() {
        return marktype;
    }

    public void setMarktype(String marktype) {
        this.marktype = marktype;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns null when the response has no "output" key.
     */
    public com.app.publicc.rwanda.android.rsb.DataModel.DataOne.Output getOutput() {
        return output;
    }

    public void setOutput(com.app.publicc.rwanda.android.rsb.DataModel.DataOne.Output output) {
        this.output = output;
    }

    public String getUsdn() {
        return usdn;
    }

    public void setUsdn(String usdn) {
        this.usdn = usdn;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
