package propositional;

/**
 * A conjunction of literals. expo[j] is 1 where the term needs atom j, -1 where it needs its
 * negation and 0 where atom j plays no part.
 */
public class Term {
    private int[] expo;

    public Term(int[] expo) {
        this.expo = expo;
    }

    public int[] getExpo() {
        return expo;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Term)) return false;
        // Equality is by content, which is what lets Expression.contains find duplicates.
        return java.util.Arrays.equals(expo, ((Term) o).expo);
    }

    /**
     * Conjoins two terms over the same atoms.
     *
     * @param t the term to be conjoined with this one
     * @return the conjunction, or null when it would need an atom and its negation both
     */
    public Term multiply(Term t) {
        int[] e = new int[expo.length];
        for (int i = 0; i < expo.length; i++) {
            // The product is -1 only when one term needs the atom and the other needs its
            // negation.
            if (expo[i] * t.expo[i] == -1) return null;
            // For example, {1,0,0} times {0,-1,0} gives {1,-1,0}.
            e[i] = (expo[i] != 0) ? expo[i] : t.expo[i];
        }
        return new Term(e);
    }
}
