/*
 * Checks Polynomial arithmetic and the S-polynomial and reduction steps. In each arrayReader row
 * the first two entries form the coefficient and the rest are exponents, one per variable;
 * toString prints coef(exponents) with the terms in descending order.
 */
package polynomial;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import rational.Rational;

public class PolynomialTest {

    @Test
    public void productAndPowerInSortedOrder() {
        Polynomial p = Polynomial.arrayReader(new long[][]{{1, 1, 0, 1}, {1, 1, 1, 0}});
        Polynomial q = Polynomial.arrayReader(new long[][]{{1, 1, 1, 0}, {-1, 1, 0, 1}});
        assertEquals("1(1,0)+1(0,1)", p.toString());
        // (x + y)^2 = x^2 + 2xy + y^2.
        assertEquals("1(2,0)+2(1,1)+1(0,2)", p.power(2).toString());
        // (x + y)(x - y) = x^2 - y^2, the xy terms cancelling.
        assertEquals("1(2,0)+-1(0,2)", p.multiply(q).toString());
        // p minus p equals the Polynomial with no terms.
        assertEquals(new Polynomial(), p.add(p.multiply(new Rational(-1))));
    }

    @Test
    public void buchbergerSteps() {
        // x^2 - y and xy - 1 give y*(-y) - x*(-1)
        Polynomial f = Polynomial.arrayReader(new long[][]{{1, 1, 2, 0}, {-1, 1, 0, 1}});
        Polynomial g = Polynomial.arrayReader(new long[][]{{1, 1, 1, 1}, {-1, 1, 0, 0}});
        assertEquals("1(1,0)+-1(0,2)", f.sPoly(g).toString());
        // x^2 + xy + y and x^2 + xy + z give y - z, and y reduced by y - z is z
        f = Polynomial.arrayReader(new long[][]{{1, 1, 2, 0, 0}, {1, 1, 1, 1, 0}, {1, 1, 0, 1, 0}});
        g = Polynomial.arrayReader(new long[][]{{1, 1, 2, 0, 0}, {1, 1, 1, 1, 0}, {1, 1, 0, 0, 1}});
        Polynomial s = f.sPoly(g);
        assertEquals("1(0,1,0)+-1(0,0,1)", s.toString());
        Polynomial y = Polynomial.arrayReader(new long[][]{{1, 1, 0, 1, 0}});
        assertEquals("1(0,0,1)", y.reduce(s).toString());
    }
}
