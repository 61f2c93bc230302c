package api;

import com.google.gson.JsonObject;

import prefs.AppConfig;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit client of the app's config backend. The base URL is the "ApiBaseUrl" setting; the
 * client is rebuilt when that setting changes. The reply is a plain (encrypted) string.
 */
public class ApiClient {

    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8700/";

    private static ApiClient instance;

    private final String baseUrl;
    private final ApiService service;

    public interface ApiService {
        @POST("api/config")
        Call<String> fetchConfig(@Body JsonObject body);
    }

    private ApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        service = retrofit.create(ApiService.class);
    }

    public static synchronized ApiClient getInstance() {
        String baseUrl = AppConfig.getInstance().getString("ApiBaseUrl", DEFAULT_BASE_URL);
        if (instance == null || !instance.baseUrl.equals(baseUrl)) {
            instance = new ApiClient(baseUrl);
        }
        return instance;
    }

    public ApiService getService() {
        return service;
    }
}
