/*
 * Runs the runtime checks behind Kotlin casts that the JVM type alone cannot settle: whether a
 * list may be used as a mutable list, and whether an object is a function of a given arity. a()
 * and b() return normally when the cast holds. Otherwise they call c(), which builds a
 * ClassCastException naming the value's class and the target type, passes it to j.c with this
 * object's class name, then throws it.
 */
package kotlin.jvm.internal

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4
import kotlin.jvm.functions.Function5
import kotlin.jvm.functions.Function6
import kotlin.jvm.functions.Function7
import kotlin.jvm.functions.Function8
import kotlin.jvm.functions.Function9
import kotlin.jvm.functions.Function10
import kotlin.jvm.functions.Function11
import kotlin.jvm.functions.Function12
import kotlin.jvm.functions.Function13
import kotlin.jvm.functions.Function14
import kotlin.jvm.functions.Function15
import kotlin.jvm.functions.Function16
import kotlin.jvm.functions.Function17
import kotlin.jvm.functions.Function18
import kotlin.jvm.functions.Function19
import kotlin.jvm.functions.Function20
import kotlin.jvm.functions.Function21
import kotlin.jvm.functions.Function22
import kotlin.jvm.internal.markers.KMappedMarker
import kotlin.jvm.internal.markers.KMutableList

object u {

    @JvmStatic
    fun a(list: List<*>?): List<*>? {
        // A list marked as a Kotlin read-only view (KMappedMarker without KMutableList) fails the
        // MutableList cast; plain Java lists and null pass through unchanged.
        if (list is KMappedMarker && list !is KMutableList) {
            c(list, "kotlin.collections.MutableList")
        }
        return list
    }

    @JvmStatic
    fun b(arity: Int, function: Any?) {
        // null is explicitly casted to anything, including FunctionN.
        if (function == null) return
        // A FunctionBase reports its own arity; other objects are matched against Function0 to
        // Function22 in order, and a non-function or unmatched type gets -1. For example, a
        // Function1 checked with arity 2 fails with "... cannot be cast to
        // kotlin.jvm.functions.Function2".
        if (function !is Function<*> || when (function) {
                is FunctionBase<*> -> function.arity
                is Function0<*> -> 0
                is Function1<*, *> -> 1
                is Function2<*, *, *> -> 2
                is Function3<*, *, *, *> -> 3
                is Function4<*, *, *, *, *> -> 4
                is Function5<*, *, *, *, *, *> -> 5
                is Function6<*, *, *, *, *, *, *> -> 6
                is Function7<*, *, *, *, *, *, *, *> -> 7
                is Function8<*, *, *, *, *, *, *, *, *> -> 8
                is Function9<*, *, *, *, *, *, *, *, *, *> -> 9
                is Function10<*, *, *, *, *, *, *, *, *, *, *> -> 10
                is Function11<*, *, *, *, *, *, *, *, *, *, *, *> -> 11
                is Function12<*, *, *, *, *, *, *, *, *, *, *, *, *> -> 12
                is Function13<*, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 13
                is Function14<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 14
                is Function15<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 15
                is Function16<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 16
                is Function17<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 17
                is Function18<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 18
                is Function19<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 19
                is Function20<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 20
                is Function21<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 21
                is Function22<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 22
                else -> -1
            } != arity
        ) {
            c(function, "kotlin.jvm.functions.Function$arity")
        }
    }

    @JvmStatic
    fun c(value: Any?, className: String) {
        // A null value is named "null", e.g. "null cannot be cast to
        // kotlin.collections.MutableList".
        val message = (if (value == null) "null" else value.javaClass.name) + " cannot be cast to " + className
        val exception = ClassCastException(message)
        j.c(u::class.java.name, exception)
        throw exception
    }
}
