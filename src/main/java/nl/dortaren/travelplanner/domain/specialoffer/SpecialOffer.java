/*
 * Holds one special offer with Dutch and English versions of its text, link and two block lines,
 * plus one image and one video for both languages. Each localized getter asks the Koin-provided
 * Preferences at call time whether the language is Dutch. It returns the Dutch field if so,
 * otherwise the EN field, so a language change shows on the next call without rebuilding the
 * object.
 */
package nl.dortaren.travelplanner.domain.specialoffer;

import nl.dortaren.travelplanner.configuration.Preferences;
import org.koin.java.KoinJavaComponent;

public class SpecialOffer {
    private String text;
    private String textEN;
    private String image;
    private String video;
    private String url;
    private String urlEN;
    private String blockLine1;
    private String blockLine1EN;
    private String blockLine2;
    private String blockLine2EN;

    public String getText() {
        // The language is looked up again on every call and not cached, and the chosen field is
        // returned as is, even when it is null.
        return KoinJavaComponent.<Preferences>get(Preferences.class).isLanguageDutch() ? text : textEN;
    }

    /**
     * Image and video have a single value that serves both languages.
     */
    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }

    public String getUrl() {
        return KoinJavaComponent.<Preferences>get(Preferences.class).isLanguageDutch() ? url : urlEN;
    }

    public String getBlockLine1() {
        return (KoinJavaComponent.<Preferences>get(Preferences.class).isLanguageDutch()) ? blockLine1 : blockLine1EN;
    }

    public String getBlobkLine2() {
        return (KoinJavaComponent.<Preferences>get(Preferences.class).isLanguageDutch()) ? blockLine2 : blockLine2EN;
    }

    @Override
    public String toString() {
        return "SpecialOffer{" +
                "text='" + text + '\'' +
                ", textEN='" + textEN + '\'' +
                ", image='" + image + '\'' +
                ", video='" + video + '\'' +
                ", url='" + url + '\'' +
                ", urlEN='" + urlEN + '\'' +
                ", blockLine1='" + blockLine1 + '\'' +
                ", blockLine1EN='" + blockLine1EN + '\'' +
                ", blockLine2='" + blockLine2 + '\'' +
                ", blockLine2EN='" + blockLine2EN + '\'' +
                '}';
    }
}
