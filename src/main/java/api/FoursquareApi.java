/*
 * Declares one Retrofit GET call whose seven arguments each become a query parameter on
 * venues/search; the caller executes the returned Call to get a parsed FoursquareResponse.
 */
package api;

import models.FoursquareResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Foursquare v2 venue search (userless auth), relative to the "FoursquareBaseUrl" setting.
 */
public interface FoursquareApi {

    /**
     * Retrofit leaves out any query parameter whose argument is null, so a parameter can be
     * omitted by passing null.
     */
    @GET("venues/search")
    Call<FoursquareResponse> searchVenues(@Query("categoryId") String categoryId,
                                          @Query("ll") String ll,
                                          @Query("client_id") String clientId,
                                          @Query("client_secret") String clientSecret,
                                          @Query("v") String v,
                                          @Query("limit") String limit,
                                          @Query("radius") String radius);
}
