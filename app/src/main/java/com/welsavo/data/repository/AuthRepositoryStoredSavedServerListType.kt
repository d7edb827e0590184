package com.welsavo.data.repository

import com.google.gson.reflect.TypeToken

/** Gson type token for reading the stored list of saved servers. */
class AuthRepositoryStoredSavedServerListType :
        TypeToken<List<AuthRepository.StoredSavedServer>>()
