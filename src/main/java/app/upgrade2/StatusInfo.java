/*
 * Holds a stage result, as a success flag and error code, or a progress percent.
 */
package app.upgrade2;

public final class StatusInfo {
    public boolean isSuccess;
    public int errCode;
    public String errString;
    public float percent;

    public StatusInfo(int errCode, boolean isSuccess) {
        this.isSuccess = isSuccess;
        this.errCode = errCode;
    }

    /**
     * Leaves isSuccess false and errCode 0, so updateStatus stores no error code for a progress
     * update.
     */
    public StatusInfo(float percent) {
        this.percent = percent;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("StatusInfo{");
        sb.append("isSuccess=").append(this.isSuccess);
        sb.append(", errCode=").append(this.errCode);
        sb.append(", errString='").append(this.errString);
        sb.append(", percent=").append(this.percent);
        sb.append('}');
        return sb.toString();
    }
}
