package com.obmeno.senegalnews;

import app.ui.ItemListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The program's start in its host: Robolectric creates App, the feed stand-in serves
 * stubs/feedserver/feeds.json on a free local port, MainActivity is launched, and the titles its
 * list shows are printed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class Start {
    @Test
    public void run() throws Exception {
        MainActivity activity = MainActivityTest.launch(MainActivityTest.FEEDS);
        for (String title : MainActivityTest.titles(MainActivityTest.list(activity, ItemListFragment.class))) {
            System.out.println(title);
        }
    }

    @After
    public void stop() {
        new MainActivityTest().stopServers();
    }
}
