/*
 * Calls the procedure A_ARREDONDA_NOTA_AGREG with six input-only values and one input-output text
 * value, then stores the returned text in conceito_fim. A caller fills Params, passes it with a
 * Repositorio to execute, and reads conceito_fim afterwards; the other fields are left as given.
 * ano and semestre are rounded to whole numbers before binding, and SQL failures reach the caller
 * as TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class A_arredonda_nota_agreg {

    public static class Params{
    
        private String aluno;             /* IN */           
        private String disciplina;        /* IN */       
        private String turma;             /* IN */       
        private BigDecimal ano;           /* IN */         
        private BigDecimal semestre;      /* IN */   
        private String prova;             /* IN */       
        private String conceito_fim;      /* IN / RETURNED */       

        public String getAluno() {
            return aluno;
        }
        public void setAluno(String aluno) {
            this.aluno = aluno;
        }
        public String getDisciplina() {
            return disciplina;
        }
        public void setDisciplina(String disciplina) {
            this.disciplina = disciplina;
        }
        public String getTurma() {
            return turma;
        }
        public void setTurma(String turma) {
            this.turma = turma;
        }
        public BigDecimal getAno() {
            return ano;
        }
        public void setAno(BigDecimal ano) {
            this.ano = ano;
        }
        public BigDecimal getSemestre() {
            return semestre;
        }
        public void setSemestre(BigDecimal semestre) {
            this.semestre = semestre;
        }
        public String getProva() {
            return prova;
        }
        public void setProva(String prova) {
            this.prova = prova;
        }
        public String getConceito_fim() {
            return conceito_fim;
        }
        public void setConceito_fim(String conceito_fim) {
            this.conceito_fim = conceito_fim;
        }
        /**
         * Builds a multi-line dump: a header naming the runtime class, then one "name = value"
         * line per declared field read through reflection. Fields appear in whatever order
         * getDeclaredFields returns, which is not guaranteed to be declaration order. A null value
         * prints as "null", and a field that cannot be read prints a single space instead of
         * throwing.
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
			// Seven placeholders for positions 1 to 7; only position 7 is registered for output.
			stmt = rep.createStoredProcedure("{call A_ARREDONDA_NOTA_AGREG(?,?,?,?,?,?,?)}");
            stmt.setString(1, pars.getAluno());
            stmt.setString(2, pars.getDisciplina());
            stmt.setString(3, pars.getTurma());
            // setScale(0, HALF_UP) sends whole numbers: 2.5 becomes 3 and 1.4 becomes 1. A null
            // value skips rounding.
            stmt.setBigDecimal(4, pars.getAno() == null ? null : pars.getAno().setScale(0, RoundingMode.HALF_UP));
            stmt.setBigDecimal(5, pars.getSemestre() == null ? null : pars.getSemestre().setScale(0, RoundingMode.HALF_UP));
            stmt.setString(6, pars.getProva());
            // Being both bound and registered as VARCHAR makes conceito_fim the only INOUT
            // parameter.
            stmt.setString(7, pars.getConceito_fim());
            stmt.registerOutParameter(7, Types.VARCHAR);
           
            stmt.execute();       
            
            // Only position 7 is read back, and its value, possibly null, overwrites the caller's
            // input.
            pars.setConceito_fim(stmt.getString(7));
		
	    	stmt.close();   
		
        }catch(SQLException e) {
			// Codes above 50000 and all others are rethrown the same way, as a
			// TechneApplicationException holding only the message.
			if (e.getErrorCode() > 50000) {          
				throw new TechneApplicationException(e.getMessage());			
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		
        }finally {
			// Closes on every path; the statement is skipped only when it was never created, and a
			// close failure is wrapped together with its cause.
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
