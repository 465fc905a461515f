/*
 * Holds one status-list entry: EPIC number, serial, AC, part, English name and state code, in
 * public fields.
 */
package in.gov.dravevik.garuda.model.formsModel;

import java.io.Serializable;

public class Form6BStatusListItemResponse implements Serializable {
    public String EPIC_NO;
    public int SLNO_INPART;
    public int AC_NO;
    public int PART_NO;
    public String LASTNAME_EN;
    public String FMNAME_EN;
    public String ST_CODE;
}
