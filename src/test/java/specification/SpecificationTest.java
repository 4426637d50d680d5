/*
 * Checks that makeFormulaLisList turns each term of a formula into a delta.LIS whose relation
 * codes follow the term's literals.
 */
package specification;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import delta.LIS;

import org.junit.Test;

import propositional.Formula;

public class SpecificationTest {

	@Test
	public void negatedAtomTakesTheComplementCode() {
		// rows x1 - x2 > 0 and x1 + x2 >= 0; the formula NOT row0 AND row1
		LIS lis = delta.LISTest.lis(new long[][] {{1, -1}, {1, 1}}, new long[] {0, 0}, new int[] {3, 4});
		Formula f = new Formula(Formula.AND, new Formula(Formula.NOT, new Formula(2, 0), null), new Formula(2, 1));
		Specification spec = new Specification(new Formula[] {f}, lis);
		spec.makeFormulaLisList();
		LIS term = spec.getFormulaLisList().get(0).get(0);
		assertEquals(1, spec.getFormulaLisList().get(0).size());
		// NOT row0 takes the complement 5 - 3 = 2, "<=", while row1 keeps 4.
		assertArrayEquals(new int[] {2, 4}, term.getC());
		// assertSame shows the term's system shares the row array of the specification's matrix.
		assertSame(lis.getA().getRowElem(0), term.getA().getRowElem(0));
	}
}
