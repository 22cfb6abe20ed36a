/*
 * Gson model for the nested "output" object of VersionData, holding only the lower-case
 * "versionname" key.
 */
package com.app.publicc.rwanda.android.rsb.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Output {

    /**
     * Gson keys are case-sensitive, so this does not match "versionName".
     */
    @SerializedName("versionname")
    @Expose
    private String versionname;

    public String getVersionname() {
        return versionname;
    }

    public void setVersionname(String versionname) {
        this.versionname = versionname;
    }

}
