package nl.calvino.mobile.version;

import java.io.Serializable;
import java.text.ParseException;

public class SoftwareVersion implements Comparable<SoftwareVersion>, Serializable {

    private static final long serialVersionUID = -141841319967098492L;

    /**
     * Major -1 makes isUnknown true and toString return "".
     */
    public static final SoftwareVersion UNKNOWN = new SoftwareVersion("-1", null, null);

    private int major;
    private int minor;
    private int patch;
    private int update;
    private String label;

    /**
     * Parses a version string like: '<major>[.<minor>[.<patch>]][_<update>][-<label>]'
     */
    public SoftwareVersion(String spec) throws ParseException {
        try {
            // indexOf gives -1 when absent, so cur > 0 means found. A leading '-' leaves an empty
            // spec, which then fails to parse.
            int cur = spec.indexOf('-') + 1;        // beware: 0 + 1 = 1 ...
            if (cur > 0) {
                label = spec.substring(cur);
                spec = spec.substring(0, cur - 1);
            } else {
                label = null;
            }
            // The label is cut off first, so a label may itself contain '_', '.' or '-'. E.g.
            // "5.16.2_03-beta" gives 5, 16, 2, update 3, label "beta".
            cur = spec.indexOf('_') + 1;
            if (cur > 0) {
                update = Integer.parseInt(spec.substring(cur));
                spec = spec.substring(0, cur - 1);
            } else {
                update = -1;
            }
            cur = spec.indexOf(".") + 1;
            if (cur > 0) {
                major = Integer.parseInt(spec.substring(0, cur - 1));
                int prev = cur;
                cur = spec.indexOf(".", cur) + 1;
                if (cur > 0) {
                    minor = Integer.parseInt(spec.substring(prev, cur - 1));
                    patch = Integer.parseInt(spec.substring(cur));
                } else {
                    minor = Integer.parseInt(spec.substring(prev));
                    patch = -1;
                }
            } else {
                major = Integer.parseInt(spec);
                minor = -1;
                patch = -1;
            }
        } catch (NumberFormatException e) {
            // The message shows the spec already stripped of label and update, not the full input.
            throw new ParseException("illegal version string: " + spec, 0);
        }
    }

    /**
     * Creates a SoftwareVersion instance with the provided major, minor and patch values. A null value for and of the
     * major/minor/patch values will have a default value of -1, A value for a lower place must be provided whenever a
     * higher place value is provided (i.e.: if a minor value is set, there must be a major value and if a patch value is set,
     * there must be both a major and a minor value). If the given values do not correspond to the above preconditions
     * the constructor may throw a NumberFormatException
     */
    public SoftwareVersion(final String major, final String minor, final String patch) {
        this.major = major != null ? Integer.parseInt(major) : -1;
        this.minor = minor != null ? Integer.parseInt(minor) : -1;
        this.patch = patch != null ? Integer.parseInt(patch) : -1;
        this.update = -1;
    }

    public SoftwareVersion(int major, int minor, int patch, String label) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        update = -1;
        this.label = label;
    }

    /**
     * Initializes the SoftwareVersion objects with the provided encoded long value
     */
    public SoftwareVersion(long number) {
        // Each part takes 16 bits and is read as 0..65535; the label is not encoded.
        major = (int) ((number >> 48) & 0xffff);
        minor = (int) ((number >> 32) & 0xffff);
        patch = (int) ((number >> 16) & 0xffff);
        update = (int) (number & 0xffff);
    }

    public SoftwareVersion() {
        this(0);
    }

    public int getMajor() {
        return major;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    /**
     * @return the minor
     */
    public int getMinor() {
        return minor;
    }

    /**
     * @param minor the minor to set
     */
    public void setMinor(int minor) {
        this.minor = minor;
    }

    public int getPatch() {
        return patch;
    }

    public void setPatch(int patch) {
        this.patch = patch;
    }

    public int getUpdate() {
        return update;
    }

    public void setUpdate(int update) {
        this.update = update;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isUnknown() {
        return major == -1;
    }

    public boolean isAfter(SoftwareVersion version) {
        return compareTo(version) > 0;
    }

    public boolean isBefore(SoftwareVersion version) {
        return compareTo(version) < 0;
    }

    /**
     * An absent part (-1) sorts before 0, so 5.16 is before 5.16.0. The label is ignored.
     */
    @Override
    public int compareTo(SoftwareVersion version) {
        if (version.major > major)
            return -1;
        if (version.major < major)
            return 1;
        if (version.minor > minor)
            return -1;
        if (version.minor < minor)
            return 1;
        if (version.patch > patch)
            return -1;
        if (version.patch < patch)
            return 1;
        return Integer.compare(update, version.update);
    }

    /**
     * Ignores patch, update and label.
     */
    public int compareToMinor(SoftwareVersion version) {
        if (version.major > major)
            return -1;
        if (version.major < major)
            return 1;
        return Integer.compare(minor, version.minor);
    }

    public boolean isSet() {
        // False for UNKNOWN and for a bare major of 0, such as "0".
        return major > 0 || minor >= 0;
    }

    public long getNumber() {
        // Round-trips through the long constructor only when every part is in 0..65535. A -1 part
        // sign-extends across the higher fields.
        return ((long) major << 48) | ((long) minor << 32) | ((long) patch << 16) | update;
    }

    @Override
    public String toString() {
        if (major == -1)
            return "";
        StringBuilder b = new StringBuilder();
        b.append(major);
        if (minor >= 0) {
            b.append('.');
            b.append(minor);
            if (patch >= 0) {
                b.append('.');
                b.append(patch);
            }
        }
        if (update >= 0) {
            b.append('_');
            // The update is padded to two digits, e.g. 3 gives "_03", which parses back to 3.
            if (update < 10)
                b.append('0');
            b.append(update);
        }
        if (label != null) {
            b.append('-');
            b.append(label);
        }
        return b.toString();
    }

}
