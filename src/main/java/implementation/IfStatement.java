package implementation;

import java.util.ArrayList;

import rational.Rational;

/**
 * An IfStatement is composed by an inequality combined with two blocks: then Block and else Block.
 */
public class IfStatement extends Element {
    private int ineq;
    private Rational[] coef;
    private Block thenBlock, elseBlock;
    //the id of IfStatement is a unique number within its program to index from ifStatementList,
    //counted from 1 after Element.resetIds
    static int count = 0;
    int id;

    public IfStatement(int ineq, Rational[] coef, Block thenBlock, Block elseBlock) {
        this.ineq = ineq;
        this.coef = coef;
        this.thenBlock = thenBlock;
        this.elseBlock = elseBlock;
        pathList = new ArrayList<>();
    }

    public int getIneq() {
        return ineq;
    }

    public Rational[] getCoef() {
        return coef;
    }

    /**
     * Separates the basic paths of the two blocks: each then-path is prefixed
     * with the label -2*id+1 and each else-path with the label -2*id.
     */
    @Override
    public void makePathList() {
        // The id is taken before the nested blocks are expanded, so an outer if statement gets a
        // smaller id than the if statements inside it.
        id = ++count;
        thenBlock.makePathList();
        elseBlock.makePathList();
        for (int i = 0; i < thenBlock.nPath; i++) {
            // The block's path lists are changed in place by the prefix insertion rather than
            // copied.
            ArrayList<Integer> path = thenBlock.pathList.get(i);
            // Then-labels are odd negatives and else-labels are even negatives. For example, id 3
            // gives -5 for then and -6 for else, and (-label - 1) / 2 gives 2 in both cases.
            path.add(0, -id * 2 + 1);
            pathList.add(path);
        }
        for (int i = 0; i < elseBlock.nPath; i++) {
            ArrayList<Integer> path = elseBlock.pathList.get(i);
            path.add(0, -id * 2);
            pathList.add(path);
        }
        nPath = thenBlock.nPath + elseBlock.nPath;
        assignmentList.addAll(thenBlock.assignmentList);
        assignmentList.addAll(elseBlock.assignmentList);
        ifStatementList.addAll(thenBlock.ifStatementList);
        ifStatementList.addAll(elseBlock.ifStatementList);
    }
}
