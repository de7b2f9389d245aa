/*
 * Replacement for the JavaScript bridge (wendu.dsbridgex5): how an asynchronous bridge method
 * answers the page: progress values, then one final value.
 */
package wendu.dsbridgex5

interface CompletionHandler<T> {
    fun complete(retValue: T?)
    fun complete()
    fun setProgressData(value: T?)
}
