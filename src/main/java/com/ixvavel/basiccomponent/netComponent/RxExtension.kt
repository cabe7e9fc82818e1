/*
 * RxJava helpers for network calls: scheduling, a form callable from Java, and a subscription that
 * forwards results to a NetCallBack.
 */
package com.ixvavel.basiccomponent.netComponent

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The request runs on the io scheduler; its result arrives on the main thread.
 */
fun <T> Observable<T>.netSchduler(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * The JvmName keeps this function's JVM signature from clashing with the extension above, which
 * compiles to the same static method.
 */
@JvmName("netSchdulerOf")
fun <T> netSchduler(observable: Observable<T>): Observable<T> = observable.netSchduler()

/**
 * Each item goes to onSuccess and an error to onFailed; completion is not reported.
 */
fun <T> subscribeObj(observable: Observable<T>, callBack: NetCallBack<T>): Disposable =
    observable.subscribe({ callBack.onSuccess(it) }, { callBack.onFailed(it) })
