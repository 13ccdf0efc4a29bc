package com.bumptech.glide.manager

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.PackageManager.NameNotFoundException
import android.database.Cursor
import android.net.Uri
import android.os.IBinder
import android.os.IInterface
import android.text.TextUtils
import android.util.Base64
import android.view.View
import androidx.lifecycle.LifecycleOwner
import cn.thonor.ctshttqyg.R
import com.fenvaro.weather.base.DateFormatSettings
import com.google.android.play.core.appupdate.d_2
import com.tencent.shadow.core.runtime.PackageManagerInvokeRedirect
import com.tencent.shadow.core.runtime.ShadowApplication
import fenvaro.lib.weather.weather_data_api.bean.top_city._JsonLocalTopCityBean
import ads.AesGcmSivKeyBuilder
import ads.AesGcmSivKeyProto
import ads.AesGcmSivParameters
import ads.AesGcmSivVariant
import ads.DefaultExtractor
import ads.DefaultListener
import ads.ExtensionRegistry
import ads.Extractor
import ads.ExtractorsFactory
import ads.FallbackExtractor
import ads.IntModeHandler
import ads.IntModeTransformer
import ads.InvalidProtocolBufferException
import ads.Key
import ads.KeyParser
import ads.KeySerialization
import ads.ObjectConsumer
import ads.ProtoKeySerialization
import ads.StatusInfo
import ads.StatusReceiver
import annotations.Annotations
import appupdate.AppUpdateService
import appupdate.AppUpdateServiceProxy
import appupdate.BinderConverter
import appupdate.DexInstaller
import builtins.CompanionObjectMapping
import calls.BoundCaller
import calls.Caller
import calls.InlineClassAwareCaller
import app.tree.CityInfo
import descriptors.CallableDescriptor
import descriptors.ClassDescriptor
import descriptors.ConstructorDescriptor
import descriptors.DeclarationDescriptor
import descriptors.PropertyDescriptor
import descriptorutils.ClassIdUtils
import dexloading.DexElementFactory
import enums.EnumUnboxing
import flags.FeatureFlags
import jobs.EmptyState
import keytypes.OutputPrefixTypeNames
import names.Name
import nativelibs.NativeLibraryInstaller
import reflection.ReflectionInternalError
import reflection.ReflectionUtils
import resolve.DescriptorUtils
import resolve.InlineClassesUtils
import schema.TableInfo
import scopes.MemberScope
import shared.NativeLibraryElementFactory
import shared.SecretBytes
import androidx.sqlite.db.SupportSQLiteDatabase as SupportDatabase
import suppliers.ValueSupplier
import symbols.NamedSymbol
import threading.WorkerThreadFactory
import types.FlexibleType
import typesystem.KotlinType
import types.KotlinTypeFactory
import typesystem.SimpleType
import types.TypeProjection
import java.io.File
import java.lang.reflect.Method
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

/**
 * 天气展示格式及其他通用工具方法
 */
class g_2 : q_2, BinderConverter, DexInstaller, ValueSupplier, ExtractorsFactory, ObjectConsumer, KeyParser {

    /**
     * A binder from the same process returns its local AppUpdateService implementation directly. A
     * binder whose local interface is missing or of another type is wrapped in
     * AppUpdateServiceProxy, and a null binder yields null.
     */
    override fun asInterface(binder: IBinder?): Any? {
        val service: AppUpdateService?
        if (binder == null) {
            service = null
        } else {
            val iInterface: IInterface? =
                binder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService")
            service = if (iInterface is AppUpdateService) iInterface else AppUpdateServiceProxy(binder)
        }
        return service
    }

    /**
     * Both arguments are ignored. Every call gets two fresh extractors, DefaultExtractor first and
     * FallbackExtractor second, so the array order is fixed.
     */
    override fun createExtractors(uri: Uri?, responseHeaders: Map<*, *>?): Array<Extractor> {
        return arrayOf(DefaultExtractor(), FallbackExtractor())
    }

    /**
     * The value must be a StatusReceiver or the cast throws ClassCastException. It is sent status
     * code 11 with both remaining fields null.
     */
    override fun accept(value: Any?) {
        (value as StatusReceiver).onStatus(StatusInfo.create(11, null, null))
    }

    /**
     * Rejects any serialization whose type URL is not the AES-GCM-SIV key URL. It then decodes the
     * proto value, requires version 0 and a 16- or 32-byte key, and maps the output prefix type to
     * a variant before building the key. The ID requirement is copied from the serialization
     * unchanged. An argument that is not a ProtoKeySerialization fails on the cast with
     * ClassCastException.
     */
    override fun parseKey(serialization: KeySerialization?): Key {
        val protoSerialization = serialization as ProtoKeySerialization
        if (!protoSerialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            throw IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters")
        }
        try {
            // The catch below converts only a malformed proto into GeneralSecurityException. The
            // version, size and prefix checks throw their own exceptions straight through.
            val protoKey = AesGcmSivKeyProto.parseFrom(protoSerialization.value, ExtensionRegistry.EMPTY)
            if (protoKey.getVersion() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            val size = protoKey.getKeyValue().size()
            // Example: a 24-byte key value gives size 24 and is rejected here with
            // InvalidAlgorithmParameterException.
            if (size != 16 && size != 32) {
                throw InvalidAlgorithmParameterException(
                    String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", size)
                )
            }
            val keySize: Int? = size
            val outputPrefixType = protoSerialization.outputPrefixType
            // Ordinals 2 and 4 both select CRUNCHY. Ordinal 0 and anything above 4 fall to the
            // else branch and abort parsing, with the prefix type's name in the message.
            val variant = when (EnumUnboxing.ordinal(outputPrefixType)) {
                1 -> AesGcmSivVariant.TINK
                2 -> AesGcmSivVariant.CRUNCHY
                3 -> AesGcmSivVariant.NO_PREFIX
                4 -> AesGcmSivVariant.CRUNCHY
                else -> throw GeneralSecurityException(
                    "Unable to parse OutputPrefixType: " + OutputPrefixTypeNames.nameOf(outputPrefixType)
                )
            }
            if (keySize == null) {
                throw GeneralSecurityException("Key size is not set")
            }
            val parameters = AesGcmSivParameters(keySize, variant)
            val builder = AesGcmSivKeyBuilder()
            builder.parameters = parameters
            builder.keyBytes = SecretBytes.copyFrom(protoKey.getKeyValue().toByteArray())
            builder.idRequirement = protoSerialization.idRequirement
            return builder.build()
        } catch (e: InvalidProtocolBufferException) {
            throw GeneralSecurityException("Parsing AesGcmSivKey failed")
        }
    }

    /**
     * Reads whatever value FeatureFlags.DEFAULT holds at call time rather than caching it.
     */
    override fun get(): Any? {
        return FeatureFlags.DEFAULT.get().readValue()
    }

    /**
     * Delegates to the companion's installDexPath, so the interface entry point and static callers
     * share one implementation.
     */
    override fun installDexFiles(loader: ClassLoader?, dexPath: File?, optimizedDirectory: File?, flag: Boolean): Boolean {
        return installDexPath(loader, dexPath, optimizedDirectory, flag)
    }

    /**
     * A fresh NativeLibraryElementFactory is created for each call and passed to
     * NativeLibraryInstaller together with the loader and file set.
     */
    override fun installNativeLibraries(loader: ClassLoader?, files: Set<*>?) {
        NativeLibraryInstaller.install(loader, files, NativeLibraryElementFactory())
    }

    companion object {

        /**
         * Null until the first getExecutor call, which creates the pool under its lock and reuses
         * it afterwards.
         */
        @JvmField
        var executor: ThreadPoolExecutor? = null

        /**
         * Shared configuration read by every temperature, wind-speed and date-pattern helper; null
         * selects the built-in defaults.
         */
        @JvmField
        var weatherSettings: DateFormatSettings? = null

        /**
         * g_2 declares no instance fields, so INSTANCE, SHARED, DEFAULT, COMMON and SINGLETON are
         * separate objects that behave the same and differ only by identity.
         */
        @JvmField
        val INSTANCE = g_2()

        @JvmField
        val SHARED_HANDLER = f_2()

        /**
         * Readers of a TypedArray obtained with this array look attributes up by position, so
         * reordering or inserting entries changes which attribute each index refers to.
         */
        @JvmField
        val RECYCLER_VIEW_ATTRS = intArrayOf(
            android.R.attr.orientation, android.R.attr.clipToPadding,
            android.R.attr.descendantFocusability, R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable,
            R.attr.fastScrollHorizontalTrackDrawable, R.attr.fastScrollVerticalThumbDrawable,
            R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount,
            R.attr.stackFromEnd
        )

        @JvmField
        val SHARED = g_2()

        @JvmField
        val DEFAULT = g_2()

        @JvmField
        val INT_MODE_HANDLER = IntModeHandler(1)

        @JvmField
        val COMMON = g_2()

        @JvmField
        val INT_MODE_TRANSFORMER = IntModeTransformer(0)

        @JvmField
        val DEFAULT_LISTENER = DefaultListener()

        @JvmField
        val SINGLETON = g_2()

        @JvmField
        val COMPLETING_ALREADY = NamedSymbol("COMPLETING_ALREADY", 7)

        @JvmField
        val COMPLETING_WAITING_CHILDREN = NamedSymbol("COMPLETING_WAITING_CHILDREN", 7)

        @JvmField
        val COMPLETING_RETRY = NamedSymbol("COMPLETING_RETRY", 7)

        @JvmField
        val TOO_LATE_TO_CANCEL = NamedSymbol("TOO_LATE_TO_CANCEL", 7)

        @JvmField
        val SEALED = NamedSymbol("SEALED", 7)

        @JvmField
        val EMPTY_INACTIVE = EmptyState(false)

        @JvmField
        val EMPTY_ACTIVE = EmptyState(true)

        /**
         * Returns the pattern from weatherSettings when it is set, otherwise the fixed month/day
         * pattern "MM/dd".
         */
        @JvmStatic
        fun getDateFormatPattern(): String {
            val settings = weatherSettings
            return if (settings != null) {
                settings.getDateFormat()
            } else {
                "MM/dd"
            }
        }

        /**
         * 温度显示
         * @param celsiusTemp Double, 摄氏度
         * @return String, 根据[weatherSettings]配置显示对应的温度
         */
        @JvmStatic
        fun formatTemperature(celsiusTemp: Double): String {
            // Example: with weatherSettings unset, 20.0 becomes 20 * 1.8 + 32 = 68 and the result
            // is "68°". With Celsius enabled it stays 20 and gives "20°".
            val value = toRoundedFahrenheit(celsiusTemp)
            val unit = if (weatherSettings?.isCelsius() == true) {
                "°"
            } else {
                "°"
            }
            return "${value}${unit}"
        }

        /**
         * 温度范围显示
         * @param minCelsius Double, 最低温度，摄氏度
         * @param maxCelsius Double, 最高温度，摄氏度
         * @return String, 根据[weatherSettings]配置显示对应的温度范围
         */
        @JvmStatic
        fun formatTemperatureRange(minCelsius: Double, maxCelsius: Double): String {
            // Both ends are converted and rounded independently, then joined with one unit suffix.
            // In Celsius mode, 10.4 and 19.6 give "10/20°".
            val min = toRoundedFahrenheit(minCelsius)
            val max = toRoundedFahrenheit(maxCelsius)
            val unit = if (weatherSettings?.isCelsius() == true) {
                "°"
            } else {
                "°"
            }
            return "${min}/${max}${unit}"
        }

        /**
         * 风速显示
         * @param speed Double, Km/h
         * @return String, 根据[weatherSettings]配置显示对应的风速
         */
        @JvmStatic
        fun formatWindSpeed(speed: Double): String {
            // Without settings the speed is shown unchanged in km/h.
            val wiSetting = weatherSettings ?: return "${formatNumber(speed)}kmh"

            // Unit codes are 1 for mph, 2 for metres per second and 3 for knots; any other code
            // keeps km/h. Example: 10 km/h with code 1 is 6.2137, which formatNumber turns into
            // "6.2", giving "6.2mph". With code 2 it is 2.7778, shown as "2.8ms".
            return when (wiSetting.getWindSpeedUnit()) {
                1 -> {
                    // mph
                    val mph = speed * 0.621371192237
                    "${formatNumber(mph)}mph"
                }
                2 -> {
                    // m/s
                    val ms = speed * 0.277777778
                    "${formatNumber(ms)}ms"
                }
                3 -> {
                    // kt
                    val kt = speed * 0.5399568
                    "${formatNumber(kt)}kt"
                }
                else -> {
                    // kmh
                    "${formatNumber(speed)}kmh"
                }
            }
        }

        /**
         * 根据数值大小保留小数位，以".0"结尾时去除".0"
         */
        @JvmStatic
        fun formatNumber(number: Double): String {
            // Any value below 0.001, negative numbers included, is shown as "0".
            if (number < 0.001) return "0"

            // 确定合适的小数位数（根据数值大小）
            val decimalPlaces = when {
                // Precision shrinks as the value grows: 250.4 gives "250", 3.14159 gives "3.1",
                // 0.0456 gives "0.05" and 0.00456 gives "0.005".
                number >= 100 -> 0  // 不小于100显示整数
                number >= 0.1 -> 1  // 不小于0.1显示1位小数
                number >= 0.01 -> 2 // 不小于0.01显示2位小数
                else -> 3           // 其他情况显示3位小数
            }

            val formatter = "%.${decimalPlaces}f"
            // Locale.US keeps the decimal separator a dot, which the ".0" check below depends on;
            // a comma locale would never match it. Example: 5.0 formats to "5.0" and is returned
            // as "5".
            val rawResult = String.format(Locale.US, formatter, number)

            // 去除末尾的".0"
            return if (rawResult.endsWith(".0")) rawResult.replace(".0", "") else rawResult
        }

        /**
         * 按[weatherSettings]配置的温度单位换算并取整，未使用摄氏度时换算为华氏度
         */
        @JvmStatic
        fun toRoundedFahrenheit(celsius: Double): Int {
            // An unset weatherSettings counts as not Celsius, so the value is converted with F = C
            // * 1.8 + 32. Math.round rounds halves upward: in Celsius mode 21.5 gives 22 and -2.5
            // gives -2.
            val temp = if (weatherSettings?.isCelsius() == true) {
                celsius
            } else {
                celsius * 1.8 + 32.0
            }
            return Math.round(temp).toInt()
        }

        /**
         * Looks up the declared unbox-impl method that Kotlin generates for inline classes. A
         * missing method becomes ReflectionInternalError naming both the class and the descriptor
         * being called.
         */
        @JvmStatic
        fun Class<*>.getUnboxMethod(descriptor: CallableDescriptor): Method {
            return try {
                getDeclaredMethod("unbox-impl")
            } catch (_: NoSuchMethodException) {
                throw ReflectionInternalError("No unbox method found in inline class: $this (calling $descriptor)")
            }
        }

        /**
         * 判断伴生对象所属的外部类是否在映射集合中
         */
        @JvmStatic
        fun ClassDescriptor.isInAllowedSet(): Boolean {
            // Non-companion descriptors return false at once. A companion qualifies only when the
            // class ID of its outer class is in CompanionObjectMapping.classIds.
            if (DescriptorUtils.isCompanionObject(this)) {
                val classId = ClassIdUtils.getClassId(this)
                if (classId?.outerClassId in CompanionObjectMapping.classIds) {
                    return true
                }
            }
            return false
        }

        /**
         * 交替拼接两个字符串，第一个字符串最多比第二个长1个字符
         */
        @JvmStatic
        fun interleave(first: String, second: String): String {
            // Input is valid only when first is as long as second or one character longer.
            // Example: "ace" and "bd" give "abcde", and "ab" and "cd" give "acbd".
            val diff = first.length - second.length
            if (diff < 0 || diff > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val builder = StringBuilder(first.length + second.length)
            for (index in first.indices) {
                builder.append(first[index])
                // On the last pass this guard skips second when first is the longer string.
                if (second.length > index) {
                    builder.append(second[index])
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun toCityEntry(bean: _JsonLocalTopCityBean?): CityInfo? {
            if (bean == null) {
                return null
            }
            // The same city key fills both cityKey and locationKey. Each name field prefers the
            // localized value and falls back to the English one when the localized value is null
            // or empty.
            val cityInfo = CityInfo()
            val cityKey = bean.a1_cityKey
            cityInfo.cityKey = cityKey
            cityInfo.locationKey = cityKey
            val cityName = if (TextUtils.isEmpty(bean.a2_cityLocalizedName)) {
                bean.a3_cityEnglishName
            } else {
                bean.a2_cityLocalizedName
            }
            cityInfo.name = cityName
            // searchName is lowercased in the default locale with all whitespace removed, so "New
            // York" becomes "newyork". When both names are missing, searchName stays unset.
            if (cityName != null) {
                cityInfo.searchName = cityName.lowercase(Locale.getDefault()).replace(Regex("\\s"), "")
            }
            cityInfo.latitude = bean.a4_cityLatitude
            cityInfo.longitude = bean.a5_cityLongitude
            cityInfo.gmtOffset = bean.timezoneGmtOffset
            cityInfo.timezoneName = bean.timezoneName
            cityInfo.countryName =
                if (TextUtils.isEmpty(bean.countryLocalizedName)) bean.countryEnglishName else bean.countryLocalizedName
            cityInfo.countryId = bean.countryId
            cityInfo.regionName =
                if (TextUtils.isEmpty(bean.regionLocalizedName)) bean.regionEnglishName else bean.regionLocalizedName
            cityInfo.adminName =
                if (TextUtils.isEmpty(bean.adminLocalizedName)) bean.adminEnglishName else bean.adminLocalizedName
            return cityInfo
        }

        @JvmStatic
        fun Cursor.readMigrationRows(): List<TableInfo.ForeignKeyWithSequence> {
            // getColumnIndex yields -1 for a missing column. The loop reads from the cursor's
            // current position onward and leaves the cursor open for the caller.
            val idxId = getColumnIndex("id")
            val idxSeq = getColumnIndex("seq")
            val idxFrom = getColumnIndex("from")
            val idxTo = getColumnIndex("to")

            val records = buildList {
                while (moveToNext()) {
                    val id = getInt(idxId)
                    val seq = getInt(idxSeq)
                    val from = getString(idxFrom)
                    val to = getString(idxTo)
                    add(TableInfo.ForeignKeyWithSequence(id, seq, from, to))
                }
            }

            // Rows are returned in the natural order of ForeignKeyWithSequence, not in cursor
            // order.
            return records.sorted()
        }

        @JvmStatic
        fun SupportDatabase.getFkIndexInfo(name: String, unique: Boolean): TableInfo.Index? {
            // index_xinfo lists both key columns and auxiliary columns. The cursor is closed by
            // use whatever the outcome.
            val cursor = query("PRAGMA index_xinfo(`$name`)")

            return cursor.use { c ->
                val seqnoIdx = c.getColumnIndex("seqno")
                val cidIdx = c.getColumnIndex("cid")
                val nameIdx = c.getColumnIndex("name")
                val descIdx = c.getColumnIndex("desc")

                // 检查列索引有效性
                if (seqnoIdx == -1 || cidIdx == -1 || nameIdx == -1 || descIdx == -1) {
                    // If any expected column is missing, the method returns null instead of a
                    // partial index.
                    return@use null
                }

                // Both maps are keyed by seqno, so columns and their ASC/DESC orders come out
                // sorted by index position and stay paired. Example: rows (seqno 1, b, DESC) and
                // (seqno 0, a, ASC) give columns [a, b] and orders [ASC, DESC].
                val columnMap = sortedMapOf<Int, String>()
                val orderMap = sortedMapOf<Int, String>()

                while (c.moveToNext()) {
                    // A negative cid marks a row that is not a table column, such as the rowid or
                    // an expression, so the row is skipped.
                    if (c.getInt(cidIdx) < 0) continue

                    val seqno = c.getInt(seqnoIdx)
                    val columnName = c.getString(nameIdx)
                    val order = if (c.getInt(descIdx) > 0) "DESC" else "ASC"

                    columnMap[seqno] = columnName
                    orderMap[seqno] = order
                }

                TableInfo.Index(name, unique, columnMap.values.toList(), orderMap.values.toList())
            }
        }

        @JvmStatic
        fun SimpleType.replaceArguments(
            newArguments: List<TypeProjection>,
            newAnnotations: Annotations
        ): SimpleType {
            // An empty newArguments keeps the current arguments. With unchanged annotations the
            // same instance is returned; with new annotations only replaceAnnotations runs. Any
            // non-empty list builds a new simple type from the current constructor and
            // nullability.
            if (newArguments.isEmpty() && newAnnotations === annotations) {
                return this
            }
            if (newArguments.isEmpty()) {
                return replaceAnnotations(newAnnotations)
            }
            return KotlinTypeFactory.simpleType(newAnnotations, constructor, newArguments, isMarkedNullable, null)
        }

        /**
         * flags 第1位使用当前参数，第2位使用当前注解，第3位使上界参数与新参数相同
         */
        @JvmStatic
        fun KotlinType.replaceTypeArguments(
            newArguments: List<TypeProjection>?,
            newAnnotations: Annotations?,
            flags: Int
        ): KotlinType {
            // Flag bit 1 keeps the current arguments and bit 2 keeps the current annotations. With
            // a bit clear, the matching parameter must be non-null or the !! throws. Example:
            // flags 1 with new annotations replaces only the annotations.
            val args = (if ((flags and 1) != 0) arguments else newArguments)!!
            val anns = (if ((flags and 2) != 0) annotations else newAnnotations)!!
            val upperArgs = args
            var result: KotlinType = this
            // A rebuild happens only when new non-empty arguments differ by identity from the
            // current ones, or the annotations differ by identity. Otherwise the original type is
            // returned. For a flexible type, both bounds receive the same argument list and
            // annotations. Any other unwrapped kind throws NoWhenBranchMatchedException.
            if (args.isNotEmpty() && args !== arguments || anns !== annotations) {
                val unwrapped = unwrap()
                result = when (unwrapped) {
                    is FlexibleType -> KotlinTypeFactory.flexibleType(
                        unwrapped.lowerBound.replaceArguments(args, anns),
                        unwrapped.upperBound.replaceArguments(upperArgs, anns)
                    )
                    is SimpleType -> unwrapped.replaceArguments(args, anns)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            return result
        }

        /**
         * flags 第1位使用当前参数，第2位使用当前注解
         */
        @JvmStatic
        fun SimpleType.replaceArgumentsWithDefaults(
            newArguments: List<TypeProjection>?,
            newAnnotations: Annotations?,
            flags: Int
        ): SimpleType {
            // Uses the same flag bits as replaceTypeArguments but always delegates to
            // replaceArguments, which can still return this when nothing changes.
            return replaceArguments(
                if ((flags and 1) != 0) arguments else newArguments!!,
                if ((flags and 2) != 0) annotations else newAnnotations!!
            )
        }

        /** Retrieve a system [Long] property with a [defaultValue] and range [min]..[max]. */
        @JvmStatic
        fun getSystemLongProperty(key: String, defaultValue: Long, min: Long, max: Long): Long {
            // An absent property, or one unreadable under a security manager, returns defaultValue
            // without any range check. Example: with range 1..10, "5" returns 5. "abc" throws
            // IllegalStateException via error, and "20" throws IllegalStateException via check.
            val propertyValue = getSystemProperty(key) ?: return defaultValue

            val longValue = propertyValue.toLongOrNull()
                ?: error("System property '$key' has unrecognized value '$propertyValue'")

            check(longValue in min..max) {
                "System property '$key' should be in range $min..$max, but is '$longValue'"
            }

            return longValue
        }

        @JvmStatic
        fun getSystemProperty(key: String): String? {
            // SecurityException is turned into null, so callers treat a forbidden property as
            // unset.
            return try {
                System.getProperty(key)
            } catch (_: SecurityException) {
                null
            }
        }

        @JvmStatic
        fun getJavaClass(descriptor: DeclarationDescriptor?): Class<*>? {
            // Non-class descriptors and ordinary classes give null. Only an inline class with no
            // resolvable Java class throws.
            if (descriptor !is ClassDescriptor || !InlineClassesUtils.isInlineClass(descriptor)) {
                return null
            }
            return ReflectionUtils.toJavaClass(descriptor)
                ?: throw ReflectionInternalError(
                    "Class object for the class ${descriptor.name} cannot be found (classId=${ClassIdUtils.getClassId(descriptor)})"
                )
        }

        @JvmStatic
        @Synchronized
        fun getExecutor(): Executor {
            // The check and assignment happen under the method's lock, so concurrent calls here
            // create one pool. Core and maximum size are both 1 with an unbounded queue, so tasks
            // run one at a time in submission order. allowCoreThreadTimeOut lets the single thread
            // exit after 10 idle seconds.
            if (executor == null) {
                executor = ThreadPoolExecutor(
                    1, 1, 10L, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>(), WorkerThreadFactory()
                ).apply {
                    allowCoreThreadTimeOut(true)
                }
            }
            return executor!!
        }

        @JvmStatic
        fun newArrayOfCapacity(capacity: Int): Array<Any?> {
            // Negative capacity throws IllegalArgumentException. Zero gives an empty array, and
            // every slot starts as null.
            require(capacity >= 0) { "capacity must be non-negative." }
            return arrayOfNulls(capacity)
        }

        @JvmStatic
        fun Any?.unboxValue(descriptor: CallableDescriptor): Any? {
            // A property that is an inline class's underlying property returns the receiver
            // unchanged. Otherwise, when the expected receiver type resolves to an inline class,
            // its unbox-impl is invoked reflectively on the value. Any other receiver type, or no
            // receiver, leaves the value unchanged.
            if (descriptor is PropertyDescriptor && InlineClassesUtils.isUnderlyingPropertyOfInlineClass(descriptor)) {
                return this
            }
            val expectedType = getExpectedReceiverType(descriptor)
            val inlineClass = expectedType?.toInlineClass() ?: return this
            return inlineClass.getUnboxMethod(descriptor).invoke(this)
        }

        /**
         * 参数、返回值或接收者涉及内联类时包装为 [InlineClassAwareCaller]
         */
        @JvmStatic
        fun <M> Caller<M>.createInlineClassAwareCallerIfNeeded(
            descriptor: CallableDescriptor,
            isDefault: Boolean
        ): Caller<M> {
            // A wrapper is needed when the descriptor is an underlying-property getter, when any
            // parameter or the return type is an inline class type, or when the expected receiver
            // is one. The receiver test is skipped for a BoundCaller. Otherwise the caller is
            // returned unwrapped.
            val needsWrapper = InlineClassesUtils.isGetterOfUnderlyingProperty(descriptor) ||
                    descriptor.valueParameters.any { InlineClassesUtils.isInlineClassType(it.type) } ||
                    descriptor.returnType.let { it != null && InlineClassesUtils.isInlineClassType(it) } ||
                    (this !is BoundCaller &&
                            getExpectedReceiverType(descriptor).let { it != null && InlineClassesUtils.isInlineClassType(it) })
            return if (needsWrapper) InlineClassAwareCaller(descriptor, this, isDefault) else this
        }

        /**
         * 合并所有作用域的分类名称，任一作用域无法提供时返回 null
         */
        @JvmStatic
        fun unionOfSets(scopes: Iterable<MemberScope>): Set<Name>? {
            // A single scope without classifier names makes the whole result null, even if other
            // scopes had names. An empty scopes iterable gives an empty set, and duplicate names
            // collapse in the HashSet.
            val result = HashSet<Name>()
            for (scope in scopes) {
                val names = scope.classifierNames ?: return null
                result.addAll(names)
            }
            return result
        }

        @JvmStatic
        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        fun Annotation.getAnnotationClass(): KClass<out Annotation> {
            // Goes through the Java annotation interface to get the declared annotation type, then
            // converts it to a KClass.
            return (this as java.lang.annotation.Annotation).annotationType().kotlin
        }

        @JvmStatic
        fun Context.getVersionName(): String {
            return try {
                // The lookup uses the Shadow redirect instead of the receiver's package manager. A
                // missing package logs the stack trace and reports "1.0.0". A null versionName
                // fails the !! with NullPointerException.
                val packageInfo = packageManager.getPackageInfo_shadow(packageName, 0)
                packageInfo.versionName!!
            } catch (e: NameNotFoundException) {
                e.printStackTrace()
                "1.0.0"
            }
        }

        @JvmStatic
        fun Context.getShadowApplication(): ShadowApplication? {
            // Returns null whenever the application context is not a ShadowApplication, including
            // when it is null.
            return if (applicationContext is ShadowApplication) {
                applicationContext as ShadowApplication
            } else {
                null
            }
        }

        /**
         * 获取调用所需接收者的类型：扩展接收者优先，其次为分发接收者
         */
        @JvmStatic
        fun getExpectedReceiverType(descriptor: CallableDescriptor): KotlinType? {
            // An extension receiver wins. With neither an extension nor a dispatch receiver, there
            // is no receiver. Constructors use the dispatch receiver's own type, such as the outer
            // class of an inner class. Other members use the default type of their containing
            // class, or null if that container is not a class.
            val extensionReceiver = descriptor.extensionReceiverParameter
            val dispatchReceiver = descriptor.dispatchReceiverParameter
            return when {
                extensionReceiver != null -> extensionReceiver.type
                dispatchReceiver == null -> null
                descriptor is ConstructorDescriptor -> dispatchReceiver.type
                else -> (descriptor.containingDeclaration as? ClassDescriptor)?.defaultType
            }
        }

        @JvmStatic
        fun KClass<*>.toBoxedClass(): Class<*> {
            // The cast requires a class-based KClass and throws ClassCastException otherwise.
            // Non-primitive classes are returned unchanged, while primitives map by name to their
            // wrapper: int gives java.lang.Integer and void gives java.lang.Void.
            val javaClass: Class<*> = (this as ClassBasedDeclarationContainer).jClass
            if (!javaClass.isPrimitive) return javaClass

            return when (javaClass.name) {
                "int" -> Int::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "short" -> Short::class.javaObjectType
                "double" -> Double::class.javaObjectType
                "boolean" -> Boolean::class.javaObjectType
                "void" -> Void::class.javaObjectType
                else -> return javaClass
            }
        }

        @JvmStatic
        fun KClass<*>.toPrimitiveClass(): Class<*>? {
            // Works in reverse of toBoxedClass. Primitives come back unchanged, the nine wrapper
            // names map to their primitive class, and any other class, such as String, gives null.
            val javaClass: Class<*> = (this as ClassBasedDeclarationContainer).jClass
            if (javaClass.isPrimitive) return javaClass

            return when (javaClass.name) {
                "java.lang.Integer" -> Int::class.javaPrimitiveType
                "java.lang.Byte" -> Byte::class.javaPrimitiveType
                "java.lang.Long" -> Long::class.javaPrimitiveType
                "java.lang.Character" -> Char::class.javaPrimitiveType
                "java.lang.Float" -> Float::class.javaPrimitiveType
                "java.lang.Short" -> Short::class.javaPrimitiveType
                "java.lang.Double" -> Double::class.javaPrimitiveType
                "java.lang.Boolean" -> Boolean::class.javaPrimitiveType
                "java.lang.Void" -> Void.TYPE
                else -> return null
            }
        }

        @JvmStatic
        fun <T : Any> KClass<T>.toJavaClassOf(): Class<T> {
            // The class-based container's jClass is returned typed as Class<T> with no runtime
            // check of T.
            @Suppress("UNCHECKED_CAST")
            return (this as ClassBasedDeclarationContainer).jClass as Class<T>
        }

        @JvmStatic
        fun Class<*>.getKotlinClass(): KClass<*> {
            return kotlin
        }

        /**
         * Clears the element at [index] to `null`.
         */
        @JvmStatic
        fun Array<Any?>.clearElement(index: Int) {
            // An index outside the array throws ArrayIndexOutOfBoundsException.
            this[index] = null
        }

        /**
         * 将 [fromIndex] 到 [toIndex]（不含）之间的元素置为 `null`
         */
        @JvmStatic
        fun Array<Any?>.clearRange(fromIndex: Int, toIndex: Int) {
            // fromIndex is inclusive and toIndex exclusive, so fromIndex >= toIndex clears
            // nothing. An index past the array throws partway through, leaving earlier slots
            // already cleared.
            for (i in fromIndex until toIndex) {
                this[i] = null
            }
        }

        @JvmStatic
        fun View.setViewLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
            // The owner is stored as a view tag under the view_tree_lifecycle_owner id, and
            // passing null clears that tag.
            setTag(com.airbnb.lottie.R.id.view_tree_lifecycle_owner, lifecycleOwner)
        }

        @JvmStatic
        fun getSystemBooleanProperty(key: String, defaultValue: Boolean): Boolean {
            val value = getSystemProperty(key)
            // Any present value other than "true", in any letter case, reads as false. Only an
            // absent property gives defaultValue.
            return if (value != null) value.toBoolean() else defaultValue
        }

        /**
         * flags 第3位时最小值取1，第4位时最大值取 [Int.MAX_VALUE]
         */
        @JvmStatic
        fun getSystemIntProperty(key: String, defaultValue: Int, min: Int, max: Int, flags: Int): Int {
            // Flag bit 4 replaces min with 1, and bit 8 replaces max with Int.MAX_VALUE. Because
            // both bounds stay within Int range, toInt cannot overflow for a checked value.
            // Example: with flags 12, an unset key returns defaultValue, and "0" throws because 0
            // is below 1.
            return getSystemLongProperty(
                key,
                defaultValue.toLong(),
                (if ((flags and 4) != 0) 1 else min).toLong(),
                (if ((flags and 8) != 0) Int.MAX_VALUE else max).toLong()
            ).toInt()
        }

        @JvmStatic
        fun getSystemPositiveLong(key: String, defaultValue: Long): Long {
            // A set value must be at least 1; an absent property returns defaultValue unchecked.
            return getSystemLongProperty(key, defaultValue, 1L, Long.MAX_VALUE)
        }

        @JvmStatic
        fun KotlinType.toInlineClass(): Class<*>? {
            // Returns null when the type's classifier is not a class or not an inline class.
            return getJavaClass(constructor.declarationDescriptor)
        }

        /**
         * [Boolean] 转 [Byte]
         */
        @JvmStatic
        fun booleanToByte(value: Boolean?): Byte {
            // Encodes a nullable Boolean in one byte: true is 1, false is 0 and null is -1.
            // byteToBoolean decodes the same scheme.
            return when (value) {
                true -> 1
                false -> 0
                null -> -1
            }
        }

        /**
         * 0..8 映射为 1..9，其余返回 0
         */
        @JvmStatic
        fun Int.ordinalPlusOne(): Int {
            // Example: 0 gives 1 and 8 gives 9, while 9 or -1 give 0, so 0 means out of range.
            return when (this) {
                in 0..8 -> this + 1
                else -> 0
            }
        }

        /**
         * [Byte] 转 [Boolean]
         */
        @JvmStatic
        fun byteToBoolean(value: Byte): Boolean? {
            // Bytes other than -1, 0 and 1 also decode to null, so they cannot be told apart from
            // an encoded null.
            return when (value.toInt()) {
                -1 -> null
                0 -> false
                1 -> true
                else -> {
                    null
                }
            }
        }

        @JvmStatic
        fun installDexPath(loader: ClassLoader?, dexPath: File?, optimizedDirectory: File?, flag: Boolean): Boolean {
            // Each call passes a new DexElementFactory and a new f_2 instance along with the
            // literal "path", and returns the Boolean result unchanged.
            return d_2.f1(loader, dexPath, optimizedDirectory, flag, DexElementFactory(), "path", f_2())
        }

        @JvmStatic
        fun KotlinType.asSimpleType(): SimpleType {
            // After unwrapping, flexible and other non-simple types throw IllegalStateException.
            val unwrapped = unwrap()
            return unwrapped as? SimpleType ?: throw IllegalStateException("This is should be simple type: $this")
        }

        /**
         * 约束值
         */
        @JvmStatic
        fun Int.clampInt(minValue: Int, maxValue: Int): Int {
            // The lower bound is tested first, so when minValue exceeds maxValue a small value
            // returns minValue. Example: 15.clampInt(0, 10) is 10 and -3.clampInt(0, 10) is 0.
            return when {
                this < minValue -> minValue
                this > maxValue -> maxValue
                else -> this
            }
        }

        /**
         * 通过 Shadow 运行时重定向获取包信息
         */
        @JvmStatic
        @Throws(NameNotFoundException::class)
        fun PackageManager.getPackageInfo_shadow(packageName: String, flags: Int): PackageInfo {
            // The receiver PackageManager is not used. The lookup runs through
            // PackageManagerInvokeRedirect with g_2's class loader and can throw
            // NameNotFoundException.
            return PackageManagerInvokeRedirect.getPackageInfo(g_2::class.java.classLoader, packageName, flags)
        }

        /**
         * [toIndex] 大于 [size] 时抛出 [IndexOutOfBoundsException]
         */
        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            // A toIndex equal to size is allowed, matching an exclusive end index.
            if (toIndex > size) {
                throw IndexOutOfBoundsException(
                    "toIndex ($toIndex) is greater than size ($size)."
                )
            }
        }

        @JvmStatic
        fun Array<Any?>.copyOfArray(newSize: Int): Array<Any?> {
            // A larger newSize pads with null and a smaller one truncates. A negative size throws
            // NegativeArraySizeException.
            return Arrays.copyOf(this, newSize)
        }

        @JvmStatic
        fun toBase64(bytes: ByteArray?): String? {
            if (bytes == null) {
                return null
            }
            // Base64.DEFAULT keeps padding and inserts line breaks, including a trailing newline.
            // Null input gives null.
            return Base64.encodeToString(bytes, Base64.DEFAULT)
        }

        @JvmStatic
        fun toUrlSafeBase64(bytes: ByteArray?): String? {
            if (bytes == null) {
                return null
            }
            // URL_SAFE uses '-' and '_' in place of '+' and '/', and NO_WRAP omits line breaks.
            // Padding '=' is still added.
            return Base64.encodeToString(bytes, Base64.NO_WRAP or Base64.URL_SAFE)
        }
    }
}
