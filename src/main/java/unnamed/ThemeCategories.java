/*
 * Gson target grouping theme lists under the JSON keys pattern, passcode and diy. A key missing
 * from the response leaves its list null, so callers must check before iterating.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ThemeCategories {
    /**
     * Field names differ from the JSON keys, so the annotations alone decide what each list reads.
     */
    @SerializedName("pattern")
    ArrayList<Theme> patternThemes;
    @SerializedName("passcode")
    ArrayList<Theme> passcodeThemes;
    @SerializedName("diy")
    ArrayList<Theme> diyThemes;

    public ArrayList<Theme> getDiyThemes() {
        return diyThemes;
    }

    public ArrayList<Theme> getPasscodeThemes() {
        return passcodeThemes;
    }

    public ArrayList<Theme> getPatternThemes() {
        return patternThemes;
    }

    public void setDiyThemes(ArrayList<Theme> diyThemes) {
        this.diyThemes = diyThemes;
    }

    public void setPasscodeThemes(ArrayList<Theme> passcodeIcons) {
        this.passcodeThemes = passcodeIcons;
    }

    public void setPatternThemes(ArrayList<Theme> patternThemes) {
        this.patternThemes = patternThemes;
    }
}
