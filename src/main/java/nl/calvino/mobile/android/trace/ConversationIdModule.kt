/*
 * A single ConversationIdManager, which registers its lifecycle callbacks when Koin first creates
 * it.
 */
package nl.calvino.mobile.android.trace

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

object ConversationIdModule {
    val module = module {
        single { ConversationIdManager(androidApplication()) }
    }
}
