/*
 * Connects Gson to Retrofit: for each declared type it fetches a Gson TypeAdapter once and wraps
 * it in AqiResponseConverter for response bodies or GsonRequestBodyConverter for request bodies. A
 * single Gson instance serves both directions, so its settings govern parsing and writing alike.
 */
package weather.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

import com.google.gson.reflect.TypeToken;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 将对象转成JSON负载（请求体）或将JSON响应（响应体）转成对象
 */
public final class GsonConverterFactory extends Converter.Factory {
    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * 创建 responseBodyConverter
     */
    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // The Gson goes in as the first field and the adapter as the second, which is the pairing
        // convert relies on when it casts adapter to TypeAdapter.
        return new AqiResponseConverter(gson, adapter);
    }

    /**
     * 利用 TypeAdapter 转换对象至 json 字符串
     */
    @Override
    public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }
}
