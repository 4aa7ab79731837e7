/*
 * Opens outside pages from a Context: app-store listings for this app or the developer, arbitrary
 * web URLs, and an e-mail chooser for contacting the developers. Most store helpers first try an
 * app-specific URI scheme and, if startActivity throws because nothing handles it, retry with a
 * web URL; an exception from that retry is not caught and reaches the caller. Most intents carry
 * FLAG_ACTIVITY_NEW_TASK because the Context may be an application or service context, where
 * starting an activity needs it.
 */
package galtetro.liveweather.Util;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import galtetro.liveweather.R;

public class UtilInfos {

    /**
     * Used as the title of the chooser that contact builds.
     */
    public final static String INTENT_SHARE = "Share";

    public final static String ABOUT_KEY = "about";
    public final static String REMOVE_ADS = "remove_ads";
    public final static String CONTACT_KEY = "contact";
    public final static String RATE_KEY = "rate";
    public final static String OTHERS_KEY = "others";
    public final static String DONATE_KEY = "donate";
    public final static String WEBSITE_KEY = "website";

    /**
     * Open the app page in Google Play
     */
    public static void launchMarketLink(Context context, String app) {

        // Does nothing when context or app is null; otherwise opens the store details page as a
        // view intent in a new task.
        if (context != null && app != null) {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=galtetro.liveweather"));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            } catch (Exception e) {
                Intent toMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=galtetro.liveweather"));
                toMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(toMarket);
            }
        }
    }

    /**
     * Launch the Samsung application
     */
    @SuppressLint("InlinedApi")
    public static void launchSamsungLink(Context context, String app) {

        // Does nothing when context or app is null; the app string is appended to both the
        // store-app URI and the web fallback URI.
        if (context != null && app != null) {
            try {
                Intent intent = new Intent();
                intent.setData(Uri.parse("samsungapps://ProductDetail/" + app));

                // NEW_TASK allows starting from a non-Activity context; CLEAR_TOP removes
                // activities above an existing instance of the target in that task.
                int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;

                // FLAG_INCLUDE_STOPPED_PACKAGES exists from API 12 (HONEYCOMB_MR1), so it is only
                // added there; the SuppressLint on the method silences lint about the inlined
                // constant.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                    flags |= Intent.FLAG_INCLUDE_STOPPED_PACKAGES;
                }

                intent.addFlags(flags);
                context.startActivity(intent);
            } catch (Exception e) {
                Intent toMarket = new Intent();
                // Built the same way as the first attempt, only with the web address; if this
                // start also fails the exception propagates.
                toMarket.setData(Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=" + app));

                int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                    flags |= Intent.FLAG_INCLUDE_STOPPED_PACKAGES;
                }

                toMarket.addFlags(flags);
                context.startActivity(toMarket);
            }
        }
    }

    /**
     * Launch the Slideme application
     */
    public static void launchSlideme(Context context, String app) {

        // Tries the store app's own scheme first and falls back to its web page when no activity
        // accepts that scheme.
        if (context != null && app != null) {
            try {
                Intent toMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("sam://details?bundleId=c57526ea-35cb-11e3-86a3-fa3f4ab5ac40"));
                toMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(toMarket);
            } catch (Exception e) {
                Intent toMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("http://slideme.org/application/live-weather"));
                toMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(toMarket);
            }
        }

    }

    /**
     * Launch the Amazon application
     */
    public static void launchAmazon(Context context, String app) {

        if (context != null && app != null) {
            try {
                // The app string becomes the p query parameter in both the app-scheme URI and the
                // web fallback.
                Intent toMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://apps/android?p=" + app));
                toMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(toMarket);
            } catch (Exception e) {
                Intent toMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + app));
                toMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(toMarket);
            }
        }

    }

    /**
     * Show the developer's apps in Google Play
     */
    public static void searchMarketLink(Context context) {

        // Only context is checked; both branches open the same developer listing page.
        if (context != null) {
            try {
                Intent toMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                toMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(toMarket);
            } catch (Exception e) {
                Intent toMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                toMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(toMarket);
            }
        }

    }

    /**
     * Private and unlike the public helpers: no null check on context and no NEW_TASK flag, and a
     * missing handler is reported with a long toast instead of a fallback URI. The target comes
     * from Utils.acc_link.
     */
    private static void moreapp(Context context) {
        final Uri marketUri = Uri.parse(Utils.acc_link);
        final Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, marketUri);
        try {
            context.startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Search my apps in Samsung
     */
    @SuppressLint("InlinedApi")
    public static void searchSamsungLink(Context context) {

        // Same flag handling as launchSamsungLink, but aimed at a fixed seller listing instead of
        // a single app.
        if (context != null) {
            try {
                Intent intent = new Intent();
                intent.setData(Uri.parse("samsungapps://SellerDetail/exampleseller"));

                int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                    flags |= Intent.FLAG_INCLUDE_STOPPED_PACKAGES;
                }

                intent.addFlags(flags);
                context.startActivity(intent);
            } catch (Exception e) {
                Intent toMarket = new Intent();
                toMarket.setData(Uri.parse("http://www.samsungapps.com/appquery/sellerProductList.as?SellerID=exampleseller"));

                int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                    flags |= Intent.FLAG_INCLUDE_STOPPED_PACKAGES;
                }

                toMarket.addFlags(flags);
                context.startActivity(toMarket);
            }
        }
    }

    /**
     * Search my apps in Slideme
     */
    public static void searchSlideme(Context context) {

        if (context != null) {
            try {
                // Searches the store app by a fixed publisher query; the web fallback opens that
                // publisher's page.
                Intent toMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("sam://search?q=pub:sampledev"));
                toMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(toMarket);
            } catch (Exception e) {
                Intent toMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("http://slideme.org/user/sampledev"));
                toMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(toMarket);
            }
        }
    }

    /**
     * Search my apps in Amazon Market
     */
    public static void searchAmazon(Context context) {

        if (context != null) {
            try {
                // The query contains a raw space; Uri.parse does not encode it, so the string
                // reaches the handler as written.
                Intent toMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://apps/android?s=Sample Developer"));
                toMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(toMarket);
            } catch (Exception e) {
                Intent toMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?s=Sample Developer"));
                toMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(toMarket);
            }
        }
    }

    /**
     * Launch a website
     */
    public static void launchUrl(Context context, String url) {

        // A null, empty or whitespace-only URL is ignored; a non-blank one is parsed as given,
        // untrimmed, so surrounding spaces are kept.
        if (context != null && url != null && !"".equals(url.trim())) {
            Intent toUrl = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            toUrl.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(toUrl);
        }
    }

    /**
     * To contact the developers with a SEND Intent
     */
    public static void contact(Context context) {
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("text/plain");
        // context must be non-null, as it is dereferenced here without a check. EXTRA_EMAIL takes
        // a String array, hence the one-element array.
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getString(R.string.email)});
        email.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.email_subject));

        // The chooser, not the e-mail intent, is what gets started, so NEW_TASK goes on the
        // chooser; the user picks the sending app each time.
        Intent chooser = Intent.createChooser(email, INTENT_SHARE);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

}
