/*
 * Holds the three ways offers can be grouped, and ehValido accepts only these texts, ignoring
 * case.
 */
package techne.lyceum.nucleo.constantes;

public class TipoGrupoOfertas {
    
    public static final String TURMAS_DE_ALUNOS = "Turmas de Alunos";
    /**
     * The stored text is "Grades Curriculares", so callers must compare against this value and not
     * the constant name.
     */
    public static final String GRADE_OU_SERIE = "Grades Curriculares";
    public static final String GRUPOS_DE_DISCIPLINAS = "Grupos de Disciplinas";    
        
    public static boolean ehValido(String valor){
        
        if(valor == null){
            return false;
        } 
        if(	!valor.equalsIgnoreCase(TURMAS_DE_ALUNOS) && !valor.equalsIgnoreCase(GRADE_OU_SERIE) && 
        		!valor.equalsIgnoreCase(GRUPOS_DE_DISCIPLINAS)){
            return false;
        }            
        return true;
    }
}
