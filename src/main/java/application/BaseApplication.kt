package application

import android.app.Application

/**
 * The Application that the game's own Application extends; the modules themselves are started by
 * their provider, ModulesInitializer, before onCreate.
 */
open class BaseApplication : Application()
