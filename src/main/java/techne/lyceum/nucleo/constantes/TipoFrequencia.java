/*
 * Holds the allowed repeat intervals as display texts, and ehValido checks a text against them
 * with null rejected.
 */
package techne.lyceum.nucleo.constantes;

public class TipoFrequencia {
    
    public static final String SEMANAL = "Semanal";
    public static final String QUINZENAL = "Quinzenal";
    public static final String TRES_SEMANAS = "Três semanas";
    public static final String MENSAL = "Mensal";
        
    public static boolean ehValido(String valor){
        
        if(valor == null){
            return false;
        } 
        // Case is ignored but accents are not, so "três semanas" is accepted and "Tres semanas" is
        // rejected.
        if(!valor.equalsIgnoreCase(SEMANAL) && !valor.equalsIgnoreCase(QUINZENAL) && !valor.equalsIgnoreCase(TRES_SEMANAS) && !valor.equalsIgnoreCase(MENSAL)){
            return false;
        }            
        return true;
    }
}
