/*
 * Turns each formula into a list of constraint systems, one per term of its expression, by picking
 * rows of the base LIS. A term exponent of 1 keeps the row as it is, and -1 keeps it with a
 * complemented relation code. Any other exponent leaves that row out. Each call appends to
 * formulaLisList, in formula order.
 */
package specification;

import delta.LIS;

import java.util.ArrayList;

import propositional.Expression;
import propositional.Formula;
import propositional.Term;

import rational.Matrix;
import rational.Rational;

public class Specification {
	private Formula[] formulaList;
	private LIS lis;
	private ArrayList<ArrayList<LIS>> formulaLisList;

	public Specification(Formula[] formulaList, LIS lis) {
		this.formulaList = formulaList;
		this.lis = lis;
		this.formulaLisList = new ArrayList<>();
	}

	public Formula[] getFormulaList() {
		return formulaList;
	}

	public ArrayList<ArrayList<LIS>> getFormulaLisList() {
		return formulaLisList;
	}

	public void makeFormulaLisList() {
		Matrix lisMatrix = lis.getA();
		Rational[] lisB = lis.getB();
		int[] lisC = lis.getC();
		for (int k = 0; k < formulaList.length; k++) {
			ArrayList<LIS> lisList = new ArrayList<>();
			Expression expression = formulaList[k].makeExpression();
			ArrayList<Term> termList = expression.getFlist();
			for (int i = 0; i < termList.size(); i++) {
				int[] expo = termList.get(i).getExpo();

				// The first pass counts the selected rows so the arrays can be sized exactly. For
				// example, expo {1,0,-1} gives 2 rows: row 0 with code c0, and row 2 with code
				// 5-c2. A term with no ±1 exponent gives empty arrays.
				int count = 0;
				for (int j = 0; j < expo.length; j++) {
					if (expo[j] == 1 || expo[j] == -1) {
						count++;
					}
				}

				Rational[][] rowElem = new Rational[count][];
				Rational[] rowB = new Rational[count];
				int[] rowC = new int[count];
				// Reused as the write position for the second pass.
				count = 0;
				for (int j = 0; j < expo.length; j++) {
					if (expo[j] == 1) {
						rowElem[count] = lisMatrix.getRowElem(j);
						rowB[count] = lisB[j];
						rowC[count++] = lisC[j];
					}
					if (expo[j] == -1) {
						// negated literal: use the complementary relation code
						rowElem[count] = lisMatrix.getRowElem(j);
						rowB[count] = lisB[j];
						rowC[count++] = 5 - lisC[j];
					}
				}

				Matrix termMatrix = new Matrix(rowElem);
				LIS termLis = new LIS(termMatrix, rowB, rowC);
				lisList.add(termLis);
			}
			formulaLisList.add(lisList);
		}
	}

}
