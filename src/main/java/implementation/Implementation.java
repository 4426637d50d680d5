package implementation;

import java.util.ArrayList;

import rational.LIS;
import rational.Matrix;
import rational.Rational;

/**
 * The Implementation is the main part in the test case generation code.
 * It is composed by the following fields: the program we need to analysis
 * its number of variables(including input and output parameters)
 * its number of input variables(the other variables are set to 0)
 * the valueList stores the symbolic output expression for each basic path
 * the LISList stores the constraint for each basic path
 * (either valueList and LISList stores the same number of variables
 * as the basic path)
 */
public class Implementation {
    private Block program;
    private int nVar, nInputVar;
    private ArrayList<Matrix> valueList;
    private ArrayList<LIS> LISList;

    public Implementation(Block program, int nVar, int nInputVar) {
        this.program = program;
        this.nVar = nVar;
        this.nInputVar = nInputVar;
        this.valueList = new ArrayList<>();
        this.LISList = new ArrayList<>();
    }

    public ArrayList<Matrix> getValueList() {
        return valueList;
    }

    public ArrayList<LIS> getLISList() {
        return LISList;
    }

    /**
     * This method initialize a matrix which represents [c0,x1,x2,.....,xn,y1,y2,...,yn]
     * @return an initialized matrix represents [1,x1,x2,.....,xn,y1,y2,...,yn]
     */
    private Matrix initializedValue() {
        // Square identity matrix of size nVar + 1. Row and column 0 hold the constant term, so
        // each row starts as the variable itself.
        Rational[][] elem = new Rational[nVar + 1][nVar + 1];
        for (int i = 0; i <= nVar; i++) {
            for (int j = 0; j <= nVar; j++) {
                if (i == j)
                    elem[i][j] = new Rational(1L);
                else elem[i][j] = new Rational(0L);
            }
        }
        return new Matrix(elem);
    }

    /**
     * The following code runs program interpretation for each basic path
     */
    public void pathEvaluation() {
        Element.resetIds();
        program.makePathList();
        for (int i = 0; i < program.nPath; i++) {
            Matrix value = initializedValue();
            ArrayList<Integer> path = program.pathList.get(i);
            int count = 0;//the number of inequalities along the basic path
            // Negative entries are branch labels, and each one adds one inequality row.
            for (int j = 0; j < path.size(); j++)
                if (path.get(j) < 0)
                    count++;
            // Only the constant column and the input-variable columns are kept, because the other
            // variables start at 0.
            Rational[][] LISElem = new Rational[count][nInputVar + 1];
            int[] ineqs = new int[count];

            count = 0;
            for (int j = 0; j < path.size(); j++) {
                int element = path.get(j);
                if (element < 0) {
                    //linear transformation interpretation for an if statement
                    int id = (-element - 1) / 2; //id to index from ifStatementList
                    IfStatement ifStatement = program.ifStatementList.get(id);
                    Rational[][] elem = {ifStatement.getCoef()};
                    Matrix coefMatrix = new Matrix(elem);
                    // The condition is evaluated on the current symbolic state, so earlier
                    // assignments along the path are substituted into it.
                    Matrix rowMatrix = coefMatrix.multiply(value);
                    int ineqNum = ifStatement.getIneq();
                    if (element % 2 == 0) //"else if" select the reverse direction of inequality
                        ineqNum = 5 - ineqNum;
                    ineqs[count] = ineqNum;
                    for (int k = 0; k <= nInputVar; k++)
                        LISElem[count][k] = rowMatrix.getRowColElem(0, k);
                    count++;
                } else {
                    //transformation interpretation for an assignment
                    Assignment assignment = program.assignmentList.get(element - 1);
                    Rational[][] elem = {assignment.getCoef()};
                    Matrix coefMatrix = new Matrix(elem);
                    Matrix rowMatrix = coefMatrix.multiply(value);
                    // The assigned variable's row is replaced by its new expression in terms of
                    // the initial values. Later statements then read the updated value.
                    value.setRowElem(assignment.getLeft(), rowMatrix.getRowElem(0));
                }
            }
            valueList.add(value);
            Matrix LISMatrix = new Matrix(LISElem);
            // Column 0 becomes the right-hand side and the remaining columns form the coefficient
            // matrix.
            Matrix LISLeft = LISMatrix.rightLowerMatrix(0, 1);
            Rational[] LISRight = LISMatrix.getColElem(0);
            LISList.add(new LIS(LISLeft, LISRight, ineqs));
        }
    }
}
