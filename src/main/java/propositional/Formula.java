package propositional;

/**
 * A propositional formula over nAtom atoms, either one atom or an operator on one or two formulas.
 */
public class Formula {
    public static final int NOT = 1;
    public static final int AND = 2;
    public static final int OR = 3;
    private static final int ATOM = 0;

    private int nAtom;
    private int atom;
    private int op;
    private Formula left, right;

    public Formula(int nAtom, int atom) {
        this.nAtom = nAtom;
        this.atom = atom;
        this.op = ATOM;
    }

    /**
     * @param op    NOT, AND or OR
     * @param left  the first operand
     * @param right the second operand, null for NOT
     */
    public Formula(int op, Formula left, Formula right) {
        // nAtom is taken from left alone, so both operands are expected to range over the same
        // atoms.
        this.nAtom = left.nAtom;
        this.op = op;
        this.left = left;
        this.right = right;
    }

    public Expression makeExpression() {
        return makeExpression(false);
    }

    /**
     * Negation is pushed down to the atoms by De Morgan's laws.
     *
     * @param negated whether the formula stands under an odd number of NOTs
     * @return the disjunctive normal form of the formula, or of its negation
     */
    private Expression makeExpression(boolean negated) {
        if (op == ATOM) {
            int[] e = new int[nAtom];
            // atom must lie in 0..nAtom-1, or the array index fails.
            e[atom] = negated ? -1 : 1;
            return new Expression().add(new Term(e));
        }
        if (op == NOT) return left.makeExpression(!negated);
        Expression l = left.makeExpression(negated);
        Expression r = right.makeExpression(negated);
        // Under negation AND turns into OR and OR into AND. For example, NOT(a AND b) becomes NOT
        // a OR NOT b.
        if ((op == AND) != negated) return l.multiply(r);
        return l.add(r);
    }
}
