/*
 * Serves several roles through two untyped Object fields whose meaning depends on which
 * constructor filled them. As a Retrofit response converter it reads the body as text, rewrites a
 * dash AQI value and hands the text to a Gson TypeAdapter. findClass treats the first field as a
 * Kotlin package-fragment provider and resolves Java classes to class descriptors, recursing
 * through outer classes. i reads the fields as a ji1 callback and a ci1 target and reports a
 * throwable through them. The no-argument constructor instead fills the fields with a concurrent
 * map and a counter.
 */
package weather.network;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaResolverCache;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import java.io.IOException;
import java.io.StringReader;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import v9.ci1;
import v9.ji1;
import v9.ut1;

/**
 * 将一个ResponseBody转成T类型
 */
public final class AqiResponseConverter implements Converter<ResponseBody, Object>, ut1 {
    public Object gson;
    public Object adapter;

    /**
     * Ignores its argument, so both fields stay null.
     */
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
        ResponseBody body = (ResponseBody) value;
        Object result = null;
        String jsonStr = null;
        try {
            // string() reads and decodes the whole body in one go; on IOException jsonStr stays
            // null, nothing is parsed and null is returned.
            jsonStr = body.string();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (jsonStr != null) {
            // 处理返回字段为 "aqi": "-" 的 异常字段
            if (jsonStr.contains("{\"aqi\":\"-\"")) {
                jsonStr = jsonStr.replace("{\"aqi\":\"-\"", "{\"aqi\":\"-1\"");
            }

            try {
                // Any parse or type error is printed and swallowed, so a malformed body yields
                // null rather than an exception; the finally block closes the body after the
                // attempt.
                result = ((TypeAdapter<?>) adapter).read(new JsonReader(new StringReader(jsonStr)));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                body.close();
            }
        }
        return result;
    }

    /**
     * Resolves a top-level class through the first package fragment of its parent name (a.b.C
     * looks in a.b); a nested class resolves its outer class first and then looks up its simple
     * name among that class's inner classes.
     */
    public final ClassDescriptor findClass(JavaClass javaClass) {
        FqName fqName = javaClass.getFqName();
        if (fqName != null) {
            javaClass.getLightClassOriginKind();
        }
        JavaClass outerClass = javaClass.getOuterClass();
        ClassDescriptor result = null;
        if (outerClass == null) {
            if (fqName == null) {
                return null;
            }
            LazyJavaPackageFragmentProvider provider = (LazyJavaPackageFragmentProvider) gson;
            FqName parent = fqName.parent();
            LazyJavaPackageFragment fragment = CollectionsKt.firstOrNull(provider.getPackageFragments(parent));
            if (fragment != null) {
                result = fragment.findClassifierByJavaClass$descriptors_jvm(javaClass);
            }
            return result;
        }
        // Recursion walks outward one level per call until it reaches a top-level class, so the
        // depth equals the nesting depth; a failure at any level yields null.
        ClassDescriptor outer = findClass(outerClass);
        MemberScope memberScope;
        if (outer == null) {
            memberScope = null;
        } else {
            memberScope = outer.getUnsubstitutedInnerClassesScope();
        }
        ClassifierDescriptor classifier;
        if (memberScope == null) {
            classifier = null;
        } else {
            classifier = memberScope.getContributedClassifier(javaClass.getName(), NoLookupLocation.FROM_JAVA_LOADER);
        }
        // A classifier that is not a ClassDescriptor yields null.
        return classifier instanceof ClassDescriptor ? (ClassDescriptor) classifier : result;
    }

    public AqiResponseConverter() {
        // The map starts empty and the counter starts at 0.
        gson = new ConcurrentHashMap<>();
        adapter = new AtomicInteger(0);
    }

    public AqiResponseConverter(LazyJavaPackageFragmentProvider provider) {
        // findClass reads only the provider from gson; the EMPTY cache is just stored in adapter.
        JavaResolverCache cache = JavaResolverCache.EMPTY;
        gson = provider;
        adapter = cache;
    }

    public AqiResponseConverter(ba.f_2 value) {
        // Only the first field is set; adapter stays null.
        gson = value;
    }

    @Override
    public final void f(Object value) {
    }

    @Override
    public final void i(Throwable e) {
        // Records the throwable on the target and calls r0(false) before handing the target to the
        // callback, so the callback receives the already updated target.
        ji1 callback = (ji1) gson;
        ci1 target = (ci1) adapter;
        target.c(e);
        target.r0(false);
        callback.a(target);
    }
}
