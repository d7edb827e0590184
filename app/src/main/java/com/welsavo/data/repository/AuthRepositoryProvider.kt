package com.welsavo.data.repository

import android.content.Context

/** The process's one AuthRepository, for code that is not injected. */
object AuthRepositoryProvider {
    @Volatile
    private var instance: AuthRepository? = null

    fun getInstance(context: Context): AuthRepository =
        instance ?: synchronized(this) {
            instance ?: AuthRepository(context.applicationContext).also { instance = it }
        }
}
