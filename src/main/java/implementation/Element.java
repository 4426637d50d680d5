package implementation;

import java.util.ArrayList;

/**
 * A element means a sub program which is either a statement
 * an if statement, an assignment, or a program which consists
 * of blocks and statements constantly.
 */
public abstract class Element {
    /**
     * Each path is a list of ids: a positive value is an assignment id, and a negative value is an
     * if-statement branch label.
     */
    protected ArrayList<ArrayList<Integer>> pathList;
    protected int nPath;
    protected ArrayList<IfStatement> ifStatementList = new ArrayList<>();
    protected ArrayList<Assignment> assignmentList = new ArrayList<>();

    public ArrayList<ArrayList<Integer>> getPathList() {
        return pathList;
    }

    public int getNPath() {
        return nPath;
    }

    public ArrayList<IfStatement> getIfStatementList() {
        return ifStatementList;
    }

    public ArrayList<Assignment> getAssignmentList() {
        return assignmentList;
    }

    public abstract void makePathList();

    /**
     * Restarts the id counters of Assignment and IfStatement, so that a program whose paths are
     * made next numbers its statements from 1.
     */
    public static void resetIds() {
        Assignment.count = 0;
        IfStatement.count = 0;
    }
}
