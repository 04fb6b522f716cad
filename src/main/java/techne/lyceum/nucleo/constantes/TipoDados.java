/*
 * Maps numeric data-type codes from 0 to 17 to their upper-case names. ehValido checks a name, not
 * a code, and getDescricao turns a code into a name. So getDescricao(7) gives "DATE", which
 * ehValido accepts.
 */
package techne.lyceum.nucleo.constantes;

public class TipoDados {
	
	
	/**
	 * Code 0 is also what getDescricao returns for any code outside 0 to 17, so its name alone
	 * does not show whether the code was 0 or unknown.
	 */
	public static final Integer ERROR 				= 0;	// erro
	public static final Integer MONEY 				= 1;	// moeda
	public static final Integer INTEGER 			= 2;	// inteiro
	public static final Integer LONG 				= 3;	// longo
	public static final Integer DOUBLE 				= 4;	// duplo
	public static final Integer STRING 				= 5;	// texto
	public static final Integer NUMERIC 			= 6;	// numérico
	public static final Integer DATE 				= 7;	// data
	public static final Integer TIME 				= 8;	// hora
	public static final Integer DATETIME 			= 9;	// data e hora
	public static final Integer BIT 				= 10;	// bit
	public static final Integer JOIN 				= 11;	// associação
	public static final Integer BINARY 				= 12;	// binário
	public static final Integer SQLPASSTHROUGH 		= 13;	// SQL
	public static final Integer ODBCFUNCTION 		= 14;	// função externa
	public static final Integer TEXT 				= 15;	// texto
	public static final Integer PATH 				= 16;	// caminho
	public static final Integer FOLDER 				= 17;	// diretório
	
    /**
     * Valida o tipo de dado
     * @param valor
     * @return
     */
    public static boolean ehValido(String valor){
        
        if(valor == null){
            return false;
        } 
        // Only the seventeen real type names pass, in any case, so "date" is valid but "ERROR",
        // the name getDescricao gives for code 0 and unknown codes, is rejected.
        if(	!valor.equalsIgnoreCase("MONEY") && !valor.equalsIgnoreCase("INTEGER")&& !valor.equalsIgnoreCase("LONG") 
        		&&!valor.equalsIgnoreCase("DOUBLE")&&!valor.equalsIgnoreCase("STRING")&&!valor.equalsIgnoreCase("NUMERIC")
        		&&!valor.equalsIgnoreCase("DATE")&&!valor.equalsIgnoreCase("TIME")&&!valor.equalsIgnoreCase("DATETIME")
        		&&!valor.equalsIgnoreCase("BIT")&&!valor.equalsIgnoreCase("JOIN")&&!valor.equalsIgnoreCase("BINARY")
        		&&!valor.equalsIgnoreCase("SQLPASSTHROUGH")&&!valor.equalsIgnoreCase("ODBCFUNCTION")
        		&&!valor.equalsIgnoreCase("TEXT")&&!valor.equalsIgnoreCase("PATH")&&!valor.equalsIgnoreCase("FOLDER")
        		){
            return false;
        }            
        return true;
    }
    
    /**
     * Retorna o nome do tipo de dado; códigos desconhecidos resultam em "ERROR"
     * @param codDado
     * @return
     */
    public static String getDescricao(Integer codDado){
    	
    	// The switch unboxes codDado, so a null code throws NullPointerException instead of
    	// reaching the "ERROR" fallback. The case labels are literals that must stay equal to the
    	// constants above.
    	switch(codDado){
    	
    		case 0:		return "ERROR";
    		case 1:		return "MONEY";
    		case 2:		return "INTEGER";
    		case 3:		return "LONG";
    		case 4:		return "DOUBLE";
    		case 5:		return "STRING";
    		case 6:		return "NUMERIC";
    		case 7:		return "DATE";
    		case 8:		return "TIME";
    		case 9:		return "DATETIME";
    		case 10:	return "BIT";
    		case 11:	return "JOIN";
    		case 12:	return "BINARY";
    		case 13:	return "SQLPASSTHROUGH";
    		case 14:	return "ODBCFUNCTION";
    		case 15:	return "TEXT";
    		case 16:	return "PATH";
    		case 17:	return "FOLDER";
    	
    	}
    	// Any code with no case, such as 18 or -1, falls through to here.
    	return "ERROR";
    }
}
