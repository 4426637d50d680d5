package example;

import delta.Implementation;
import delta.LIS;

import implementation.Assignment;
import implementation.Block;
import implementation.IfStatement;
import implementation.Statement;

import java.util.ArrayList;
import java.util.Arrays;

import propositional.Formula;

import rational.Matrix;
import rational.Rational;

import specification.Software;
import specification.Specification;

/**
 * Verifies, with nVar 3 (inputs x1, x2; x3 is the output y),
 * if (x1 - x2 > 0) y = 1; else if (x1 + x2 >= 0) y = 2; else y = 3;
 * against the specification y = 1 when x1 - x2 > 0, y = 2 when not and x1 + x2 > 0, y = 3
 * otherwise. It prints Spec(2), Impl(1), Path(1): at x1 + x2 = 0, x1 <= x2 the program gives 2.
 */
public class Example {

	public static void main(String[] args) {
		// The three output values 1, 2, 3 go with the specification's formulas in the same order.
		Software software = new Software(specification(), new Implementation(program(4), 3, 2), 3, rationals(1, 2, 3));
		software.verification();
	}

	/** The program; ineq is the relation code of its second condition, x1 + x2 (ineq) 0. */
	public static Block program(int ineq) {
		// Coefficient lists start with the constant and then give x1, x2, x3. So 0,1,1,0 is x1 +
		// x2, and 2,0,0,0 assigns the constant 2 to x3.
		IfStatement inner = new IfStatement(ineq, rationals(0, 1, 1, 0), block(new Assignment(3, rationals(2, 0, 0, 0))),
				block(new Assignment(3, rationals(3, 0, 0, 0))));
		// Code 3 is ">", so this condition reads x1 - x2 > 0.
		IfStatement outer = new IfStatement(3, rationals(0, 1, -1, 0), block(new Assignment(3, rationals(1, 0, 0, 0))),
				new Block(new ArrayList<>(Arrays.asList(new Statement(inner)))));
		return new Block(new ArrayList<>(Arrays.asList(new Statement(outer))));
	}

	/** Rows x1 - x2 > 0 and x1 + x2 > 0; the formulas for y = 1, 2, 3. */
	public static Specification specification() {
		Matrix a = new Matrix(new Rational[][] {rationals(1, -1), rationals(1, 1)});
		// Both rows have b = 0 and code 3, giving x1 - x2 > 0 and x1 + x2 > 0.
		LIS lis = new LIS(a, rationals(0, 0), new int[] {3, 3});
		// Atom i stands for row i of the system, over two atoms.
		Formula row0 = new Formula(2, 0), row1 = new Formula(2, 1);
		Formula notRow0 = new Formula(Formula.NOT, row0, null);
		Formula[] formulaList = {row0, new Formula(Formula.AND, notRow0, row1),
				new Formula(Formula.AND, notRow0, new Formula(Formula.NOT, row1, null))};
		return new Specification(formulaList, lis);
	}

	private static Block block(Assignment assignment) {
		return new Block(new ArrayList<>(Arrays.asList(new Statement(assignment))));
	}

	private static Rational[] rationals(long... values) {
		Rational[] ret = new Rational[values.length];
		for(int i = 0; i < values.length; i++)
			ret[i] = new Rational(values[i]);
		return ret;
	}
}
