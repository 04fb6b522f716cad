/*
 * Runs the procedure A_BLOQUEIA_ALUNO_MATRICULA with a student code, a year and a semester, all
 * input only, and returns nothing to the caller. execute takes a Repositorio that creates the
 * CallableStatement and a filled Params. Year and semester are rounded to whole numbers before
 * binding, and database errors come back as TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class A_bloqueia_aluno_matricula {

    public static class Params{
    
        private String p_aluno;                         
        private BigDecimal p_ano;                           
        private BigDecimal p_semestre;             
        
        public String getP_aluno() {
            return p_aluno;
        }
        public void setP_aluno(String p_aluno) {
            this.p_aluno = p_aluno;
        }
        public BigDecimal getP_ano() {
            return p_ano;
        }
        public void setP_ano(BigDecimal p_ano) {
            this.p_ano = p_ano;
        }
        public BigDecimal getP_semestre() {
            return p_semestre;
        }
        public void setP_semestre(BigDecimal p_semestre) {
            this.p_semestre = p_semestre;
        }

        /**
         * Reflective dump: a header with the runtime class, then p_aluno, p_ano and p_semestre as
         * "name = value" lines in reflection order. A null field prints as "null", and an
         * unreadable one prints a blank.
         */
        @Override
        public String toString() {
            
            String lineSeparator = System.getProperty("line.separator");        
            
            StringBuffer buffer = new StringBuffer(lineSeparator);
            buffer.append("|---------");
            buffer.append(this.getClass());   
            buffer.append("---------|");      
            buffer.append(lineSeparator);
 
            this.getClass().getMethods();
            Field fields[] = this.getClass().getDeclaredFields();
                      
            if (fields != null && fields.length > 0) {
                
                Field field = null;            
                for (int i = 0; i < fields.length; i++){                
                    field = fields[i];
                    field.setAccessible(true);
                        
                    buffer.append(field.getName());
                    buffer.append(" = ");
                    
                    try {                        
                        buffer.append(field.get(this));                    
                    } catch (Exception e) {               
                        buffer.append(" ");
                    }               
                    buffer.append(lineSeparator);
                }                
            }
            return buffer.toString();     
        }                               
          
    }

	public static void execute(Repositorio rep, Params pars) {
        
        Validacoes.validarCampoObrigatorio(rep, "Repositório");
        Validacoes.validarCampoObrigatorio(pars, "Params");
		
		CallableStatement stmt = null;
		try {
			// Three placeholders with no OUT registration, so nothing is read back and Params is
			// left unchanged.
			stmt = rep.createStoredProcedure("{call A_BLOQUEIA_ALUNO_MATRICULA(?,?,?)}");
            stmt.setString(1, pars.getP_aluno());
            // Whole-number HALF_UP rounding: a year given as 2023.5 is sent as 2024, while null is
            // passed through without rounding.
            stmt.setBigDecimal(2, pars.getP_ano() == null ? null : pars.getP_ano().setScale(0, RoundingMode.HALF_UP));
            stmt.setBigDecimal(3, pars.getP_semestre() == null ? null : pars.getP_semestre().setScale(0, RoundingMode.HALF_UP));
           
            stmt.execute();      
		
	    	// Explicit close after success; the finally block repeats it, and JDBC ignores close
	    	// on an already closed statement.
	    	stmt.close();   
		
        }catch(SQLException e) {
			// Every SQLException becomes a TechneApplicationException with only its message,
			// whatever the error code.
			if (e.getErrorCode() > 50000) {          
				throw new TechneApplicationException(e.getMessage());			
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		
        }finally {
			// stmt is null here only when statement creation failed; a failure while closing is
			// wrapped together with its cause.
			if (stmt != null ) {
				try {
					stmt.close();
				} catch (SQLException e) {
					throw new TechneApplicationException(e.getMessage(), e);
				}
			}
		}
	}
}
