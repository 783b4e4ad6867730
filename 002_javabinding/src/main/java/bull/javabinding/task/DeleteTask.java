/*
 * Removes both per-run directories named by myDir, classes first and generated sources second; a
 * failed delete is only printed by JBFTask.deleteDir, so the second one is still attempted.
 */
package bull.javabinding.task;

public class DeleteTask extends JBFTask {

    private String  myDir      = null;

    public String getMyDir() {
        return myDir;
    }

    public void setMyDir(final String myDir) {
        this.myDir = myDir;
    }

    public DeleteTask() {
        setTaskName("DeleteTask");
    }

    public void execute() {
        log("Starting DeleteTask...");
        deleteDir();
        log("Finishing DeleteTask...");
    }

    public void deleteDir() {
        deleteDir(getProp("build_classes_dir") + sep + getMyDir());
        deleteDir(getProp("build_generate_dir") + sep + getMyDir());
    }

}
