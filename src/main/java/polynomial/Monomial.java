package polynomial;

import rational.Rational;

public class Monomial {
    private Rational coef;
    private int[] expo;

    public Monomial(Rational coef, int[] expo) {
        this.coef = coef;
        this.expo = expo;
    }

    public Rational getCoef() {
        return coef;
    }

    public int[] getExpo() {
        return expo;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Monomial)) return false;
        Monomial m = (Monomial) o;
        if (expo.length != m.expo.length) return false;
        if (!coef.equals(m.coef)) return false;
        for (int i = 0; i < expo.length; i++)
            if (expo[i] != m.expo[i])
                return false;
        return true;
    }

    private int[] copyExpo(int[] e) {
        int[] ret = new int[e.length];
        for (int i = 0; i < e.length; i++)
            ret[i] = e[i];
        return ret;
    }

    /**
     * Shallow clone for Monomial with same length of expo
     *
     * @return new Monomial which is equal to the original one
     */
    @Override
    public Object clone() {
        // The coefficient object is shared, and only the exponent array is copied.
        Rational c = coef;
        int[] e = copyExpo(expo);
        return new Monomial(c, e);
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer(32);
        buf.append(coef + "(");
        for (int i = 0; i < expo.length; i++) {
            buf.append(expo[i]);
            if (i < expo.length - 1)
                buf.append(",");
        }
        buf.append(")");
        return buf.toString();
    }

    /**
     * Constructs a Monomial from an array of long type data
     *
     * @param array the array to be reader, the first two elements refer to the coefficient of the Monomial.
     *              array[0] is the numerator of the coefficient
     *              array[1] is the denominator of the coefficient
     *              array[2:] refers to the exponents of variables
     * @return Monomial which is generated from array
     */
    public static Monomial arrayReader(long[] array) {
        // The first two entries form the coefficient. An array shorter than 2 fails here.
        Rational c = new Rational(array[0], array[1]);
        int[] e = new int[array.length - 2];
        for (int i = 2; i < array.length; i++)
            e[i - 2] = (int) array[i];
        return new Monomial(c, e);
    }

    /**
     * Adds a monomial and a monomial only when they have the same exponents.
     * Otherwise it returns the original monomial itself.
     *
     * @param m the monomial to be added to the original one
     * @return the sum of monomial m and the original monomial only when their expo are the same,
     * otherwise return the original monomial.
     */
    public Monomial add(Monomial m) {
        // When the exponents differ, the result is a copy of this monomial and m is silently
        // dropped. Callers must check checkExpo first.
        if (expo.length != m.expo.length) return (Monomial) this.clone();
        for (int i = 0; i < expo.length; i++)
            if (expo[i] != m.expo[i])
                return (Monomial) this.clone();
        Rational c = coef.add(m.coef);
        int[] e = copyExpo(expo);
        return new Monomial(c, e);
    }

    /**
     * Subtract a monomial and a monomial only when they have the same exponents.
     * Otherwise it returns the original monomial itself.
     *
     * @param m the monomial to be subtracted from the original one
     * @return the difference of the original monomial and monomial m only when their expo are the same,
     * otherwise return the original monomial.
     */
    public Monomial subtract(Monomial m) {
        if (expo.length != m.expo.length) return (Monomial) this.clone();
        for (int i = 0; i < expo.length; i++)
            if (expo[i] != m.expo[i])
                return (Monomial) this.clone();
        Rational c = coef.subtract(m.coef);
        int[] e = copyExpo(expo);
        return new Monomial(c, e);
    }

    /**
     * Multiplies a monomial and another monomial m.
     * If the two monomials have different expo lengths, it returns the original
     * monomial itself.
     *
     * @param m the monomial to be multiplied with the original one
     * @return the product of monomial m and the original monomial.
     */
    public Monomial multiply(Monomial m) {
        if (expo.length != m.expo.length) return (Monomial) this.clone();
        Rational c = coef.multiply(m.coef);
        int[] e = new int[expo.length];
        for (int i = 0; i < expo.length; i++)
            e[i] = expo[i] + m.expo[i];
        return new Monomial(c, e);
    }

    /**
     * Multiplies a monomial and a Rational r by a new monomial
     *
     * @param r the Rational to be multiplied with the original one
     * @return the product of (Rational)r and the original monomial
     */
    public Monomial multiply(Rational r) {
        Rational c = coef.multiply(r);
        int[] e = copyExpo(expo);
        return new Monomial(c, e);
    }

    /**
     * Divides a monomial by a monomial
     *
     * @param m the monomial to be divided by
     * @return the quotient of the original monomial divided by m
     */
    public Monomial divide(Monomial m) {
        if (expo.length != m.expo.length) return (Monomial) this.clone();
        // A zero divisor, or any exponent that would go negative, returns an unchanged copy
        // instead of throwing.
        if (m.coef.equals(new Rational(0L)))
            return (Monomial) this.clone();
        Rational c = coef.divide(m.coef);
        int[] e = new int[expo.length];
        for (int i = 0; i < expo.length; i++) {
            e[i] = expo[i] - m.expo[i];
            if (e[i] < 0) return (Monomial) this.clone();
        }
        return new Monomial(c, e);
    }

    /**
     * Get the n-power of a monomial eg. m^n
     *
     * @param n input an integer number of n
     * @return the m^n as Monomial type
     */
    public Monomial power(int n) {
        Rational c = coef.power(n);
        int[] e = new int[expo.length];
        for (int i = 0; i < expo.length; i++)
            e[i] = expo[i] * n;
        return new Monomial(c, e);
    }

    /**
     * Get the least common multiplier of two monomial(with same expo length) only when they have same
     * length of expo. Otherwise it returns the first monomial itself.
     *
     * @param m the another monomial
     * @return the least monomial such that it is divisible with both monomial m and the original monomial.
     */
    public Monomial lcm(Monomial m) {
        if (expo.length != m.expo.length) return (Monomial) this.clone();
        // The coefficient is the product of both coefficients, not a least common multiple of
        // them.
        Rational c = coef.multiply(m.coef);
        int[] e = new int[expo.length];
        for (int i = 0; i < expo.length; i++)
            if (expo[i] >= m.expo[i])
                e[i] = expo[i];
            else e[i] = m.expo[i];
        return new Monomial(c, e);
    }

    /**
     * Check whether the Monomial called has the a bigger or equal or smaller Expo SAT vector
     * (the first bit referring to variable X1, ...) compared with Monomial argument.
     *
     * @param m another monomial to be compared with
     * @return return 1 when this one is bigger than m(1>x^2 bigger than x>1);
     * return -1 when this one is smaller than m(x<y^2 smaller than x^2);
     * return 0 when this one is equal to m.
     */
    public int checkExpo(Monomial m) {
        // Lexicographic comparison that starts at the first variable. For example, (2,0) > (1,5).
        // Both monomials must have the same exponent length, or an index exception may occur.
        for (int i = 0; i < expo.length; i++)
            if (expo[i] > m.expo[i])
                return 1;
            else if (expo[i] < m.expo[i])
                return -1;
        return 0;
    }

    /**
     * This method can check whether there exist polynomial Poly(x1,x2,...)
     * such that polyM(x1,x2,...)=Poly(x1,x2,...)*m(x1,x2,...).
     * We need to verify each exponent of the monomial is greater or equal to
     * the one of m correspondingly.
     *
     * @param m another monomial to be verified to be factored
     * @return true if there exists such a polynomial and false otherwise
     */
    public boolean divisible(Monomial m) {
        // Only the divisor's coefficient is checked. Any nonzero rational coefficient divides.
        if (m.coef.equals(new Rational(0L)))
            return false;
        for (int i = 0; i < expo.length; i++)
            if (expo[i] < m.expo[i]) return false;
        return true;
    }
}
