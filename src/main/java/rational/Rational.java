/*
 * Holds an exact fraction as two longs, and each arithmetic method returns a new instance. The
 * two-argument constructor moves the sign to the numerator and reduces by the gcd, so equal values
 * have equal fields and equals can compare them directly. Results are exact only while
 * intermediate products fit in a long. Comparisons treat a numerator of plus or minus
 * Long.MAX_VALUE as an infinity.
 */
package rational;

public class Rational {
	
	private long num;
	private long den;
	
	// constructors
	public Rational() {
		num = 0;
		den = 1;
	}
	public Rational(long num) {
		this.num = num;
		this.den = 1;
	}
	public Rational(long num, long den) {
		this.num = num;
		this.den = den;
		// Example: (4, -6) becomes -4/6 and then -2/3; (1, 0) stays 1/0, while (0, 0) divides by a
		// zero gcd and throws ArithmeticException.
		reduceAndNormalize();
	}
	
	// private utilities
	private void reduceAndNormalize() {
		normalize();
		reduce();
	}
	private void normalize() {
		if(den < 0) {
			num *= -1;
			den *= -1;
		}
	}
	private void reduce() {
		long g = gcd(num, den);
		num /= g;
		den /= g;
	}
	private long gcd(long a, long b) {
		// Euclid's algorithm, with the result made non-negative so dividing by it keeps den
		// positive; gcd(0, d) is d, so any zero becomes 0/1.
		if(b == 0)
			return a;
		long g = gcd(b, a % b);
		return (g >= 0) ? g : -g;
	}
	
	// basic utilities
	public boolean equals(Object o) {
		if(!(o instanceof Rational))
			return false;
		Rational r = (Rational) o;
		// Field comparison gives value equality only because of the canonical form.
		if(num == r.num && den == r.den)
			return true;
		else
			return false;
	}
	public Object clone() {
		return new Rational(num, den);
	}
	public String toString() {
		StringBuffer buf = new StringBuffer(32);
		long absNum = num;
		if(num < 0) {
			buf.append("-");
			absNum = -absNum;
		}
		buf.append(String.valueOf(absNum));
		if(den != 1)
			buf.append("/" + String.valueOf(den));
		return buf.toString();
	}
	public static Rational arrayReader(long array[]) {
		// {n} reads as n/1 and {n, d} as n/d; an empty array or a zero d gives null, and entries
		// past the second are ignored.
		if(array.length == 0)
			return null;
		if(array.length == 1)
			return new Rational(array[0]);
		if(array[1] != 0)
			return new Rational(array[0], array[1]);
		return null;
	}
	
	// arithmetic operations
	public Rational add(Rational r) {
		// Cross-multiplied and then reduced by the constructor, e.g. 1/2 + 1/3 = (3 + 2)/6 = 5/6.
		long num = this.num * r.den + r.num * this.den;
		long den = this.den * r.den;
		return new Rational(num, den);
	}
	public Rational subtract(Rational r) {
		long num = this.num * r.den - r.num * this.den;
		long den = this.den * r.den;
		return new Rational(num, den);
	}
	public Rational multiply(Rational r) {
		long num = this.num * r.num;
		long den = this.den * r.den;
		return new Rational(num, den);
	}
	public Rational inverse() {
		// Zero gives null; for others the constructor moves the sign up, so -2/3 becomes -3/2.
		return (num != 0) ? new Rational(den, num) : null;
	}
	public Rational divide(Rational r) {
		Rational ri = r.inverse();
		return (ri != null) ? multiply(ri) : null;
	}
	public Rational power(int n) {
		if(n >= 0) {
			long num = power(this.num, n);
			long den = power(this.den, n);
			return new Rational(num, den);
		}
		else {
			// like inverse, zero has no negative power and gives null
			if(this.num == 0)
				return null;
			int m = -n;
			long num = power(this.den, m);
			long den = power(this.num, m);
			return new Rational(num, den);
		}
	}
	// repeated multiplication in long, exact while the result stays within the long range
	private static long power(long base, int n) {
		long ret = 1;
		for(int i = 0; i < n; i++)
			ret *= base;
		return ret;
	}
	
	public boolean greaterThan(Rational r) {
		// Apart from the infinity markers, the sign of num*r.den - den*r.num decides, which holds
		// because both denominators are positive.
		if(r.num == Long.MAX_VALUE)
			return false;
		if(r.num == -Long.MAX_VALUE)
			return true;
		if((num * r.den - den * r.num) > 0)
			return true;
		else
			return false;
	}
	public boolean lessThan(Rational r) {
		if(r.num == -Long.MAX_VALUE)
			return false;
		if(r.num == Long.MAX_VALUE)
			return true;
		if((num * r.den - den * r.num) < 0)
			return true;
		else
			return false;
	}
}
