/*
 * Combines the basic paths of a sequence of statements: each statement makes its own paths first,
 * then every choice of one path per statement is joined in statement order, so the path count is
 * the product of theirs.
 */
package implementation;

import java.util.ArrayList;

/**
 * Block is a sequence of Statements. Its basic paths can be easily found using some combinatorics.
 */
public class Block extends Element {
    private ArrayList<Statement> statementList;
    private int nStat;
    private int[] statNPath;

    public Block(ArrayList<Statement> statementList) {
        this.statementList = statementList;
        this.pathList = new ArrayList<>();
        nStat = statementList.size();
    }

    /**
     * Advances arg like an odometer with index 0 changing fastest, wrapping digit i at
     * statNPath[i]; for counts {2,3} it steps (0,0),(1,0),(0,1),(1,1),(0,2),(1,2).
     */
    private int[] increment(int[] arg) {
        for (int i = 0; i < arg.length; i++) {
            arg[i]++;
            if (arg[i] < statNPath[i])
                break;
            else arg[i] = 0;
        }
        return arg;
    }

    /**
     * The following algorithm tries to generate a hypercube lattice as the array which stores the basic paths.
     */
    @Override
    public void makePathList() {
        nPath = 1;
        if (nStat != 0) {
            statNPath = new int[nStat];
            for (int i = 0; i < nStat; i++) {
                Statement statement = statementList.get(i);
                // Each child must make its paths here before its nPath and pathList are read; its
                // lists are appended in statement order so id lookups stay in step.
                statement.makePathList();
                statNPath[i] = statement.nPath;
                nPath *= statement.nPath;
                assignmentList.addAll(statement.assignmentList);
                ifStatementList.addAll(statement.ifStatementList);
            }
            int[] arg = new int[statNPath.length];
            for (int i = 0; i < nPath; i++) {
                ArrayList<Integer> newPathList = new ArrayList<>();
                for (int j = 0; j < nStat; j++) {
                    Statement statement = statementList.get(j);
                    newPathList.addAll(statement.pathList.get(arg[j]));
                }
                pathList.add(newPathList);
                arg = increment(arg);
            }
        } else {
            // An empty block still has one empty path, so nPath stays 1 and a parent's product is
            // unchanged.
            ArrayList<Integer> newPathList = new ArrayList<>();
            pathList.add(newPathList);
        }
    }
}
