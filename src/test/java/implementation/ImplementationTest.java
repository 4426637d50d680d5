/*
 * Runs pathEvaluation on small programs built from Block, Statement, IfStatement and Assignment.
 * The first test checks the basic paths; the others check, for feedingProgram, the value matrix
 * and the path condition of each path, in the rational implementation and in the delta one, whose
 * system lisEnumerator then decides.
 */
package implementation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import rational.Rational;

public class ImplementationTest {

    private static Rational[] r(long... v) {
        Rational[] ret = new Rational[v.length];
        for (int i = 0; i < v.length; i++) ret[i] = new Rational(v[i]);
        return ret;
    }

    private static Block block(Statement... statements) {
        return new Block(new ArrayList<>(Arrays.asList(statements)));
    }

    /**
     * coef[0] is the constant and coef[j] the factor of xj, so assign(2, 1, 2, 0) is x2 := 1 +
     * 2*x1.
     */
    private static Statement assign(int left, long... coef) {
        return new Statement(new Assignment(left, r(coef)));
    }

    /** x2 := 2*x1 + 1; if (x2 - 3 > 0) x2 := x2 + 1; with nVar 2 and the input x1. */
    private static Block feedingProgram() {
        // The condition r(-3, 0, 1) with code 3 reads -3 + x2 > 0.
        return block(assign(2, 1, 2, 0),
                new Statement(new IfStatement(3, r(-3, 0, 1), block(assign(2, 1, 0, 1)), block())));
    }

    @Test
    public void basicPathsOfANestedProgram() {
        // if (x1 > 0) x1 := 1; else if (x1 < 0) x1 := 2; then x1 := 3
        Statement inner = new Statement(new IfStatement(1, r(0, 1), block(assign(1, 2, 0)), block()));
        Block program = block(new Statement(new IfStatement(3, r(0, 1), block(assign(1, 1, 0)), block(inner))),
                assign(1, 3, 0));
        new Implementation(program, 1, 1).pathEvaluation();
        // As the expected lists show, negative numbers are branches taken (-1/-2 then/else of the
        // outer if, -3/-4 of the inner) and positive ones the assignments in program order; the
        // final x1 := 3 closes every path.
        assertEquals(Arrays.asList(Arrays.asList(-1, 1, 3), Arrays.asList(-2, -3, 2, 3), Arrays.asList(-2, -4, 3)),
                program.getPathList());
    }

    @Test
    public void pathEvaluationForTestGeneration() {
        Implementation impl = new Implementation(feedingProgram(), 2, 1);
        impl.pathEvaluation();
        // Row 2 gives x2 as constant, x1 and x2 factors: 1 + 2*x1 plus 1 on the then path, 1 +
        // 2*x1 on the else path.
        assertArrayEquals(r(2, 2, 0), impl.getValueList().get(0).getRowElem(2));
        assertArrayEquals(r(1, 2, 0), impl.getValueList().get(1).getRowElem(2));
        // 2*x1 - 2 > 0 on the then path, its complement <= on the else path
        for (int i = 0; i < 2; i++) {
            assertArrayEquals(r(2), impl.getLISList().get(i).getA().getRowElem(0));
            // Substituting x2 = 2*x1 + 1 into -3 + x2 gives 2*x1 - 2, so a = 2 and b = -2.
            assertArrayEquals(r(-2), impl.getLISList().get(i).getB());
            // 3 - i gives 3 (">") on the then path and 2 ("<="), its complement 5 - 3, on the else
            // path.
            assertArrayEquals(new int[]{3 - i}, impl.getLISList().get(i).getC());
        }
    }

    @Test
    public void pathEvaluationForVerification() {
        delta.Implementation impl = new delta.Implementation(feedingProgram(), 2, 1);
        impl.pathEvaluation();
        delta.LIS lis = impl.getLISList().get(1);
        assertArrayEquals(r(2), lis.getA().getRowElem(0));
        assertArrayEquals(r(-2), lis.getB());
        assertArrayEquals(new int[]{2}, lis.getC());
        // 2*x1 - 2 <= 0 holds at x1 = 1, so the else path is feasible.
        assertEquals(1, lis.lisEnumerator());
    }
}
