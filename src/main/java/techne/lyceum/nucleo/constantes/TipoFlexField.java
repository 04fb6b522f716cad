package techne.lyceum.nucleo.constantes;

/**
 * Define o tipo de dados de um {@link FlexField}
 *
 */
public class TipoFlexField {
    
    /** Decimal */
    public static final String DECIMAL = "Decimal";
    
    /** Numérico */
    public static final String NUMERICO = "Numérico";
    
    /** Textual */
    public static final String TEXTO = "Texto";
    
    /** Data */
    public static final String DATA = "Data";
        
    /**
     * Valida o tipo de dados de {@link FlexField}
     * @param valor
     * @return value is valid or not
     */
    public static boolean ehValido(String valor){
        
        if(valor == null){
            return false;
        } 
        // Accepts the four type names in any case; null returns false. The accent in "Numérico"
        // must be present, so "Numerico" is rejected.
        if (!valor.equalsIgnoreCase(DECIMAL) && !valor.equalsIgnoreCase(NUMERICO)
                && !valor.equalsIgnoreCase(TEXTO) && !valor.equalsIgnoreCase(DATA)) {
            return false;
        }            
        return true;
    }
}
