/*
 * JvmName makes these top-level functions callable from Java as static methods of ResultUtils.
 */
@file:JvmName("ResultUtils")

package util

/**
 * Reading a boxed kotlin.Result (as Java gets it, e.g. from a LiveData<Result<T>> or a Kotlin
 * callback) from Java, which cannot call Result's unbox-impl / exceptionOrNull-impl. Each
 * function takes that boxed Result object.
 */

/** The success value, or null for a failure. */
fun getOrNull(result: Any): Any? = (result as Result<*>).getOrNull()

/** The failure's exception, or null for a success. */
fun exceptionOrNull(result: Any): Throwable? = (result as Result<*>).exceptionOrNull()

/**
 * Any argument that is not a boxed Result makes the cast throw ClassCastException.
 */
fun isSuccess(result: Any): Boolean = (result as Result<*>).isSuccess

/**
 * For the same Result this always returns the opposite of isSuccess.
 */
fun isFailure(result: Any): Boolean = (result as Result<*>).isFailure
