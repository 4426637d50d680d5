/*
 * Groups implementation paths by the value their output variable takes, then checks each group
 * against the specification's formulas. verification must run first: it builds the formula
 * systems, evaluates the paths, and then calls dividePaths. For each output value index i, every
 * term system of formula i is joined with every path from each other group j. A line is printed
 * whenever the joined system's lisEnumerator returns 1. Formula i is paired with output value i,
 * so there must be at least as many formulas as output values.
 */
package specification;

import delta.Implementation;
import delta.LIS;

import java.util.ArrayList;

import rational.Matrix;
import rational.Rational;

public class Software {
	private Specification spec;
	private Implementation impl;
	private int outputVar;
	private Rational[] outputValueList;
	private ArrayList<ArrayList<Integer>> dividedPathList;
	
	public Software(Specification spec, Implementation impl, int outputVar, Rational[] outputValueList) {
		this.spec = spec;
		this.impl = impl;
		this.outputVar = outputVar;
		this.outputValueList = outputValueList;
	}
	
	/**
	 * Builds one list per entry of outputValueList, holding the indices of the value matrices
	 * whose row outputVar, column 0 equals that entry. For example, values {0,1} and path outputs
	 * {1,0,1} give [[1],[0,2]]. A path that matches no value lands in no list.
	 */
	public void dividePaths() {
		ArrayList<Matrix> valueList = impl.getValueList();
		dividedPathList = new ArrayList<>();
		for (int i = 0; i < outputValueList.length; i++) {
			ArrayList<Integer> list = new ArrayList<>();
			for (int j = 0; j < valueList.size(); j++) {
				Matrix vMat = valueList.get(j);
				Rational value = vMat.getRowColElem(outputVar, 0);
				if (value.equals(outputValueList[i])) {
					list.add(j);
				}
			}
			dividedPathList.add(list);
		}
	}
	
	/**
	 * Stacks the spec rows above the impl rows, carrying B and C along. The width comes from the
	 * spec matrix, so both matrices need the same column count. The number of rows copied is each
	 * C array's length.
	 */
	private LIS lisConcat(LIS specLis, LIS implLis) {
		Matrix specMatrix = specLis.getA();
		Rational[] specB = specLis.getB();
		int specC[] = specLis.getC();
		Matrix implMatrix = implLis.getA();
		Rational[] implB = implLis.getB();
		int[] implC = implLis.getC();
		
		int length = specC.length + implC.length;
		int width = specMatrix.getNCol();
		Rational[][] elem = new Rational[length][width];
		Rational[] retb = new Rational[length];
		int[] retc = new int[length];
		for (int i = 0; i < specC.length; i++) {
			elem[i] = specMatrix.getRowElem(i);
			retb[i] = specB[i];
			retc[i] = specC[i];
		}
		for (int i = 0; i < implC.length; i++) {
			elem[i + specC.length] = implMatrix.getRowElem(i);
			retb[i + specC.length] = implB[i];
			retc[i + specC.length] = implC[i];
		}
		
		Matrix reta = new Matrix(elem);
		return new LIS(reta, retb, retc);
	}
	
	public void verification() {
		spec.makeFormulaLisList();
		ArrayList<ArrayList<LIS>> formulaLisList = spec.getFormulaLisList();
		impl.pathEvaluation();
		ArrayList<LIS> implLisList = impl.getLISList();
		dividePaths();
		for (int i = 0; i < dividedPathList.size(); i++) {
			ArrayList<LIS> specLisList = formulaLisList.get(i);
			// Only groups other than i are paired with formula i.
			for (int j = 0; j < dividedPathList.size(); j++) {
				if (i != j) {
					ArrayList<Integer> pathList = dividedPathList.get(j);
					for (int k = 0; k < pathList.size(); k++) {
						int pathNum = pathList.get(k);
						LIS implLis = implLisList.get(pathNum);
						for (int l = 0; l < specLisList.size(); l++) {
							LIS specLis = specLisList.get(l);
							LIS lis = lisConcat(specLis, implLis);
							// A result of 1 prints the formula index, the group index and the path
							// index.
							if (lis.lisEnumerator() == 1) {
								System.out.println("Spec(" + i + "), Impl(" + j + "), Path(" + pathNum + ")");
							}
						}
					}
				}
			}
		}
	}
}
