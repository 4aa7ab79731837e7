package galtetro.liveweather.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import galtetro.liveweather.R;

@RunWith(RobolectricTestRunner.class)
public class UtilInfosTest {

    private final Application context = RuntimeEnvironment.getApplication();

    private String started() {
        return shadowOf(context).getNextStartedActivity().getDataString();
    }

    @Test
    public void storeAndWebsiteHelpersStartTheirPages() {
        UtilInfos.launchMarketLink(context, "galtetro.liveweather");
        assertEquals("http://play.google.com/store/apps/details?id=galtetro.liveweather", started());
        UtilInfos.launchSamsungLink(context, "galtetro.liveweather");
        assertEquals("samsungapps://ProductDetail/galtetro.liveweather", started());
        UtilInfos.launchAmazon(context, "galtetro.liveweather");
        assertEquals("amzn://apps/android?p=galtetro.liveweather", started());
        UtilInfos.launchSlideme(context, "galtetro.liveweather");
        assertEquals("sam://details?bundleId=c57526ea-35cb-11e3-86a3-fa3f4ab5ac40", started());
        UtilInfos.searchSamsungLink(context);
        assertEquals("samsungapps://SellerDetail/exampleseller", started());
        UtilInfos.searchSlideme(context);
        assertEquals("sam://search?q=pub:sampledev", started());
        UtilInfos.searchAmazon(context);
        assertEquals("amzn://apps/android?s=Sample Developer", started());
        UtilInfos.launchUrl(context, "https://example.com");
        assertEquals("https://example.com", started());

        UtilInfos.launchUrl(context, "  ");
        UtilInfos.launchMarketLink(context, null);
        assertNull(shadowOf(context).getNextStartedActivity());
    }

    @Test
    public void iconsMapKnownCodesAndFallBackToSunny() {
        assertEquals(R.drawable.chance_of_rain, UtilIcons.icon("10d"));
        assertEquals(R.drawable.moon_snow, UtilIcons.icon("13n"));
        assertEquals(R.drawable.sunny, UtilIcons.icon("99x"));
    }

    @Test
    public void actionBarIntentsBringTheirScreensToFront() {
        Intent world = UtilActionBar.createWorldIntent(context);
        assertEquals("galtetro.liveweather.activity.WorldMeteoActivity", world.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, world.getFlags());
        assertEquals("galtetro.liveweather.activity.MeteoActivity",
                UtilActionBar.createHomeIntent(context).getComponent().getClassName());
    }
}
