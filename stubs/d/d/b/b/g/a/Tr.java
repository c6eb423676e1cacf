/*
 * Stand-in for the ads SDK's ad request, built from its builder.
 */
package d.d.b.b.g.a;

public class Tr {
    public Tr(Ur builder) {
    }
}
