package implementation;

import java.util.ArrayList;

import rational.Rational;

/**
 * An assignment is a statement in the program which can be regarded as a linear transformation.
 * id is used as a number to index from assignment list.
 */
public class Assignment extends Element {
    private int left;
    private Rational[] coef;
    static int count = 0;
    private int id;

    /**
     *
     * @param left the position of the original vector
     * @param coef the coefficient of original vector
     */
    public Assignment(int left, Rational[] coef) {
        this.pathList = new ArrayList<>();
        this.left = left;
        this.coef = coef;
    }

    public int getLeft() {
        return left;
    }

    public Rational[] getCoef() {
        return coef;
    }

    @Override
    public void makePathList() {
        ArrayList<Integer> path = new ArrayList<>();
        // The static counter, restarted by Element.resetIds before each program's paths are made,
        // gives assignments ids 1, 2, 3 in the order makePathList is called. That order matches
        // their order in assignmentList, so Implementation can look an id up at index id - 1.
        id = ++count;
        path.add(id);
        pathList.add(path);
        nPath = 1;
    }
}
