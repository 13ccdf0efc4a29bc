package weather.network;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import di.k_2;

import hh.j_2;

import java.io.IOException;
import java.io.StringReader;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import p8.n_2;

import v9.ci1;
import v9.ji1;
import v9.ut1;

import vf.o;

/**
 * 将一个ResponseBody转成T类型
 */
public final class AqiResponseConverter implements Converter<ResponseBody, Object>, ut1 {
    /**
     * Both fields are typed Object because each constructor stores different things here. What
     * they hold depends on which constructor built the instance.
     */
    public Object gson;
    public Object adapter;

    public AqiResponseConverter(cc.f_2 owner) {
    }

    public AqiResponseConverter(Object gson, Object adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    /**
     * ResponseBody 转对象
     */
    @Override
    public final Object convert(ResponseBody value) {
        // Returns null, not an exception, when the body cannot be read or parsed, so callers must
        // handle null.
        ResponseBody body = (ResponseBody) value;
        Object result = null;
        String jsonStr = null;
        try {
            jsonStr = body.string();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (jsonStr != null) {
            // 处理返回字段为 "aqi": "-" 的 异常字段
            if (jsonStr.contains("{\"aqi\":\"-\"")) {
                // Only an object whose first key is aqi, with no spaces, matches. For example
                // {"aqi":"-","idx":1} becomes {"aqi":"-1","idx":1}, but {"aqi": "-"} is left as it
                // is.
                jsonStr = jsonStr.replace("{\"aqi\":\"-\"", "{\"aqi\":\"-1\"");
            }

            try {
                result = ((TypeAdapter<?>) adapter).read(new JsonReader(new StringReader(jsonStr)));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                body.close();
            }
        }
        return result;
    }

    public final vg.e_2 findClass(kh.g_2 javaClass) {
        th.c_2 fqName = javaClass.e();
        if (fqName != null) {
            javaClass.B();
        }
        // Nested classes are resolved through their enclosing class, recursively up to the
        // outermost one. A null anywhere in that chain gives null.
        kh.g_2 outerClass = javaClass.p();
        vg.e_2 result = null;
        if (outerClass == null) {
            // A class with no outer class and no name cannot be looked up.
            if (fqName == null) {
                return null;
            }
            gh.g_2 provider = (gh.g_2) gson;
            th.c_2 parent = fqName.e();
            hh.i_2 fragment = (hh.i_2) o.j0(n_2.k(provider.d(parent)));
            if (fragment != null) {
                j_2 scope = fragment.p.d;
                result = scope.v(javaClass.getName(), javaClass);
            }
            return result;
        }
        vg.e_2 outer = findClass(outerClass);
        k_2 memberScope;
        if (outer == null) {
            memberScope = null;
        } else {
            memberScope = outer.t0();
        }
        vg.g_2 classifier;
        if (memberScope == null) {
            classifier = null;
        } else {
            classifier = memberScope.f(javaClass.getName(), ch.c_2.FROM_JAVA_LOADER);
        }
        // A classifier that is not a vg.e_2 yields null.
        return classifier instanceof vg.e_2 ? (vg.e_2) classifier : result;
    }

    public AqiResponseConverter() {
        // A fresh map and a counter starting at 0.
        gson = new ConcurrentHashMap<>();
        adapter = new AtomicInteger(0);
    }

    public AqiResponseConverter(gh.g_2 provider) {
        eh.g_2 cache = eh.g_2.a;
        gson = provider;
        adapter = cache;
    }

    public AqiResponseConverter(ba.f_2 value) {
        gson = value;
    }

    @Override
    public final void f(Object value) {
    }

    @Override
    public final void i(Throwable e) {
        // Both casts hold only for instances whose fields were given these types.
        ji1 callback = (ji1) gson;
        ci1 target = (ci1) adapter;
        // The target gets the error and the false flag before the callback receives it.
        target.c(e);
        target.r0(false);
        callback.a(target);
    }
}
