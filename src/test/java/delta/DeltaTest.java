/*
 * Checks Delta arithmetic and order, a Delta being r + k*d with d infinitesimal: add and scaling
 * act on both parts, and order compares r first and k only on a tie.
 */
package delta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import rational.Rational;

public class DeltaTest {

	@Test
	public void arithmeticAndLexicographicOrder() {
		Delta d = new Delta(new Rational(2), new Rational(5));
		Delta three = new Delta(new Rational(3));
		assertEquals(new Delta(new Rational(5), new Rational(5)), d.add(three));
		assertEquals(new Delta(new Rational(1), new Rational(5, 2)), d.multiply(new Rational(1, 2)));
		// 2 + 5d stays below 3 however large the d part is, since r decides first.
		assertFalse(d.greaterThan(three));
		assertTrue(d.lessThan(three));
		assertTrue(d.greaterThan(new Delta(new Rational(2), new Rational(4))));
		assertFalse(d.lessThan(new Delta(new Rational(2), new Rational(4))));
	}
}
