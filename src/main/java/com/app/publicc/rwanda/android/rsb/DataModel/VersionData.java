/*
 * Gson model for a version response that has a top-level "versionName" and a nested "output"
 * object, which holds its own "versionname" key.
 */
package com.app.publicc.rwanda.android.rsb.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionData {

    /**
     * Refers to Output in this same package, the version-name model, not the product record used
     * by ReponseData.
     */
    @SerializedName("output")
    @Expose
    private Output output;
    /**
     * A separate key from the nested "versionname"; either can be missing, which leaves that value
     * null.
     */
    @SerializedName("versionName")
    @Expose
    private String versionName;

    public Output getOutput() {
        return output;
    }

    public void setOutput(Output output) {
        this.output = output;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

}
