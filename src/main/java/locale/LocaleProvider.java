package locale;

/**
 * Supplies the request language (see LanguageHelper) to the data sources.
 */
public class LocaleProvider extends LanguageHelper {
    public String get() {
        return getLanguage();
    }
}
