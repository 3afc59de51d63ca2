/*
 * Holds a fixed per-platform list of app releases and answers questions about it: the date that
 * first shipped a version, the newest dated release, and whether a version equals the last listed
 * one. getPlatformReleases picks the list, and every platform other than ANDROID gets the empty
 * iOS list. Lookups walk the list in its stored order, so entries must stay sorted by version. The
 * entries are built when the class loads, so a malformed version or date string there fails class
 * initialization.
 */
package nl.calvino.mobile.version;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import nl.calvino.mobile.util.DateUtil;
import nl.calvino.mobile.util.ThreadSafeDateFormat;

public class AppRelease {

    /**
     * Must stay above the release lists: static fields initialize in textual order, and release()
     * reads this format while those lists are built.
     */
    private static final ThreadSafeDateFormat RELEASE_DATE_FORMAT = new ThreadSafeDateFormat("yyyy-MM-dd", Locale.ROOT, DateUtil.INSTANCE.getTIMEZONE_GMT());

    /**
     * Keep ascending by version; the lookups below rely on list order and never sort.
     */
    static final List<AppRelease> ANDROID_RELEASES = Arrays.asList(
            release("5.11.4", "2021-03-26"),
            release("5.12.0", "2021-05-04"),
            release("5.13.0", "2021-06-09"),
            release("5.15.0", "2021-07-07"),
            release("5.16.0", "2021-07-26"),
            release("5.16.1", "2021-09-20"),
            release("5.16.2", "2021-09-21"),
            release("5.16.3", "2021-10-26"),
            release("5.17.0", "2022-01-11"),
            release("5.17.1", "2022-01-26"),
            release("5.17.2", "2022-01-28"),
            release("5.17.3", "2022-02-16"),
            release("5.17.6", "2022-03-09"),
            release("5.17.7", "2022-03-10"),
            release("5.17.8", "2022-03-11")
            );

    static final List<AppRelease> IOS_RELEASES = Collections.emptyList();

    private final SoftwareVersion version;
    private final Date releaseDate;

    private static AppRelease release(final String versionString, final String dateString) {
        try {
            SoftwareVersion version = new SoftwareVersion(versionString);
            // A null date is allowed and marks an undated entry, which findLatestRelease skips.
            Date releaseDate = dateString == null ? null : RELEASE_DATE_FORMAT.parse(dateString);
            return new AppRelease(version, releaseDate);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    private AppRelease(final SoftwareVersion version, final Date releaseDate) {
        this.version = version;
        this.releaseDate = releaseDate;
    }

    public static Date findReleaseDate(final Platform platform, final SoftwareVersion version) {
        List<AppRelease> releases = getPlatformReleases(platform);
        return findReleaseDate(releases, version);
    }

    private static List<AppRelease> getPlatformReleases(final Platform platform) {
        return platform == Platform.ANDROID ? ANDROID_RELEASES : IOS_RELEASES;
    }

    /**
     * Returns the date of the first listed release that is not older than version, the one that
     * shipped it. Example: 5.14.0 passes 5.13.0 and stops at 5.15.0, giving 2021-07-07. A version
     * newer than the last entry, or an empty list, gives null.
     */
    private static Date findReleaseDate(final List<AppRelease> releases, final SoftwareVersion version) {
        for (AppRelease release : releases) {
            if (!release.version.isBefore(version)) {
                return release.releaseDate;
            }
        }
        return null;
    }

    public static Date findLatestReleaseDate(final Platform platform) {
        AppRelease latestRelease = findLatestRelease(getPlatformReleases(platform));
        return latestRelease == null ? null : latestRelease.getReleaseDate();
    }

    public static SoftwareVersion findLatestReleasedVersion(final Platform platform) {
        AppRelease latestRelease = findLatestRelease(getPlatformReleases(platform));
        return latestRelease == null ? null : latestRelease.getVersion();
    }

    private static AppRelease findLatestRelease(final List<AppRelease> releases) {
        // Walks backwards so the newest entry with a date wins; an empty list, or one with only
        // undated entries, gives null.
        for (int i = releases.size() -1; i >= 0; i--) {
            AppRelease release = releases.get(i);
            if (release.getReleaseDate() != null) {
                return release;
            }
        }
        return null;
    }

    public static boolean isLatestRelease(final Platform platform, final SoftwareVersion version) {
        List<AppRelease> releases = getPlatformReleases(platform);
        if (releases.isEmpty()) {
            return true;
        } else {
            // Uses the last entry whether or not it has a date. Equality means neither version is
            // before the other, and the update part counts, so 5.17.8_01 is not the latest.
            SoftwareVersion latestVersion = releases.get(releases.size() - 1).version;
            return !version.isBefore(latestVersion) && !latestVersion.isBefore(version);
        }
    }

    public SoftwareVersion getVersion() {
        return version;
    }

    public Date getReleaseDate() {
        return releaseDate;
    }

}
