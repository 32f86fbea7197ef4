package com.melrovan.commonlib.ext

import com.melrovan.commonlib.http.exception.ApiException
import com.melrovan.commonlib.http.model.BaseResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The envelope is checked: a result without success becomes an ApiException carrying the
 * server's code, message and errorModel.
 */
private fun <T> BaseResult<T>?.checked(): BaseResult<T> {
    if (this == null) throw ApiException(-1, "empty response")
    if (!success) throw ApiException(code.toIntOrNull() ?: -1, message, errorModel)
    return this
}

/**
 * Request on the io thread, answer on the main thread, with the envelope unwrapped to its model.
 * A successful answer without a model emits Unit in its place.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Observable<out BaseResult<T>?>.dispatchDefault(): Observable<T> =
    subscribeOn(Schedulers.io())
        .map { (it.checked().model ?: Unit) as T }
        .observeOn(AndroidSchedulers.mainThread())

/** As dispatchDefault, but the whole envelope is emitted (totalRecord, model may be null). */
fun <T> Observable<out BaseResult<T>?>.dispatchTotal(): Observable<BaseResult<T>> =
    subscribeOn(Schedulers.io())
        .map { it.checked() }
        .observeOn(AndroidSchedulers.mainThread())

private val showError: (Throwable) -> Unit = { toast(it.message) }

fun <T> Observable<T>.subscribeNext(
    onError: (Throwable) -> Unit = showError,
    onComplete: () -> Unit = {},
    onNext: (T) -> Unit = {}
): Disposable = subscribe({ onNext(it) }, { onError(it) }, { onComplete() })

/**
 * The same subscription for callers that name the handlers otherwise (errorBlock/completeBlock/
 * nextBlock, onCompleted, onSuccess, success); every given handler runs.
 */
fun <T> Observable<T>.subscribeNext(
    errorBlock: (Throwable) -> Unit = showError,
    completeBlock: () -> Unit = {},
    nextBlock: (T) -> Unit = {},
    onError: (Throwable) -> Unit = errorBlock,
    onCompleted: () -> Unit = completeBlock,
    onComplete: () -> Unit = {},
    success: (T) -> Unit = nextBlock,
    onSuccess: (T) -> Unit = success
): Disposable = subscribe({ onSuccess(it) }, { onError(it) }, { onCompleted(); onComplete() })
