package propositional;

import java.util.ArrayList;

/**
 * A disjunction of terms, a propositional formula in disjunctive normal form. No term is listed
 * twice.
 */
public class Expression {
    private ArrayList<Term> flist;

    public Expression() {
        flist = new ArrayList<Term>();
    }

    public ArrayList<Term> getFlist() {
        return flist;
    }

    /**
     * The disjunction adds a term unless it is null (never true) or listed already.
     *
     * @param t the term to be added
     * @return an expression which adds t to the original one
     */
    public Expression add(Term t) {
        // The result is a new list, so the receiver is left unchanged.
        Expression ret = new Expression();
        ret.flist.addAll(flist);
        // contains compares terms by their expo arrays, so an equal term is not added twice.
        if (t != null && !flist.contains(t)) ret.flist.add(t);
        return ret;
    }

    public Expression add(Expression e) {
        // An empty e returns this very object rather than a copy.
        Expression ret = this;
        for (int i = 0; i < e.flist.size(); i++)
            ret = ret.add(e.flist.get(i));
        return ret;
    }

    /**
     * The conjunction distributes over both disjunctions, so each pair of terms gives one term.
     *
     * @param e the expression to be conjoined with the original one
     * @return an expression which is the conjunction of both
     */
    public Expression multiply(Expression e) {
        Expression ret = new Expression();
        for (int i = 0; i < flist.size(); i++)
            for (int j = 0; j < e.flist.size(); j++)
                ret = ret.add(flist.get(i).multiply(e.flist.get(j)));
        return ret;
    }
}
