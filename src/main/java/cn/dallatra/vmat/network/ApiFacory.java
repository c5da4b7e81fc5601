/*
 * Builds one shared Retrofit ApiService on the first call to create and hands back that same
 * instance afterwards. The OkHttp client behind it uses 30-second connect, read and write
 * timeouts, retries failed connections, and adds the login token header to each request. Responses
 * are parsed with Gson and come back as RxJava Observables, which callers pass to toSubscribe
 * along with an observer such as BaseSubscriber.
 */
package cn.dallatra.vmat.network;

import cn.dallatra.vmat.manager.UserManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApiFacory {

    private static ApiService apiService;

    public static ApiService create() {
        // Built lazily and then cached, so the client settings and the base URL stay fixed for the
        // life of the process.
        if (apiService == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(30, TimeUnit.SECONDS);
            builder.readTimeout(30, TimeUnit.SECONDS);
            builder.writeTimeout(30, TimeUnit.SECONDS);
            builder.retryOnConnectionFailure(true);
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request.Builder rqBuilder = chain.request().newBuilder();
                    //配置请求头等
                    if (UserManager.isLogin()) {
                        rqBuilder.header("authorization", UserManager.getToken());
                    }
                    return chain.proceed(rqBuilder.build());
                }
            });
            Retrofit.Builder retrofit = new Retrofit.Builder();
            retrofit.client(builder.build());
            retrofit.addConverterFactory(GsonConverterFactory.create());
            retrofit.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
            // Relative paths in ApiService resolve against this base, and its trailing slash keeps
            // the v1 segment in the URL. The vmat.baseUrl setting points the app at another server.
            apiService = retrofit.baseUrl(System.getProperty("vmat.baseUrl", "https://service.example/api/v1/"))
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }

    public static Subscription toSubscribe(Observable observable, Observer observer) {
        // The request runs on the io scheduler and the observer is called on the Android main
        // thread, so it can touch views; items arriving faster than the observer requests them are
        // dropped.
        return observable.onBackpressureDrop().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
