/*
 * Decides small inequality systems with delta.LIS.lisEnumerator, built through the static lis
 * helper that SpecificationTest reuses. The cases cover non-strict rows, strict rows read with an
 * infinitesimal, a "!=" row split into "<" and ">", and a check that the call leaves a, b and c as
 * they were.
 */
package delta;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import rational.Matrix;
import rational.Rational;

public class LISTest {

	/** Row i reads a[i][0]*x1 + a[i][1]*x2 + b[i] (c[i]) 0. */
	public static LIS lis(long[][] a, long[] b, int[] c) {
		Rational[][] elem = new Rational[a.length][];
		Rational[] rb = new Rational[b.length];
		for(int i = 0; i < a.length; i++) {
			elem[i] = new Rational[a[i].length];
			for(int j = 0; j < a[i].length; j++)
				elem[i][j] = new Rational(a[i][j]);
			rb[i] = new Rational(b[i]);
		}
		return new LIS(new Matrix(elem), rb, c);
	}

	@Test
	public void decidesNonStrictRows() {
		// x1 + x2 >= 2, x1 <= 0, x2 <= 1; then x1 <= 1 instead
		assertEquals(0, lis(new long[][] {{1, 1}, {1, 0}, {0, 1}}, new long[] {-2, 0, -1}, new int[] {4, 2, 2}).lisEnumerator());
		// With x1 <= 1 the point x1 = 1, x2 = 1 meets all three rows; with x1 <= 0 the sum is at
		// most 1, below 2.
		assertEquals(1, lis(new long[][] {{1, 1}, {1, 0}, {0, 1}}, new long[] {-2, -1, -1}, new int[] {4, 2, 2}).lisEnumerator());
	}

	@Test
	public void decidesStrictRowsExactly() {
		// x1 > 0 becomes x1 >= d, which exceeds 0, so x1 <= 0 fails; with >= instead, x1 = 0 meets
		// both.
		assertEquals(0, lis(new long[][] {{1}, {1}}, new long[] {0, 0}, new int[] {3, 2}).lisEnumerator());
		assertEquals(1, lis(new long[][] {{1}, {1}}, new long[] {0, 0}, new int[] {4, 2}).lisEnumerator());
	}

	@Test
	public void enumeratesBothSidesOfNotEqual() {
		// With x1 = 0, neither the "<" nor the ">" side of x1 != 0 can hold.
		assertEquals(0, lis(new long[][] {{1}, {1}}, new long[] {0, 0}, new int[] {0, 5}).lisEnumerator());
		// only the ">" side meets x1 >= 0
		assertEquals(1, lis(new long[][] {{1}, {1}}, new long[] {0, 0}, new int[] {5, 4}).lisEnumerator());
	}

	@Test
	public void leavesTheSystemUnchanged() {
		// Row 0 is "!=", so lisEnumerator builds child systems on the same a and b with cloned c;
		// the assertions check the shared arrays afterwards.
		LIS lis = lis(new long[][] {{1, 1}, {1, -1}}, new long[] {-2, 0}, new int[] {5, 1});
		Rational[] row = lis.getA().getRowElem(0).clone();
		lis.lisEnumerator();
		assertArrayEquals(row, lis.getA().getRowElem(0));
		assertArrayEquals(new Rational[] {new Rational(-2), new Rational(0)}, lis.getB());
		assertArrayEquals(new int[] {5, 1}, lis.getC());
	}
}
