package r1;

/**
 * Told which server country was chosen in the VPN screen's list.
 */
public interface CountrySelectListener {

    void onCountrySelected(String countryName);
}
