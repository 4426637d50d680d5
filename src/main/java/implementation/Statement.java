/*
 * Wraps either an IfStatement or an Assignment and, on makePathList, takes over the wrapped
 * element's paths, path count and collected assignments and if statements.
 */
package implementation;

/**
 * A statement is a element which consists of a construct of IfStatement or Assignment.
 */
public class Statement extends Element {
    IfStatement ifStatement;
    Assignment assignment;

    public Statement(IfStatement ifStatement) {
        this.ifStatement = ifStatement;
    }

    public Statement(Assignment assignment) {
        this.assignment = assignment;
    }

    @Override
    public void makePathList() {
        if (ifStatement != null) {
            ifStatement.makePathList();
            pathList = ifStatement.pathList;
            nPath = ifStatement.nPath;
            assignmentList = ifStatement.assignmentList;
            // The if statement goes in before its nested ones, matching the order its id is
            // counted, so Implementation finds id at index id - 1.
            ifStatementList.add(ifStatement);
            ifStatementList.addAll(ifStatement.ifStatementList);
        }
        if (assignment != null) {
            assignment.makePathList();
            pathList = assignment.pathList;
            nPath = assignment.nPath;
            assignmentList.add(assignment);
        }
    }
}
