/*
 * Sends messages to one shared java.util.logging Logger, prefixed with the calling class and
 * method found by inspecting the stack. The levels from CONFIG down also prepend prefixoDebug and
 * lower the logger's level so the record is not dropped; LyceumLoggerFilter uses that prefix to
 * recognise them.
 */
package techne.lyceum.loggers;

import java.util.logging.Level;
import java.util.logging.Logger;

public class LyceumLogger {

	private static final Logger logger = Logger.getLogger(LyceumLogger.class.getName());
	/**
	 * LyceumLoggerFilter lets through any record below INFO whose message starts with this prefix.
	 */
	public static final String prefixoDebug = "DEBUG-LYCEUM [";
	
	
	private static String obterNomeClasseOrigem(){
		try{
			// Index 3 skips getStackTrace, this helper and the log method to reach the caller, so
			// this holds only when called directly from a log method.
			return Thread.currentThread().getStackTrace()[3].getClassName();
		}
		catch(Exception e){
			return "Desconhecido";
		}
	}
	private static String obterNomeMetodoOrigem(){
		try{
			return Thread.currentThread().getStackTrace()[3].getMethodName();
		}
		catch(Exception e){
			return "Desconhecido";
		}
	}
	
	public static void logSevere(String mensagem){
		logger.severe(obterNomeClasseOrigem() + "." + obterNomeMetodoOrigem() + "]: " + mensagem);
	}
	public static void logWarning(String mensagem){
		logger.warning(obterNomeClasseOrigem() + "." + obterNomeMetodoOrigem() + "]: " + mensagem);
	}
	public static void logInfo(String mensagem){
		logger.info(obterNomeClasseOrigem() + "." + obterNomeMetodoOrigem() + "]: " + mensagem);
	}
	public static void logConfig(String mensagem){
		// A null level means the level is inherited from the parent, so an explicit CONFIG is set.
		// The level is only ever lowered, and it stays lowered for later calls.
		if(logger.getLevel() == null || logger.getLevel().intValue() > Level.CONFIG.intValue())
			logger.setLevel(Level.CONFIG);
		
		logger.config(prefixoDebug + obterNomeClasseOrigem() + "." + obterNomeMetodoOrigem() + "]: " + mensagem);
	}
	public static void logFine(String mensagem){
		if(logger.getLevel() == null || logger.getLevel().intValue() > Level.FINE.intValue())
			logger.setLevel(Level.FINE);
		
		logger.fine(prefixoDebug + obterNomeClasseOrigem() + "." + obterNomeMetodoOrigem() + "]: " + mensagem);
	}
	public static void logFiner(String mensagem){
		if(logger.getLevel() == null || logger.getLevel().intValue() > Level.FINER.intValue())
			logger.setLevel(Level.FINER);
		
		logger.finer(prefixoDebug + obterNomeClasseOrigem() + "." + obterNomeMetodoOrigem() + "]: " + mensagem);
	}
	public static void logFinest(String mensagem){
		if(logger.getLevel() == null || logger.getLevel().intValue() > Level.FINEST.intValue())
			logger.setLevel(Level.FINEST);
		
		logger.finest(prefixoDebug + obterNomeClasseOrigem() + "." + obterNomeMetodoOrigem() + "]: " + mensagem);
	}
}
