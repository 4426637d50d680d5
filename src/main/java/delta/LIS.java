package delta;

import rational.Matrix;
import rational.Rational;

/**
 * A linear inequality system decided exactly over the rationals. A strict row is read with Delta
 * numbers: s < r as s <= r - d and s > r as s >= r + d, d infinitesimal.
 */
public class LIS extends rational.LIS {

	public LIS(Matrix a, Rational[] b, int[] c) {
		super(a, b, c);
	}

	/**
	 * Gives 1 when some rational x satisfies every row and 0 when none does. A "!=" row is
	 * enumerated as "<" and as ">". a, b and c are left as they were.
	 */
	public int lisEnumerator() {
		int[] c = getC();
		for(int i = 0; i < c.length; i++)
			if(c[i] == 5) {
				// Each "!=" row is split on clones of c, so the c held by this system stays
				// unchanged. Every split removes one code 5, so k such rows give at most 2^k
				// simplex runs.
				int[] less = c.clone();
				int[] greater = c.clone();
				less[i] = 1;
				greater[i] = 3;
				// The "<" side is tried first, and the ">" side decides the answer only when "<"
				// has no solution.
				if(new LIS(getA(), getB(), less).lisEnumerator() == 1)
					return 1;
				return new LIS(getA(), getB(), greater).lisEnumerator();
			}
		return simplex();
	}

	/**
	 * General simplex over the slacks s_i = sum_j a[i][j]*x_j, bounded by -b[i] as row i says,
	 * with Bland's rule: the smallest basic variable out of its bounds leaves at that bound, for
	 * the smallest non-basic variable that can move it. Variables 0..n-1 are x, n..n+m-1 are s.
	 */
	private int simplex() {
		Matrix a = getA();
		Rational[] b = getB();
		int[] c = getC();
		int n = a.getNCol();
		int m = c.length;
		Rational zero = new Rational(0);
		Rational minusOne = new Rational(-1);
		Delta plusInfinity = new Delta(new Rational(Long.MAX_VALUE));
		Delta minusInfinity = new Delta(new Rational(-Long.MAX_VALUE));
		// The tableau row i, -a_i x + s_i = 0, keeps its basic variable's column a unit vector.
		Rational[][] elem = new Rational[m][n + m];
		Delta[] lower = new Delta[n + m];
		Delta[] upper = new Delta[n + m];
		Delta[] value = new Delta[n + m];
		int[] basis = new int[m];
		for(int j = 0; j < n + m; j++) {
			lower[j] = minusInfinity;
			upper[j] = plusInfinity;
			value[j] = new Delta(zero);
		}
		for(int i = 0; i < m; i++) {
			for(int j = 0; j < n + m; j++)
				elem[i][j] = (j < n) ? a.getRowColElem(i, j).multiply(minusOne) : new Rational((j == n + i) ? 1 : 0);
			basis[i] = n + i;
			Rational bound = b[i].multiply(minusOne);
			// With s = a_i x, the row s + b (c) 0 bounds s by -b: "=" sets both bounds, "<=" the
			// upper one and ">=" the lower one. Code 5 never reaches here, because lisEnumerator
			// splits it first.
			if(c[i] == 0 || c[i] == 2)
				upper[n + i] = new Delta(bound);
			if(c[i] == 0 || c[i] == 4)
				lower[n + i] = new Delta(bound);
			// Strict rows move the bound by one d. For example, x1 > 0 with b = 0 gives s >= 0 +
			// 1d.
			if(c[i] == 1)
				upper[n + i] = new Delta(bound, minusOne);
			if(c[i] == 3)
				lower[n + i] = new Delta(bound, new Rational(1));
		}
		Matrix tableau = new Matrix(elem);
		while(true) {
			// Non-basic variables stay within their bounds; each basic one follows from its row.
			int row = -1;
			// Basic values are recomputed from the non-basic ones every round. Other basic columns
			// are zero in row i, so they add nothing.
			for(int i = 0; i < m; i++) {
				Delta v = new Delta(zero);
				for(int j = 0; j < n + m; j++)
					if(j != basis[i])
						v = v.add(value[j].multiply(tableau.getRowColElem(i, j).multiply(minusOne)));
				value[basis[i]] = v;
			}
			for(int i = 0; i < m; i++) {
				int k = basis[i];
				// Bland's rule picks the violated basic variable with the smallest index, which
				// keeps the pivots from cycling.
				if((value[k].lessThan(lower[k]) || value[k].greaterThan(upper[k])) && (row == -1 || k < basis[row]))
					row = i;
			}
			if(row == -1)
				return 1;
			int k = basis[row];
			boolean below = value[k].lessThan(lower[k]);
			int col = -1;
			for(int j = 0; j < n + m && col == -1; j++) {
				Rational t = tableau.getRowColElem(row, j);
				if(j == k || t.equals(zero))
					continue;
				// Raising x_j changes x_k by -t per unit.
				boolean raise = t.lessThan(zero) == below;
				if(raise ? value[j].lessThan(upper[j]) : value[j].greaterThan(lower[j]))
					col = j;
			}
			// No variable can move x_k toward its bound, so row "row" proves the system
			// infeasible.
			if(col == -1)
				return 0;
			// x_k leaves the basis sitting on the bound it broke. The new basic variable col takes
			// its value from the row in the next round.
			value[k] = below ? lower[k] : upper[k];
			tableau.eliminate(row, col);
			basis[row] = col;
		}
	}
}
