/*
 * The two kinds a Calamity can carry: informational or alert.
 */
package nl.calvino.mobile.configuration.model;

public enum CalamityType {
	INFO, ALERT
}
