/*
 * Checks Rational normal form, arithmetic, order and power. A zero denominator, division by zero
 * and zero to a negative power each give null. The infinity values are the ones delta.LIS.simplex
 * uses for unbounded variables.
 */
package rational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RationalTest {

	@Test
	public void arithmeticInNormalForm() {
		// 6/-4 is reduced by 2 and the sign moves to the numerator, giving -3/2.
		assertEquals("-3/2", new Rational(6, -4).toString());
		assertEquals(new Rational(-1, 2), Rational.arrayReader(new long[] {3, -6}));
		assertNull(Rational.arrayReader(new long[] {1, 0}));
		Rational half = new Rational(1, 2), third = new Rational(1, 3);
		assertEquals(new Rational(5, 6), half.add(third));
		assertEquals(new Rational(1, 6), half.subtract(third));
		assertEquals(new Rational(1, 6), half.multiply(third));
		assertEquals(new Rational(3, 2), half.divide(third));
		assertNull(half.divide(new Rational(0)));
	}

	@Test
	public void orderAgainstInfinity() {
		Rational plusInfinity = new Rational(Long.MAX_VALUE), minusInfinity = new Rational(-Long.MAX_VALUE);
		assertTrue(new Rational(1, 2).greaterThan(new Rational(1, 3)));
		assertFalse(new Rational(1, 2).lessThan(new Rational(1, 3)));
		assertFalse(new Rational(1000).greaterThan(plusInfinity));
		assertTrue(new Rational(1000).lessThan(plusInfinity));
		assertTrue(new Rational(-1000).greaterThan(minusInfinity));
		assertFalse(new Rational(-1000).lessThan(minusInfinity));
	}

	@Test
	public void powerIsExact() {
		// 3^35 = 50031545098999707 still fits in a long, so the exact product can be compared.
		assertEquals(new Rational(50031545098999707L), new Rational(3).power(35));
		// A negative power inverts first: (2/3)^-2 = (3/2)^2 = 9/4.
		assertEquals(new Rational(9, 4), new Rational(2, 3).power(-2));
		assertNull(new Rational(0).power(-1));
	}
}
