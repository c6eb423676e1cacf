/*
 * Stand-in for the ads SDK's ad request builder.
 */
package d.d.b.b.g.a;

public class Ur {
}
