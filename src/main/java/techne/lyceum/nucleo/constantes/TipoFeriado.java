/*
 * Holds the two calendar day-off kinds, and ehValido accepts only these texts, ignoring case, with
 * null rejected.
 */
package techne.lyceum.nucleo.constantes;

public class TipoFeriado {
    
    public static final String FERIAS = "Férias";
    public static final String FERIADO = "Feriado";
        
    public static boolean ehValido(String valor){
        
        if(valor == null){
            return false;
        } 
        if(!valor.equalsIgnoreCase(FERIAS) && !valor.equalsIgnoreCase(FERIADO)){
            return false;
        }            
        return true;
    }
}
