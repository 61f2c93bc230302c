package model;

/**
 * One country of the famous places list: its name, its two-letter code and its calling code.
 */
public class CountryItem {

    private String name;
    private String code;
    private String callingCode;

    public CountryItem(String name, String code, String callingCode) {
        this.name = name;
        this.code = code;
        this.callingCode = callingCode;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
