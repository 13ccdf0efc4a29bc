/*
 * Gathers unrelated static helpers and interface implementations in one class: type-descriptor
 * conversion and parameter copying for Kotlin reflection descriptors, coroutine resumption,
 * memoizing suppliers, flag-driven executor choice, sorted-array searches and array-capacity
 * rounding. The companion holds shared state used by the others, mainly the camera factory that
 * newLatLngZoom reads and the ready-made empty and attribute arrays. The instance methods back the
 * implemented interfaces (object construction, value supply, main handler, overridden-member
 * lookup, dex and native library installation). They also form a small JVM type toolkit in which
 * parseTypeDescriptor and toDescriptor convert between descriptor strings and JvmType values.
 */
package app.misc

import android.os.RemoteException

import androidx.appcompat.app.s_2

import cn.thonor.ctshttqyg.R

import com.google.android.gms.maps.model.LatLng
import com.google.gson.internal.ObjectConstructor

import ads.AdExecutor
import ads.AdExecutors
import ads.AdFlags
import adsclient.ClientSingletons
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.CompositeAnnotations
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns as BuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import camera.CameraUpdate
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate as CameraUpdateFactoryDelegate
import continuations.Continuation
import coroutines.DispatchedTask
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import flags.FeatureFlags
import app.checks.Checks
import graph.Neighbors
import javaenhance.ValueParameterData
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaStaticClassScope as JavaStaticScope
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType
import kindcheck.KindChecks
import mainthread.HandlerProvider
import app.core.MainThread
import com.google.android.gms.maps.model.RuntimeRemoteException
import resolve.DescriptorUtils
import nativelibs.NativeLibraryInstaller
import dexloading.DexElementFactory
import appupdate.DexInstaller
import shared.NativeLibraryElementFactory
import suppliers.MemoizingSupplier
import suppliers.SerializableMemoizingSupplier
import suppliers.ValueSupplier
import threadcontext.DispatchedContinuation
import threadcontext.ThreadContext
import undispatched.Undispatched

import java.io.File
import java.io.Serializable
import java.util.concurrent.ConcurrentSkipListMap

class SharedHelpers : ObjectConstructor<Any>, ValueSupplier, HandlerProvider, Neighbors, DexInstaller {

    companion object {

        /**
         * Starts as null and must be assigned before newLatLngZoom is called, since that method
         * reads it on every call.
         */
        @JvmField
        var cameraUpdateFactory: CameraUpdateFactoryDelegate? = null

        @JvmField
        val primaryInstance = SharedHelpers()

        @JvmField
        val secondaryInstance = SharedHelpers()

        /**
         * Shared zero-length arrays, so callers can reuse one instance instead of allocating a new
         * empty array each time.
         */
        @JvmField
        val emptyIntArray = IntArray(0)

        @JvmField
        val emptyLongArray = LongArray(0)

        @JvmField
        val emptyObjectArray = arrayOfNulls<Any>(0)

        /**
         * One-element arrays that each wrap a single R.attr id.
         */
        @JvmField
        val largeLayoutAttrs = intArrayOf(R.attr.largeLayout)

        @JvmField
        val clockLayoutAttrs = intArrayOf(R.attr.clockLayout)

        @JvmField
        val cardRadiusAttrs = intArrayOf(R.attr.card_radius)

        @JvmField
        val tertiaryInstance = SharedHelpers()

        @JvmStatic
        fun combine(first: Annotations, second: Annotations): Annotations {
            // When either side is empty the other is returned as the same instance, so a
            // CompositeAnnotations wrapper is only built when both sides hold annotations.
            return when {
                first.isEmpty() -> second
                second.isEmpty() -> first
                else -> CompositeAnnotations(first, second)
            }
        }

        @JvmStatic
        fun copyValueParameters(
            newValueParametersTypes: Collection<*>,
            oldValueParameters: Collection<*>,
            newOwner: CallableDescriptor
        ): List<*> {
            // zip stops at the shorter collection, so any extra types or old parameters are
            // dropped without error; a list element of an unexpected type makes the casts below
            // throw ClassCastException.
            val valueParameters = newValueParametersTypes.zip(oldValueParameters)
            return valueParameters.map { (type, oldParameter) ->
                val enhanced = type as ValueParameterData
                val oldParam = oldParameter as ValueParameterDescriptor
                // Keeps index, name, annotations, inline flags and source from the old parameter,
                // but takes the type and default-value flag from the enhanced data and attaches
                // the result to newOwner.
                ValueParameterDescriptorImpl(
                    newOwner,
                    null,
                    oldParam.index,
                    oldParam.annotations,
                    oldParam.name,
                    enhanced.type,
                    enhanced.hasDefaultValue,
                    oldParam.isCrossinline,
                    oldParam.isNoinline,
                    if (oldParam.varargElementType != null) {
                        // A vararg parameter needs its element type rebuilt from the new type,
                        // found through the builtIns of newOwner's module; non-vararg parameters
                        // get null.
                        DescriptorUtils.getModule(newOwner).builtIns.getArrayElementType(enhanced.type)
                    } else {
                        null
                    },
                    oldParam.source,
                )
            }
        }

        @JvmStatic
        fun findSuperclassScope(classDescriptor: ClassDescriptor): JavaStaticScope? {
            val kotlinBuiltIns = DescriptorUtils.FLAGS
            var superClass: ClassDescriptor? = null
            // Takes the first supertype that is not Any and passes the kind check, so the walk
            // follows a single parent per level.
            for (supertype in classDescriptor.defaultType.constructor.supertypes) {
                if (BuiltIns.isAnyOrNullableAny(supertype)) {
                    continue
                }
                val descriptor = supertype.constructor.declarationDescriptor
                if (KindChecks.isOfKind(descriptor, 1) || KindChecks.isOfKind(descriptor, 3)) {
                    superClass = descriptor as ClassDescriptor
                    break
                }
            }
            if (superClass == null) {
                return null
            }
            // If this superclass's static scope is not a JavaStaticScope, the search repeats on
            // that superclass, climbing until a match is found or a class has no qualifying
            // supertype, which yields null.
            return superClass.staticScope as? JavaStaticScope ?: findSuperclassScope(superClass)
        }

        @JvmStatic
        fun newLatLngZoom(lngLatTarget: LatLng, zoom: Float): CameraUpdate {
            try {
                val factory = cameraUpdateFactory
                Checks.checkNotNull(factory, "CameraUpdateFactory is not initialized")
                // The delegate call can throw RemoteException, which is rethrown as the unchecked
                // RuntimeRemoteException so callers need no checked handler.
                val wrapper = factory!!.newLatLngZoom(lngLatTarget, zoom)
                return CameraUpdate(wrapper)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }

        @JvmStatic
        fun resumeWithResult(task: DispatchedTask, delegate: Continuation, intercepted: Boolean) {
            // The state is taken once and reused for both the exception check and the success
            // value, so the two reads always agree.
            val chars = task.takeState()
            val exception = task.getExceptionalResult(chars)
            val result =
                if (exception != null) com.google.android.play.core.appupdate.d_2.D0(exception)
                else task.getSuccessfulResult(chars)
            // When intercepted, delegate must be a DispatchedContinuation; the inner continuation
            // is resumed with the thread context of its own coroutine context installed.
            if (intercepted) {
                val dispatched = delegate as DispatchedContinuation
                val continuation = dispatched.continuation
                val countOrElement = dispatched.countOrElement
                val context = continuation.context
                val oldValue = ThreadContext.updateThreadContext(context, countOrElement)
                val undispatchedCompletion =
                    if (oldValue !== ThreadContext.NO_THREAD_ELEMENTS) {
                        Undispatched.updateUndispatchedCompletion(continuation, context)
                    } else null
                try {
                    dispatched.continuation.resumeWith(result)
                } finally {
                    // Runs in finally, so the previous thread context comes back even if
                    // resumeWith throws.
                    ThreadContext.restoreThreadContext(context, oldValue)
                }
            } else {
                delegate.resumeWith(result)
            }
        }

        @JvmStatic
        fun ensureSerializable(supplier: ValueSupplier): ValueSupplier {
            // Suppliers that are already memoizing are returned unchanged, so repeated calls never
            // stack wrappers; others get the serializable wrapper only if they implement
            // Serializable.
            if (supplier !is MemoizingSupplier && supplier !is SerializableMemoizingSupplier) {
                return if (supplier is Serializable) SerializableMemoizingSupplier(supplier) else MemoizingSupplier(supplier)
            } else {
                return supplier
            }
        }

        @JvmStatic
        fun selectRendererFlavor(): AdExecutor {
            val primaryFlag = AdFlags.primaryExecutorEnabled
            val client = ClientSingletons.INSTANCE
            val r0 =
                if (client.flagReader.read(primaryFlag) as Boolean) {
                    AdExecutors.primary
                } else if (client.flagReader.read(AdFlags.secondaryExecutorEnabled) as Boolean) {
                    AdExecutors.secondary
                } else {
                    AdExecutors.fallback
                }
            return r0
        }

        @JvmStatic
        fun binarySearchInt(ints: IntArray, count: Int, value: Int): Int {
            // Searches only the first count elements, which must be sorted ascending.
            var low = 0
            var high = count - 1
            while (low <= high) {
                // The unsigned shift halves the sum as if it were unsigned, so low + high past
                // Int.MAX_VALUE still gives the right midpoint.
                val mid = (low + high).ushr(1)
                val midVal = ints[mid]
                when {
                    midVal < value -> low = mid + 1
                    midVal > value -> high = mid - 1
                    else -> return mid
                }
            }
            // A miss returns -(insertion point) - 1; for [1, 3, 5] and value 4 the loop ends with
            // low = 2, giving -3.
            return low.inv()
        }

        @JvmStatic
        fun binarySearchLong(longs: LongArray, count: Int, value: Long): Int {
            var low = 0
            var high = count - 1
            while (low <= high) {
                val mid = (low + high).ushr(1)
                val midVal = longs[mid]
                when {
                    midVal < value -> low = mid + 1
                    midVal > value -> high = mid - 1
                    else -> return mid
                }
            }
            // Same miss encoding as binarySearchInt, so a result of zero or more is always a found
            // index.
            return low.inv()
        }

        @JvmStatic
        fun objectsEqual(obj1: Any?, obj2: Any?): Boolean {
            // The identity test makes two nulls equal; otherwise equals is called only on a
            // non-null obj1.
            return obj1 === obj2 || obj1 != null && obj1 == obj2
        }

        // Rounds the byte size up to the first (2^n - 12) bucket, then converts back to elements.
        @JvmStatic
        fun computeArrayCapacity4(size: Int): Int {
            // For size 6, bytes = 24; bucket 20 is too small, 52 fits, so the result is 52 / 4 =
            // 13. If no bucket fits, bytes keeps its value.
            var bytes = size * 4
            for (shift in 4 until 32) {
                val bucket = (1 shl shift) - 12
                if (bytes <= bucket) {
                    bytes = bucket
                    break
                }
            }
            return bytes / 4
        }

        @JvmStatic
        fun computeArrayCapacity8(size: Int): Int {
            // For size 3, bytes = 24 rounds up to bucket 52, and 52 / 8 gives 6 after integer
            // division.
            var bytes = size * 8
            for (shift in 4 until 32) {
                val bucket = (1 shl shift) - 12
                if (bytes <= bucket) {
                    bytes = bucket
                    break
                }
            }
            return bytes / 8
        }

        @JvmStatic
        fun isActiveState(state: Int): Boolean {
            return state == 1 || state == 2
        }
    }

    fun getMoonPhaseIcon(date: Long): Int {
        // The index returned by the call picks a drawable; any value not listed falls back to the
        // full-moon icon.
        return when (s_2(1).g(date, null)) {
            0 -> R.drawable.ic_moon_full_moon
            1 -> R.drawable.ic_moon_new_moon
            2 -> R.drawable.ic_moon_crescent_moon
            3 -> R.drawable.ic_moon_first_quarter_moon
            4 -> R.drawable.ic_moon_waxing_gibbous
            5 -> R.drawable.ic_moon_full_moon
            6 -> R.drawable.ic_moon_waning_gibbous
            7 -> R.drawable.ic_moon_last_quarter_moon
            8 -> R.drawable.ic_moon_waning_moon
            else -> R.drawable.ic_moon_full_moon
        }
    }

    override fun getMainHandler(): Any {
        val handler = MainThread.handler
        // The handler is passed through Checks.checkNotNull before being returned.
        Checks.checkNotNull(handler)
        return handler
    }

    override fun get(): Any {
        val flagSet = FeatureFlags.DEFAULT
        // Reads the current value from the default flag set each time rather than caching it.
        return FeatureFlags.DEFAULT.get().readValue()
    }

    fun remapClassId(value: Any): Any {
        val type = value as JvmType
        // Only primitives with a known JVM primitive type are remapped to their boxed class, e.g.
        // INT becomes the object type "java/lang/Integer"; void (null primitive type), arrays and
        // objects come back unchanged.
        return if (type is JvmType.Primitive) {
            val primitiveType = type.jvmPrimitiveType
            if (primitiveType != null) {
                createObjectType(JvmClassName.byFqNameWithoutInnerClasses(primitiveType.wrapperFqName).internalName)
            } else type
        } else type
    }

    override fun getOwnerMembers(value: Any): Iterable<*> {
        return (value as CallableMemberDescriptor).original.overriddenDescriptors
    }

    fun createObjectType(internalName: String): JvmType.Object {
        return JvmType.Object(internalName)
    }

    fun parseTypeDescriptor(representation: String): JvmType {
        // Only the first character chooses the form; a primitive descriptor is matched against the
        // first character of each JvmPrimitiveType desc.
        val descriptor = representation[0]
        val valueOf =
            JvmPrimitiveType
                .values()
                .firstOrNull { it.desc[0] == descriptor }
                ?.let { JvmType.Primitive(it) }

        return if (valueOf != null) {
            valueOf
        } else if (descriptor == 'V') {
            JvmType.Primitive(null)
        } else if (descriptor == '[') {
            // Arrays recurse on the rest of the string, so "[[I" gives an array of an array of
            // int.
            val elementRepresentation = representation.substring(1)
            val elementType = parseTypeDescriptor(elementRepresentation)
            JvmType.Array(elementType)
        } else {
            if (descriptor == 'L' && representation.length > 0) {
                representation[representation.lastIndex].equals(';', false)
            }
            // Any other leading character is treated as an object descriptor by dropping the first
            // and last characters, e.g. "Ljava/lang/String;" gives "java/lang/String".
            JvmType.Object(representation.substring(1, representation.length - 1))
        }
    }

    fun toPrimitiveType(primitiveType: PrimitiveType): Any {
        // Chooses by ordinal position, so this mapping depends on the declaration order of
        // PrimitiveType; any ordinal above 7 throws.
        return when (primitiveType.ordinal) {
            0 -> JvmType.Primitive(JvmPrimitiveType.BOOLEAN)
            1 -> JvmType.Primitive(JvmPrimitiveType.CHAR)
            2 -> JvmType.Primitive(JvmPrimitiveType.BYTE)
            3 -> JvmType.Primitive(JvmPrimitiveType.SHORT)
            4 -> JvmType.Primitive(JvmPrimitiveType.INT)
            5 -> JvmType.Primitive(JvmPrimitiveType.FLOAT)
            6 -> JvmType.Primitive(JvmPrimitiveType.LONG)
            7 -> JvmType.Primitive(JvmPrimitiveType.DOUBLE)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun getClassType(): Any {
        return createObjectType("java/lang/Class")
    }

    fun toDescriptor(type: JvmType): String {
        // Inverse of parseTypeDescriptor: an array of object "java/lang/String" becomes
        // "[Ljava/lang/String;", built recursively.
        return when (type) {
            is JvmType.Primitive -> type.jvmPrimitiveType?.desc ?: "V"
            is JvmType.Array -> "[" + toDescriptor(type.elementType)
            is JvmType.Object -> "L" + type.internalName + ';'
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun describeType(value: Any): String {
        return toDescriptor(value as JvmType)
    }

    override fun construct(): Any {
        // Returns a new empty map on each call; as a ConcurrentSkipListMap without a comparator,
        // its keys must be mutually Comparable.
        return ConcurrentSkipListMap<Any, Any>()
    }

    override fun installNativeLibraries(loader: ClassLoader, set: Set<*>) {
        // A new element factory is created on each call and passed with the loader and set to the
        // installer.
        NativeLibraryInstaller.install(loader, set, NativeLibraryElementFactory())
    }

    override fun installDexFiles(
        loader: ClassLoader,
        dataDir: File,
        optimizedDirectory: File,
        resetCompilerFilter: Boolean,
    ): Boolean {
        // Passes the loader, both directories, the compiler-filter flag, a new DexElementFactory,
        // the string "path" and a new f_2 instance, and returns the resulting Boolean unchanged.
        val result =
            com.google.android.play.core.appupdate.d_2.f1(
                loader,
                dataDir,
                optimizedDirectory,
                resetCompilerFilter,
                DexElementFactory(),
                "path",
                com.bumptech.glide.manager.f_2(),
            )
        return result
    }
}
