package com.cyveDex.ui.main.home.browser.homeTab

import android.util.Patterns
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.cyveDex.data.local.model.Suggestion
import com.cyveDex.di.module.NetworkModule
import com.cyveDex.util.proxy_utils.OkHttpProxyClient
import com.cyveDex.util.scheduler.BaseSchedulers
import com.google.gson.JsonParser
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

/** The home tab's search bar: typed text and the suggestions fetched for it. */
class BrowserHomeViewModel(
    private val okHttpProxyClient: OkHttpProxyClient,
    private val baseSchedulers: BaseSchedulers,
) : ViewModel() {
    companion object {
        const val SEARCH_URL = "https://www.google.com/search?q="

        /** A URL as typed (with https:// added when it has no scheme), else a web search for the text. */
        fun toUrl(query: String): String {
            val text = query.trim()
            return when {
                text.startsWith("http://") || text.startsWith("https://") -> text
                !text.contains(' ') && Patterns.WEB_URL.matcher(text).matches() -> "https://$text"
                else -> SEARCH_URL + URLEncoder.encode(text, "UTF-8")
            }
        }
    }

    val searchTextInput = ObservableField("")

    val listSuggestions = ObservableField<List<Suggestion>>(emptyList())

    val homePublishSubject: PublishSubject<String> = PublishSubject.create()

    private val disposables = CompositeDisposable()

    private var started = false

    fun start() {
        if (started) return
        started = true
        disposables.add(
            homePublishSubject
                .debounce(300, TimeUnit.MILLISECONDS, baseSchedulers.computation)
                .switchMap { text ->
                    if (text.isBlank() || text.startsWith("http://") || text.startsWith("https://")) Observable.just(emptyList<Suggestion>())
                    else Observable.fromCallable { fetchSuggestions(text) }
                        .subscribeOn(baseSchedulers.io)
                        .onErrorReturnItem(emptyList())
                }
                .subscribe({ listSuggestions.set(it) }, { })
        )
    }

    /** Suggestions come from the remote config server: "suggestions?q=" answers ["text", ["s1", "s2", ...]]. */
    private fun fetchSuggestions(text: String): List<Suggestion> {
        val url = (NetworkModule.CONFIG_BASE_URL + "suggestions").toHttpUrl().newBuilder()
            .addQueryParameter("q", text).build()
        okHttpProxyClient.getProxyOkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) return emptyList()
            val json = JsonParser.parseString(response.body!!.string()).asJsonArray
            return json[1].asJsonArray.map { Suggestion(it.asString) }
        }
    }

    /** Called as the text changes: clears the list when there is nothing to suggest for. */
    fun showSuggestions() {
        if (searchTextInput.get().isNullOrBlank()) listSuggestions.set(emptyList())
    }

    override fun onCleared() {
        disposables.clear()
    }
}
