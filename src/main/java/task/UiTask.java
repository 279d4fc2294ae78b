/*
 * A single callback whose holder decides when onRun runs, on whichever thread calls it.
 */
package task;

/**
 * 交给别的类在合适时机执行的一段界面任务（如软键盘收起后重新计算参考价）。
 */
public abstract class UiTask {

    public abstract void onRun();
}
