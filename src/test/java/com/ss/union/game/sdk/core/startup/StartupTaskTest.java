/*
 * Runs the SDK's startup chain, PrivacyTask followed by SplashTask, against a loopback
 * BackendServer whose privacyAutoStartVendors map decides the privacy-config reply for the test
 * app's package. While the chain runs, each test watches the activity's content view: any child
 * appearing there counts as shown, and runChain requires the content to be empty again once the
 * chain ends. The manifest metadata turns the splash effect off by default, so only PrivacyTask
 * can add a view unless a test turns it on.
 */
package com.ss.union.game.sdk.core.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import backend.BackendServer;
import lg.union.game.sdk.common.base.utils.AppHolder;
import lg.union.game.sdk.common.base.utils.SpHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class StartupTaskTest {

    private BackendServer server;
    private Bundle settings;
    private ActivityController<Activity> controller;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.init(app);
        server = BackendServer.start(0);
        // start seeds only one fixed package name, so the test app's own name is added before any
        // request.
        server.privacyAutoStartVendors.put(app.getPackageName(), true);
        settings = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        settings.putString("lg_server_url", server.url());
        settings.putBoolean("lg_open_splash_effect", false);
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
    }

    /**
     * Runs PrivacyTask then SplashTask as the SDK chains them, until the chain has gone on;
     * true when a splash covered the activity meanwhile.
     */
    private boolean runChain() throws Exception {
        AtomicBoolean done = new AtomicBoolean();
        // The inner SplashTask runs only when PrivacyTask calls its continuation, so done flips
        // only after both have finished.
        new PrivacyTask().then(() -> new SplashTask().then(() -> done.set(true)).run()).run();
        ViewGroup content = activity.findViewById(android.R.id.content);
        boolean shown = false;
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.get()) {
            assertTrue("the chain stalled", System.currentTimeMillis() < deadline);
            // The sleep lets HTTP replies arrive on real threads; each idle moves looper time 100
            // ms, so delayed steps advance too.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Sampled on every pass, since a view can appear and go again before done is set.
            shown |= content.getChildCount() > 0;
        }
        assertEquals(0, content.getChildCount());
        return shown;
    }

    @Test
    public void privacyTaskAsksTheBackendUnlessAgreed() throws Exception {
        assertTrue(runChain());
        // With the flag off the same chain must add nothing, so the reply alone decides whether a
        // view appears.
        server.privacyAutoStartVendors.put(activity.getPackageName(), false);
        assertFalse(runChain());
        // Agreed: no request, so the backend's flag (on again) shows nothing.
        server.privacyAutoStartVendors.put(activity.getPackageName(), true);
        SpHelper.of("lg_init_config").putBoolean("key_is_agree_privacy_policy", true);
        assertFalse(runChain());
    }

    @Test
    public void failedPrivacyRequestLaunchesMain() throws Exception {
        // The request fails with the server stopped, yet the chain must still reach its end and
        // show nothing.
        server.stop();
        assertFalse(runChain());
        // Started again only so tearDown has a server to stop.
        server = BackendServer.start(0);
    }

    @Test
    public void splashTaskShowsTheEffectOnlyWhenOn() throws Exception {
        // Stored agreement keeps PrivacyTask from showing anything, so any view seen comes from
        // SplashTask.
        SpHelper.of("lg_init_config").putBoolean("key_is_agree_privacy_policy", true);
        assertFalse(runChain());
        // The metadata Bundle is live, so the next run sees the change without rebuilding
        // anything.
        settings.putBoolean("lg_open_splash_effect", true);
        assertTrue(runChain());
    }
}
