// Stand-in for the database library's primary-key policy enum.
package unnamed;

public enum yl { BY_MYSELF }
