package locale;

import java.util.Locale;

/**
 * The language sent with data requests: the device language, with the region for Chinese
 * ("zh-CN", "zh-TW"), since the providers tell those apart.
 */
public class LanguageHelper {
    public String getLanguage() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        if ("zh".equals(language) && !locale.getCountry().isEmpty()) {
            return language + "-" + locale.getCountry();
        }
        return language.isEmpty() ? "en" : language;
    }
}
