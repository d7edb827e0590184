package com.welsavo.app

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welsavo.app.MediaServerTestSupport.waitForText
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config

/** W13: after an update the media-server tab plays its splash (name, then tagline), then offers sign-in. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h1600dp")
class SplashTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Before
    fun setUp() = MediaServerTestSupport.reset()

    @After
    fun tearDown() {
        stopKoin()
        MediaServerTestSupport.reset()
    }

    @Test
    fun splashAfterUpdateThenSignIn() {
        // The version seen last differs from the installed one: the app was updated.
        ApplicationProvider.getApplicationContext<Application>().getSharedPreferences("welsavo_splash_prefs", Context.MODE_PRIVATE)
            .edit().putInt("last_version_code", -2).commit()
        MediaServerTestSupport.openMediaServerTab(compose).use {
            waitForText(compose, "WelsaVo")
            waitForText(compose, "Your media, everywhere")
            waitForText(compose, "Server address")
            compose.waitUntil(15_000) { compose.onAllNodes(hasText("Your media, everywhere")).fetchSemanticsNodes().isEmpty() }
        }
    }

    /** The first launch plays the splash too, however long after the install it comes. */
    @Test
    fun splashOnFirstLaunch() {
        MediaServerTestSupport.openMediaServerTab(compose).use {
            waitForText(compose, "Your media, everywhere")
            waitForText(compose, "Server address")
        }
    }
}
