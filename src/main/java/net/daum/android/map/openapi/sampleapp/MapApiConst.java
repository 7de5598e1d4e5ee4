package net.daum.android.map.openapi.sampleapp;

/**
 * Constants only; both key fields are public static final, so callers read them directly without
 * an instance.
 */
public class MapApiConst {
    
    /** 다음 지도의 모바일 웹 API를 사용할 때 RestApi query parameter 로 전달하게 되는 apikey.
     * */
    public static final String DAUM_MAPS_LOCAL_API_KEY = "DAUM_LOCAL_DEMO_APIKEY";
    
    
    /**
     * 다음 지도 Android API 를 사용할 때 function parameter 로 전달하게 되는 myapikey.
     * */
    
    public static final String DAUM_MAPS_ANDROID_APP_API_KEY = "YOUR_DAUM_MAPS_ANDROID_APP_API_KEY";

}
