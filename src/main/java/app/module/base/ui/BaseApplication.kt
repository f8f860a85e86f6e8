package app.module.base.ui

import android.app.Application

open class BaseApplication : Application()
