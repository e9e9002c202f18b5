package scan;

/**
 * The tool and scan types. Dispatch switches on the constants, so their order carries no meaning.
 */
public enum ScanType {
    MEM,
    CPUCOOL,
    BATTERY,
    GAME,
    JUNK,
    APPCLEAN,
    SOUNDMETER,
    COMPASS,
    WEICHAT,
    NETSPEEDTEST,
    DOWNLOAD,
    DOC,
    ZIP,
    MUSIC,
    JUNKCLEAN
}
