package rational;

/**
 * A linear inequality system over x1..xn. Row i reads sum_j a[i][j]*x_(j+1) + b[i] (c[i]) 0, where
 * the relation codes are 0 "=", 1 "<", 2 "<=", 3 ">", 4 ">=", 5 "!=", so 5 - c is the complement
 * of c. The arrays are kept, not copied.
 */
public class LIS {

	private Matrix a;
	private Rational[] b;
	private int[] c;

	public LIS(Matrix a, Rational[] b, int[] c) {
		// Whoever changes a, b or c afterwards changes this system as well.
		this.a = a;
		this.b = b;
		this.c = c;
	}

	public Matrix getA() {
		return a;
	}

	public Rational[] getB() {
		return b;
	}

	public int[] getC() {
		return c;
	}
}
