/*
 * Runs OfflineHelper's SQLite database on the Robolectric application context. The first test
 * covers favourites stored per type, updated from a changed quote and removed by id. The second
 * covers the app details copied from the static AppConfig.aboutInfo into the database and back.
 */
package com.sollelia.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.quotes.model.AppInfo;
import app.quotes.model.Quote;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OfflineHelperTest {

    private final OfflineHelper db = new OfflineHelper(RuntimeEnvironment.getApplication());

    private static Quote quote(String id) {
        // Only the id and the text depend on the argument; every other field is the same for each
        // quote.
        return new Quote(id, "1", "Life", "big.png", "small.png", "quote " + id, "5", false, "10", "2");
    }

    @Test
    public void favouritesAreKeptByTypeAndFollowTheQuote() {
        // Every start runs onCreate on the open database again.
        db.onCreate(db.getWritableDatabase());
        db.addFavorite(quote("1"), "Image");
        db.addFavorite(quote("2"), "Text");
        assertTrue(db.isFavorite("1"));
        assertFalse(db.isFavorite("3"));

        // Only quote 1 was added as "Image", so quote 2 saved as "Text" must not show up in this
        // list.
        ArrayList<Quote> images = db.getQuotesByType("Image");
        assertEquals(1, images.size());
        assertEquals("quote 1", images.get(0).getText());
        assertEquals("big.png", images.get(0).getImage());

        // A new Quote object with the same id updates the stored row, so updateQuote finds the row
        // by id rather than by object.
        Quote liked = quote("1");
        liked.setLikes("6");
        liked.setLiked(true);
        liked.setViews("11");
        db.updateQuote(liked);
        Quote saved = db.getQuotesByType("Image").get(0);
        assertEquals("6", saved.getLikes());
        assertTrue(saved.isLiked());
        assertEquals("11", saved.getViews());

        db.removeFavorite("1");
        assertFalse(db.isFavorite("1"));
        // Removing id 1 empties "Image" but leaves quote 2 under "Text".
        assertTrue(db.getQuotesByType("Image").isEmpty());
        assertEquals(1, db.getQuotesByType("Text").size());
    }

    @Test
    public void appDetailsAreKeptForOfflineUse() {
        AppConfig.aboutInfo = null;
        // With AppConfig.aboutInfo null and nothing saved in this test, loadAboutData reports
        // false.
        assertFalse(db.loadAboutData());

        AppConfig.aboutInfo = new AppInfo("Name", "logo.png", "About", "1.0", "Company", "123", "mail@example.com",
                "example.com", "Policy", "Developer");
        db.saveAboutData();
        // Cleared again so the values read next can only come from the database through
        // loadOfflineData.
        AppConfig.aboutInfo = null;
        db.loadOfflineData();
        assertEquals("Name", AppConfig.aboutInfo.getAppName());
        assertEquals("Policy", AppConfig.aboutInfo.getPrivacyPolicy());
        assertEquals("Developer", AppConfig.aboutInfo.getExtraText());
    }
}
