package files;

/**
 * The kinds of files the WeChat clean sorts its findings into. Passed as the Serializable "type"
 * extra and switched on by name.
 */
public enum FileType {
    PIC, AUDIO, VIDEO, EMOJ, DOC
}
