package helpers;

/**
 * Foursquare v2 venue category ids searched around the user's position.
 */
public class VenueCategoryIds {
    public static final String FOOD = "4d4b7105d754a06374d81259"; // Food
    public static final String TRAVEL_TRANSPORT = "4d4b7105d754a06379d81259"; // Travel & Transport
    public static final String SHOP_SERVICE = "4d4b7105d754a06378d81259"; // Shop & Service
    public static final String ARTS_ENTERTAINMENT = "4d4b7104d754a06370d81259"; // Arts & Entertainment
    public static final String OUTDOORS_RECREATION = "4d4b7105d754a06377d81259"; // Outdoors & Recreation
    public static final String NIGHTLIFE_SPOT = "4d4b7105d754a06376d81259"; // Nightlife Spot
    public static final String COLLEGE_UNIVERSITY = "4d4b7105d754a06372d81259"; // College & University
    public static final String PROFESSIONAL_OTHER = "4d4b7105d754a06375d81259"; // Professional & Other Places
    public static final String RESIDENCE = "4e67e38e036454776db1fb3a"; // Residence
    public static final String EVENT = "4d4b7105d754a06373d81259"; // Event
    public static final String HOSPITAL = "4bf58dd8d48988d196941735"; // Hospital
}
