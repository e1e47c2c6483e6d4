/*
 * Builds Retrofit proxies for ApiService against three base URLs taken from AppState: the main
 * one, the plan one and the referral-history one. Every factory method sets up the same client,
 * with BASIC logging, 30-second connect and read timeouts and a Gson converter, and differs only
 * in the base URL. Nothing is cached, so each call builds a new OkHttpClient with its own
 * connection pool; callers should keep the returned service instead of calling again per request.
 */
package com.evrafen.matic.blockchain.aiserver.App_Utils;

import com.evrafen.matic.blockchain.aiserver.AppState;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Interface_Class.ApiService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitServiceFactory {

  /**
   * Returns a service bound to AppState.baseUrl.
   */
  public static ApiService createPrimaryService() {

    // Create an interceptor
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    // BASIC logs the request line and the response code, time and size, without headers or bodies.
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);


    // Add the interceptor to the OkHttpClient
    OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
    // Timeouts, given in seconds
    okHttpClientBuilder.connectTimeout(30, TimeUnit.SECONDS);
    okHttpClientBuilder.readTimeout(30, TimeUnit.SECONDS);
    okHttpClientBuilder.addInterceptor(loggingInterceptor);
    // Reading AppState.baseUrl happens after this point, so the URL in effect is the one present
    // when the method is called.
    OkHttpClient okHttpClient = new OkHttpClient(okHttpClientBuilder);


    // Build the Retrofit instance with the client
    Retrofit.Builder builder = new Retrofit.Builder();
    // Retrofit rejects a base URL whose path does not end in "/", so build() would throw at this
    // point.
    builder.baseUrl(AppState.baseUrl);
    builder.client(okHttpClient);
    // Gson maps JSON bodies to and from the types declared in ApiService.
    builder.addConverterFactory(GsonConverterFactory.create());
    Retrofit retrofit = builder.build();

    return retrofit.create(ApiService.class);
  }


  /**
   * Same setup as the primary service, but aimed at AppState.baseUrlPlan.
   */
  public static ApiService createSecondaryService() {

    // Create an interceptor
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);


    // Add the interceptor to the OkHttpClient
    OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
    // Timeouts, given in seconds
    okHttpClientBuilder.connectTimeout(30, TimeUnit.SECONDS);
    okHttpClientBuilder.readTimeout(30, TimeUnit.SECONDS);
    okHttpClientBuilder.addInterceptor(loggingInterceptor);
    OkHttpClient okHttpClient = new OkHttpClient(okHttpClientBuilder);


    // Build the Retrofit instance with the client
    Retrofit.Builder builder = new Retrofit.Builder();
    // The same trailing-slash rule applies to the plan URL.
    builder.baseUrl(AppState.baseUrlPlan);
    builder.client(okHttpClient);
    builder.addConverterFactory(GsonConverterFactory.create());
    Retrofit retrofit = builder.build();

    return retrofit.create(ApiService.class);
  }

  /**
   * Same setup again, aimed at AppState.baseUrlReferralHistory.
   */
  public static ApiService createTertiaryService() {

    // Create an interceptor
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);


    // Add the interceptor to the OkHttpClient
    OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
    // Timeouts, given in seconds
    okHttpClientBuilder.connectTimeout(30, TimeUnit.SECONDS);
    okHttpClientBuilder.readTimeout(30, TimeUnit.SECONDS);
    okHttpClientBuilder.addInterceptor(loggingInterceptor);
    OkHttpClient okHttpClient = new OkHttpClient(okHttpClientBuilder);


    // Build the Retrofit instance with the client
    Retrofit.Builder builder = new Retrofit.Builder();
    // A change to the shared settings above must be repeated in all three factory methods, since
    // none of them calls a common helper.
    builder.baseUrl(AppState.baseUrlReferralHistory);
    builder.client(okHttpClient);
    builder.addConverterFactory(GsonConverterFactory.create());
    Retrofit retrofit = builder.build();

    return retrofit.create(ApiService.class);
  }


}
