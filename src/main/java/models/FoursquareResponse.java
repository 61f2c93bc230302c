package models;

import java.util.List;

/**
 * Body of a Foursquare v2 venues/search reply: {"response":{"venues":[...]}}.
 */
public class FoursquareResponse {

    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {
        private List<VenueItem> venues;

        public List<VenueItem> getVenues() {
            return venues;
        }
    }
}
