package base

import android.app.Application

/**
 * Base of the app's Application class (plus.adaptive.goatchat.core.BrideLinApp), which starts
 * dependency injection and analytics in its onCreate.
 */
open class BaseApplication : Application()
