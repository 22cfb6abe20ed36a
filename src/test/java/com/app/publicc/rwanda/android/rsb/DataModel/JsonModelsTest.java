/*
 * Checks with plain Gson, and no Android runtime, that the data model classes bind to the
 * services' JSON keys. Each literal uses the upper-case, underscore-separated names, and the
 * matching getter must return each value. PRODUCTIMAGE arrives as a JSON array of numbers and must
 * deserialise to a byte array.
 */
package com.app.publicc.rwanda.android.rsb.DataModel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

public class JsonModelsTest {

    private final Gson gson = new Gson();

    @Test
    public void modelsMapTheServicesKeys() {
        // The top-level versionName and the nested, lower-case versionname are separate keys and
        // must fill separate fields.
        VersionData version = gson.fromJson("{\"versionName\":\"4\",\"output\":{\"versionname\":\"5\"}}", VersionData.class);
        assertEquals("4", version.getVersionName());
        assertEquals("5", version.getOutput().getVersionname());

        ReponseData response = gson.fromJson("{\"message\":\"VALID STICKER\",\"type\":\"ONE\",\"usdn\":\"U1\","
                + "\"marktype\":\"01\",\"latitude\":\"464\",\"longitude\":\"3564\",\"macId\":\"0\",\"output\":{"
                + "\"PRODUCT_NAME\":\"Milk\",\"COMPANY_NAME\":\"Dairy\",\"LICENSE_EXPIRY_DATE\":\"2027\","
                + "\"PRODUCT_LICENSE_NUMBER\":\"L9\",\"PRODUCTIMAGE\":[1,2,-3]}}", ReponseData.class);
        assertEquals("VALID STICKER", response.getMessage());
        assertEquals("ONE", response.getType());
        // The values are joined with | so that one assertion covers five getters, and a mismatch
        // shows the whole joined string.
        assertEquals("U1|01|464|3564|0", response.getUsdn() + "|" + response.getMarktype() + "|"
                + response.getLatitude() + "|" + response.getLongitude() + "|" + response.getMacId());
        assertEquals("Milk|Dairy|2027|L9", response.getOutput().getPRODUCTNAME() + "|" + response.getOutput().getCOMPANYNAME()
                + "|" + response.getOutput().getLICENSEEXPIRYDATE() + "|" + response.getOutput().getPRODUCTLICENSENUMBER());
        // The -3 shows that the numbers are read as signed bytes.
        assertArrayEquals(new byte[]{1, 2, -3}, response.getOutput().getPRODUCTIMAGE());

        // DataTwo.Output and DataThree.Output are parsed on their own, without an enclosing
        // response, so only their own fields are checked.
        com.app.publicc.rwanda.android.rsb.DataModel.DataTwo.Output two = gson.fromJson("{\"IMPORTER_NAME\":\"Imp\",\"COUNTRY_OF_ORIGIN\":\"KE\",\"BRAND\":\"B\","
                + "\"PRODUCTIMAGE\":[7]}", com.app.publicc.rwanda.android.rsb.DataModel.DataTwo.Output.class);
        assertEquals("Imp|KE|B", two.getIMPORTERNAME() + "|" + two.getCOUNTRYOFORIGIN() + "|" + two.getBRAND());
        assertArrayEquals(new byte[]{7}, two.getPRODUCTIMAGE());

        com.app.publicc.rwanda.android.rsb.DataModel.DataThree.Output three = gson.fromJson("{\"SERIAL_NUMBER\":\"S1\",\"EQUIPMENT_NAME\":\"Scale\",\"SERVICE_TYPE\":\"CALIBRATION\","
                + "\"RANGE\":\"0-5\"}", com.app.publicc.rwanda.android.rsb.DataModel.DataThree.Output.class);
        assertEquals("S1|Scale|CALIBRATION|0-5", three.getSERIALNUMBER() + "|" + three.getEQUIPMENTNAME() + "|"
                + three.getSERVICETYPE() + "|" + three.getRANGE());
    }
}
