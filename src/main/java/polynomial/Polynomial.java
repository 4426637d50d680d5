package polynomial;

import java.util.ArrayList;

import rational.Rational;

public class Polynomial {
    private ArrayList<Monomial> monomialList;

    public Polynomial() {
        monomialList = new ArrayList<Monomial>();
    }

    public Polynomial(ArrayList<Monomial> monomialList) {
        this.monomialList = monomialList;
    }

    public ArrayList<Monomial> getMonomialList() {
        return monomialList;
    }

    public void setMonomialList(ArrayList<Monomial> monomialList) {
        this.monomialList = monomialList;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Polynomial)) return false;
        Polynomial p = (Polynomial) o;
        if (monomialList.size() != p.monomialList.size()) return false;
        for (int i = 0; i < monomialList.size(); i++) {
            Monomial tm = monomialList.get(i);
            Monomial pm = p.monomialList.get(i);
            if (!tm.equals(pm)) return false;
        }
        return true;
    }

    /**
     * Shallow clone for Polynomial with same Monomial Expo length
     *
     * @return new Polynomial which is equal to the original one
     */
    @Override
    public Object clone() {
        ArrayList<Monomial> ml = new ArrayList<Monomial>();
        for (int i = 0; i < monomialList.size(); i++) {
            Monomial m = (Monomial) monomialList.get(i).clone();
            ml.add(m);
        }
        return new Polynomial(ml);
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer(32);
        for (int i = 0; i < monomialList.size(); i++) {
            buf.append(monomialList.get(i));
            if (i < monomialList.size() - 1)
                buf.append("+");
        }
        return buf.toString();
    }

    /**
     * Set up a Polynomial by reading a long array
     *
     * @param array may be used to define an integer polynomial
     * @return a Polynomial defined by the array
     */
    public static Polynomial arrayReader(long[][] array) {
        Polynomial ret = new Polynomial();
        for (int i = 0; i < array.length; i++)
            ret = ret.add(Monomial.arrayReader(array[i]));
        return ret;
    }

    /**
     * The polynomial add a monomial will be set as a new polynomial which
     * is sorted by SAT number of the Expo compared with the monomial m.
     * The fact the Monomials in Polynomial monomialList is sorted here can
     * facilitate the processes like find the most significant monomial which is
     * key to reduction theorem.
     *
     * @param m the monomial to be added to the polynomial
     * @return a polynomial which adds Monomial to the original polynomial
     */
    public Polynomial add(Monomial m) {
        // The list is kept in descending lexicographic order. m is inserted before the first
        // smaller term, or merged into an equal term.
        Polynomial ret = (Polynomial) this.clone();
        boolean flag = false;
        for (int j = 0; j < monomialList.size(); j++) {
            Monomial tm = monomialList.get(j);
            int check = m.checkExpo(tm);
            if (check == 0) {
                // A term that sums to zero is dropped.
                Rational c = tm.getCoef().add(m.getCoef());
                int[] e = tm.getExpo();
                Monomial m1 = new Monomial(c, e);
                if (c.equals(new Rational(0L))) ret.monomialList.remove(j);
                else ret.monomialList.set(j, m1);
                flag = true;
                break;
            } else if (check == 1) {
                // The caller's monomial object is stored directly, not cloned.
                ret.monomialList.add(j, m);
                flag = true;
                break;
            }
        }
        if (!flag) ret.monomialList.add(m);
        return ret;
    }

    /**
     * The polynomial add another polynomial p will be set as a new polynomial which
     * compares the monomials in the original polynomial element by element with each one in
     * monomialList in p.
     * The Monomials of the new polynomial is sorted by the SAT number of the Expo vector.
     *
     * @param p the polynomial to be added onto the original polynomial
     * @return a polynomial which sum of two polynomials' monomials are combined if possible
     */
    public Polynomial add(Polynomial p) {
        // Each term of p is merged into the result one at a time, which keeps the descending
        // order.
        Polynomial ret = (Polynomial) this.clone();
        for (int i = 0; i < p.monomialList.size(); i++) {
            Monomial m = p.monomialList.get(i);
            boolean flag = false;
            for (int j = 0; j < ret.monomialList.size(); j++) {
                Monomial tm = ret.monomialList.get(j);
                int check = m.checkExpo(tm);
                if (check == 0) {
                    Rational c = tm.getCoef().add(m.getCoef());
                    int[] e = tm.getExpo();
                    Monomial m1 = new Monomial(c, e);
                    if (c.equals(new Rational(0L))) ret.monomialList.remove(j);
                    else ret.monomialList.set(j, m1);
                    flag = true;
                    break;
                } else if (check == 1) {
                    ret.monomialList.add(j, m);
                    flag = true;
                    break;
                }
            }
            if (!flag) ret.monomialList.add(m);
        }
        return ret;
    }

    /**
     * The polynomial multiply a rational number will be set as a new polynomial which
     * multiply each monomial in the original polynomial by r.
     *
     * @param r the Rational to be multiplied with the original polynomial
     * @return a polynomial which multiplies r onto the original polynomial
     */
    public Polynomial multiply(Rational r) {
        Polynomial ret = (Polynomial) this.clone();
        for (int i = 0; i < ret.monomialList.size(); i++) {
            Monomial m = ret.monomialList.get(i);
            ret.monomialList.set(i, m.multiply(r));
        }
        return ret;
    }

    /**
     * The polynomial multiply a monomial will be set as a new polynomial which
     * multiply this monomial by every other monomial in the original monomialList.
     *
     * @param m the monomial to be multiplied with the original polynomial
     * @return a polynomial which multiplies m onto the original polynomial
     */
    public Polynomial multiply(Monomial m) {
        Polynomial ret = new Polynomial();
        for (int j = 0; j < monomialList.size(); j++) {
            Monomial tm = monomialList.get(j);
            Monomial rm = tm.multiply(m);
            // The product is rebuilt through add, so the result stays sorted even if the
            // multiplication changed the order.
            ret = ret.add(rm);
        }
        return ret;
    }

    /**
     * The polynomial multiply another polynomial will be set as a new polynomial which
     * compares the monomials in the original polynomial element by element with each one in
     * monomialList in p.
     *
     * @param p the polynomial to be multiplied with the original polynomial
     * @return a polynomial which sum of two polynomials' monomials are combined if possible
     */
    public Polynomial multiply(Polynomial p) {
        Polynomial ret = new Polynomial();
        for (int i = 0; i < p.monomialList.size(); i++) {
            Monomial m = p.monomialList.get(i);
            for (int j = 0; j < monomialList.size(); j++) {
                Monomial tm = monomialList.get(j);
                Monomial rm = tm.multiply(m);
                ret = ret.add(rm);
            }
        }
        return ret;
    }

    /**
     * Get the n-power of a polynomial eg. the polynomial itself to the power n
     *
     * @param n input an integer number of n
     * @return the poly^n as Polynomial type
     */
    public Polynomial power(int n) {
        // A negative power gives the empty polynomial.
        if (n < 0) return new Polynomial();
        if (n == 0) {
            if (monomialList.size() == 0)
                return new Polynomial();
            Rational c = new Rational(1L);
            // x^0 is the constant 1 with the same number of variables as the first term. For an
            // empty polynomial the result stays empty.
            int length = monomialList.get(0).getExpo().length;
            int[] e = new int[length];
            for (int i = 0; i < length; i++) e[i] = 0;
            Monomial m = new Monomial(c, e);
            ArrayList<Monomial> ml = new ArrayList<Monomial>();
            ml.add(m);
            return new Polynomial(ml);
        }
        Polynomial ret = (Polynomial) clone();
        // Repeated multiplication, so n - 1 products are taken.
        for (int i = 1; i < n; i++)
            ret = ret.multiply(this);
        return ret;
    }

    /**
     * Check whether there exist monomial in this polynomial which is divisible
     * by the most significant monomial of p, and reduce it if so.
     *
     * @param p the polynomial to be reduced by
     * @return a polynomial which is calculated through Buchberger's algorithm
     */
    public Polynomial reduce(Polynomial p) {
        Polynomial ret = (Polynomial) clone();
        // Index 0 is the leading term because the list is sorted in descending order. p must not
        // be empty.
        Monomial ph = p.monomialList.get(0);
        for (int i = 0; i < ret.monomialList.size(); i++) {
            Monomial ri = ret.monomialList.get(i);
            if (ri.divisible(ph)) {
                // The multiplier is -(ri / lead(p)). Adding it times the rest of p replaces ri,
                // which is the same as subtracting (ri / lead(p)) * p. Only the first divisible
                // term is reduced in each call.
                Monomial dm = ri.divide(ph).multiply(new Rational(-1L));
                Polynomial pr = (Polynomial) p.clone();
                pr.monomialList.remove(0);
                Polynomial ad = pr.multiply(dm);
                ret.monomialList.remove(i);
                return ret.add(ad);
            }
        }
        return ret;
    }

    /**
     * Get the S-polynomial of two polynomials.
     *
     * @param p another polynomial to be S-polynomial
     * @return a polynomial which is calculated through Buchberger's algorithm
     */
    public Polynomial sPoly(Polynomial p) {
        Polynomial zero = new Polynomial();
        Monomial th = monomialList.get(0);
        Monomial ph = p.monomialList.get(0);
        Monomial lc = th.lcm(ph);
        Polynomial ret, pa;
        Monomial tm = lc.divide(th);
        Polynomial tr = (Polynomial) clone();
        tr.monomialList.remove(0);
        // An empty tail contributes nothing, so multiplication is skipped and the zero polynomial
        // is used.
        if (tr.equals(zero)) ret = zero;
        else ret = tr.multiply(tm);
        // The leading terms cancel by construction, so only the two tails are scaled and added.
        // This gives (lcm / lead(this)) * tail(this) - (lcm / lead(p)) * tail(p).
        Monomial pm = lc.divide(ph).multiply(new Rational(-1L));
        Polynomial pr = (Polynomial) p.clone();
        pr.monomialList.remove(0);
        if (pr.equals(zero)) pa = zero;
        else pa = pr.multiply(pm);
        ret = ret.add(pa);
        return ret;
    }

}
