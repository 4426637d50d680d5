/*
 * Checks Matrix arithmetic and elimination; the matrix helper wraps each long as a one-element
 * array, the form Matrix.arrayReader takes here.
 */
package rational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class MatrixTest {

	private static Matrix matrix(long[][] rows) {
		long[][][] array = new long[rows.length][][];
		for(int i = 0; i < rows.length; i++) {
			array[i] = new long[rows[i].length][];
			for(int j = 0; j < rows[i].length; j++)
				array[i][j] = new long[] {rows[i][j]};
		}
		return Matrix.arrayReader(array);
	}

	@Test
	public void arithmetic() {
		Matrix m = matrix(new long[][] {{1, 2}, {3, 4}});
		assertEquals(matrix(new long[][] {{7, 10}, {15, 22}}), m.multiply(m));
		assertEquals(matrix(new long[][] {{1, 3}, {2, 4}}), m.transpose());
		// Multiplying 2x2 by 1x3 or adding them mismatches sizes, and both calls give null.
		assertNull(m.multiply(matrix(new long[][] {{1, 2, 3}})));
		assertNull(m.add(matrix(new long[][] {{1, 2, 3}})));
	}

	@Test
	public void solvesBySortedEchelonAndLeftIdentityForm() {
		// 2x + y = 5, x + 3y = 10 and their sum, so the rank is below the row count
		Matrix m = matrix(new long[][] {{2, 1, 5}, {1, 3, 10}, {3, 4, 15}});
		m.echelonForm();
		m.sortedEchelonForm();
		assertEquals(2, m.getCoreRow());
		assertEquals(3, m.getCoreCol());
		m.leftIdentityForm();
		// The last column ends as the solution x = 1, y = 3: 2*1 + 3 = 5 and 1 + 3*3 = 10; the
		// dependent sum row turns to zeros.
		assertEquals(matrix(new long[][] {{1, 0, 1}, {0, 1, 3}, {0, 0, 0}}), m);
	}

	@Test
	public void echelonFormOfATallMatrix() {
		Matrix m = matrix(new long[][] {{1, 2}, {2, 4}, {3, 7}, {1, 1}});
		m.echelonForm();
		// (2,4) is twice (1,2) and drops out; (3,7) - 3*(1,2) = (0,1) and (1,1) - (1,2) = (0,-1),
		// which (0,1) clears.
		assertEquals(matrix(new long[][] {{1, 2}, {0, 1}, {0, 0}, {0, 0}}), m);
	}
}
