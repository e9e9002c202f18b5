/*
 * Five log severities declared in order from VERBOSE to ERROR.
 */
package app.log;

public enum LogLevel {
	VERBOSE,
	DEBUG,
	INFO,
	WARN,
	ERROR
}
