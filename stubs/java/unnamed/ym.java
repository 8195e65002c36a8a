// Stand-in for the database library's relation kind enum.
package unnamed;

public enum ym { OneToOne }
