package model;

/**
 * One country of the famous places list: its name, its two-letter code and its calling code.
 */
public class CountryItem {

    private String name;
    private String code;
    private String callback;

    public CountryItem(String name, String code, String callback) {
        this.name = name;
        this.code = code;
        this.callback = callback;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
