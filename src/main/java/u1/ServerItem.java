package u1;

import com.google.gson.annotations.SerializedName;

/**
 * One VPN server of the remote config: its country, the two-letter code the VPN connects to and
 * the flag image's address.
 */
public class ServerItem {

    @SerializedName("CountryName")
    public String countryName;
    @SerializedName("CountryCode")
    public String countryCode;
    @SerializedName("ImageName")
    public String imageName;
}
