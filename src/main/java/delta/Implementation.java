/*
 * Symbolically evaluates every path of a program. It tracks each variable as a linear combination
 * held in a matrix and collects each path's branch conditions into an LIS. pathEvaluation first
 * has the program build its path list, then walks each path from an identity state. Assignments
 * rewrite rows of the state, and if-statements add one inequality row expressed over the current
 * state. Results are appended to valueList and lisList in path order.
 */
package delta;

import implementation.Assignment;
import implementation.Block;
import implementation.Element;
import implementation.IfStatement;

import java.util.ArrayList;

import rational.Matrix;
import rational.Rational;

//Evaluating path
public class Implementation{
	private Block program;
	private int nVar;//変数の数
	private int nInputVar;//実質的な変数の数である入力の変数の数
	private ArrayList<Matrix> valueList;//各行列の値
	private ArrayList<LIS> lisList;//各パスのLISたち

	public Implementation(Block program,int nVar,int nInputVar) {
		this.program = program;
		this.nVar = nVar;
		this.nInputVar = nInputVar;
		this.valueList = new ArrayList<Matrix>();
		this.lisList = new ArrayList<LIS>();
	}
	public ArrayList<Matrix> getValueList(){
		return this.valueList;
	}
	public ArrayList<LIS> getLISList(){
		return this.lisList;
	}
	//値の初期化
	private Matrix initializedValue(){
		Rational[][] elem = new Rational[this.nVar+1][this.nVar+1];
		for(int i = 0; i <= this.nVar; i++){
			for(int j = 0; j <= this.nVar; j++){
				if(i == j)
					elem[i][j] = new Rational(1L);
				else
					elem[i][j] = new Rational(0L);
			}
		}
		return new Matrix(elem);
	}
	//各パスに対する記号評価をする
	public void pathEvaluation(){
		Element.resetIds();
		this.program.makePathList();//すべてのパスのリストを作成
		for(int i = 0; i < this.program.getNPath(); i++){
			Matrix value = initializedValue();//i番目のパスの開始時点における値の初期化	
			ArrayList<Integer> path = this.program.getPathList().get(i);//iパス目
			// The first pass counts the if-entries so the inequality arrays can be sized exactly.
			int count = 0;
			for(int j = 0; j < path.size(); j++)
				if(path.get(j) < 0)
					count ++;
			Rational[][] lisElem = new Rational[count][this.nInputVar+1];
			int[] ineqVector = new int[count];
			count = 0;
			for(int j = 0; j < path.size(); j++){//i番目のパスにおけるj番目の要素をみる
				int element = path.get(j);
				if(element < 0){//ifのとき(Lの数を返す)
					// Entries -1 and -2 both map to if-statement 0, and -3 and -4 map to 1. The
					// parity test below then tells the two branches apart.
					int id = (-element-1)/2;
					IfStatement ifStatement = this.program.getIfStatementList().get(id);
					Rational[][] elem = {ifStatement.getCoef()};
					Matrix coefMat = new Matrix(elem);
					Matrix rowMat = coefMat.multiply(value);
					int ineqNum = ifStatement.getIneq();
					// Negative odd entries leave a Java remainder of -1, so only even entries take
					// this negation.
					if(element%2 == 0)//そちらの分岐先を選ぶ場合は不等式を否定する
						ineqNum = 5-ineqNum;
					ineqVector[count] = ineqNum;
					// Only the first nInputVar+1 columns are kept.
					for(int k = 0; k <= this.nInputVar; k++)
						lisElem[count][k] = rowMat.getRowColElem(0,k);
					count++;
				}
				else{//代入のとき(正の整数を返す)
					Assignment assignment = this.program.getAssignmentList().get(element-1);
					Rational[][] elem = {assignment.getCoef()};
					Matrix coefMat = new Matrix(elem);
					Matrix rowMat = coefMat.multiply(value);
					// The assigned variable's row is replaced, so later conditions and assignments
					// on this path see the new expression.
					value.setRowElem(assignment.getLeft(),rowMat.getRowElem(0));
				}
			}
			// Calling this method again appends a second set of results to both lists.
			this.valueList.add(value);
			Matrix ineqMat = new Matrix(lisElem);
			// Column 0 becomes b, and the part cut out by rightLowerMatrix(0,1) becomes a.
			Matrix a = ineqMat.rightLowerMatrix(0,1);
			Rational[] b = ineqMat.getColElem(0);
			this.lisList.add(new LIS(a,b,ineqVector));
		}
	}
}
