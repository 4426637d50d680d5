/*
 * Checks that Formula.makeExpression gives disjunctive normal form, with NOT pushed down to the
 * atoms and contradictory conjunctions dropped.
 */
package propositional;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;

public class FormulaTest {

    @Test
    public void makeExpressionGivesDisjunctiveNormalForm() {
        Formula a = new Formula(3, 0), b = new Formula(3, 1), c = new Formula(3, 2);
        // NOT(a AND b) OR c gives the terms -a, -b and c, one literal each, in the order the
        // operands are reached.
        Formula f = new Formula(Formula.OR, new Formula(Formula.NOT, new Formula(Formula.AND, a, b), null), c);
        ArrayList<Term> terms = f.makeExpression().getFlist();
        assertEquals(3, terms.size());
        assertArrayEquals(new int[]{-1, 0, 0}, terms.get(0).getExpo());
        assertArrayEquals(new int[]{0, -1, 0}, terms.get(1).getExpo());
        assertArrayEquals(new int[]{0, 0, 1}, terms.get(2).getExpo());
    }

    @Test
    public void contradictoryTermIsLeftOut() {
        Formula a = new Formula(1, 0);
        // Term.multiply returns null for {1} with {-1}, and Expression.add skips null, so no term
        // is left.
        Formula f = new Formula(Formula.AND, a, new Formula(Formula.NOT, a, null));
        assertEquals(0, f.makeExpression().getFlist().size());
    }
}
