/*
 * Declares an interface with no members at all.
 */
package c.j.a.b.r;

public interface a {
}
