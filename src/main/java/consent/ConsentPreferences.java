package consent;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's ads consent, kept in the app's SharedPreferences: the consent value (1 personalized,
 * -1 non-personalized) and whether ads may be personalized.
 */
public class ConsentPreferences {

    private static final String PERSONALIZED_ADS = "personalized_ads";

    public static void setPersonalizedAds(Context context, boolean personalizedAds) {
        preferences(context).edit().putBoolean(PERSONALIZED_ADS, personalizedAds).apply();
    }

    public static void setConsentValue(Context context, int consentValue) {
        preferences(context).edit().putInt("consent_value", consentValue).apply();
    }

    public static boolean isPersonalizedAds(Context context) {
        return preferences(context).getBoolean(PERSONALIZED_ADS, true);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }
}
