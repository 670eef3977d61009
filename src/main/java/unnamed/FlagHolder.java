package unnamed;

/** Library internal named by CoroutineTask2 case 1, which no job of the app reaches: its members only. */
public final class FlagHolder {
    public boolean flag;

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
