/*
 * Provides d, i, e and w logging calls, each with a tag, a message and an optional Throwable;
 * every body here is empty, so calls have no effect.
 */
package nl.calvino.logger

object LogUtil {
    @JvmStatic
    fun d(tag: String?, msg: String?) {
    }

    @JvmStatic
    fun d(tag: String?, msg: String?, tr: Throwable?) {
    }

    @JvmStatic
    fun i(tag: String?, msg: String?) {
    }

    @JvmStatic
    fun i(tag: String?, msg: String?, tr: Throwable?) {
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
    }

    @JvmStatic
    fun e(tag: String?, msg: String?, tr: Throwable?) {
    }

    @JvmStatic
    fun w(tag: String?, msg: String?) {
    }

    @JvmStatic
    fun w(tag: String?, msg: String?, tr: Throwable?) {
    }
}
