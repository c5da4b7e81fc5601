/*
 * Declares the server's REST endpoints for Retrofit. Each method returns an RxJava Observable that
 * sends its request only when subscribed, and its relative path resolves against the base URL set
 * in ApiFacory. Bodies are sent as JSON, and responses are parsed into the model types by the Gson
 * converter configured there.
 */
package cn.dallatra.vmat.network;

import cn.dallatra.vmat.model.BindingModel;
import cn.dallatra.vmat.model.DepartmentModel;
import cn.dallatra.vmat.model.DeviceModel;
import cn.dallatra.vmat.model.DiagnoseModel;
import cn.dallatra.vmat.model.DictModel;
import cn.dallatra.vmat.model.EquipmentsModel;
import cn.dallatra.vmat.model.LoginModel;
import cn.dallatra.vmat.model.MeasurementModel;
import cn.dallatra.vmat.model.SiteModel;
import cn.dallatra.vmat.model.UserModel;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ApiService {

    /**
     * The map is serialized by Gson into the JSON request body; bindings posts its data the same
     * way.
     */
    @POST("auth/login")
    Observable<LoginModel> login(@Body Map<String, Object> data);

    @GET("auth/user")
    Observable<UserModel> user();

    @GET("dicts")
    Observable<List<DictModel>> dicts();

    @GET("departments")
    Observable<DepartmentModel> departments();

    @POST("bindings")
    Observable<BindingModel> bindings(@Body Map<String, Object> data);

    /**
     * Each map entry becomes one query parameter, so the caller chooses the filter and paging
     * keys; sites, devices and measurements take their filters the same way.
     */
    @GET("equipments/listByPageWithFilter")
    Observable<EquipmentsModel> equipments(@QueryMap Map<String, Object> data);

    @GET("sites/list")
    Observable<List<SiteModel>> sites(@QueryMap Map<String, Object> data);

    @GET("devices/listByFilter")
    Observable<List<DeviceModel>> devices(@QueryMap Map<String, Object> data);

    @GET("eqtys/defaultMeasurementLocation")
    Observable<List<MeasurementModel>> measurements(@QueryMap Map<String, Object> data);

    /**
     * The id replaces {id} in the path and the map adds query parameters; diagnoseDetail2 takes
     * the same arguments on a different path.
     */
    @GET("compressors/diagnoseDetail/{id}")
    Observable<DiagnoseModel> diagnoseDetail(@Path("id") int id, @QueryMap Map<String, Object> data);

    @GET("compressors/diagnoseDetail2/{id}")
    Observable<DiagnoseModel> diagnoseDetail2(@Path("id") int id, @QueryMap Map<String, Object> data);
}
