/*
 * Passes records at INFO (800) or above, and lower records only when their message starts with
 * prefixoDebug.
 */
package techne.lyceum.loggers;

import java.util.logging.Filter;
import java.util.logging.LogRecord;

public class LyceumLoggerFilter implements Filter {
	
	
	@Override
	public boolean isLoggable(LogRecord record) {
		if(record.getLevel().intValue() >= 800 || record.getMessage().startsWith(LyceumLogger.prefixoDebug))
			return true;
		else
			return false;
	}

}
