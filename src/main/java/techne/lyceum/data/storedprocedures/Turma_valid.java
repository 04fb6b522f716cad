/*
 * Calls TURMA_VALID for a class identified by discipline, class, year and semester, with p_nivel
 * as an extra input. execute binds the seven Params values by position, runs the procedure on the
 * given Repositorio and copies p_return and p_mensagem back into the same bean, leaving the caller
 * to act on them. TechneApplicationException is raised only for SQL failures. toString dumps every
 * declared field by reflection.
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

public class Turma_valid {
   public static class Params {
      private String p_disciplina;
      private String p_turma;
      private BigDecimal p_ano;
      private BigDecimal p_semestre;
      /**
       * Filled by execute from a CHAR output, while p_mensagem is filled from a VARCHAR output.
       */
      private String p_return;
      private String p_mensagem;
      /**
       * Input only, even though it is bound last, after the two outputs.
       */
      private String p_nivel;
      public String getP_disciplina() {
			return p_disciplina;
		}
		public void setP_disciplina(String p_disciplina) {
			this.p_disciplina = p_disciplina;
		}
		public String getP_turma() {
			return p_turma;
		}
		public void setP_turma(String p_turma) {
			this.p_turma = p_turma;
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
		public String getP_return() {
			return p_return;
		}
		public void setP_return(String p_return) {
			this.p_return = p_return;
		}
		public String getP_mensagem() {
			return p_mensagem;
		}
		public void setP_mensagem(String p_mensagem) {
			this.p_mensagem = p_mensagem;
		}
		public String getP_nivel() {
			return p_nivel;
		}
		public void setP_nivel(String p_nivel) {
			this.p_nivel = p_nivel;
		}

      /**
       * Writes a header line with the runtime class, then one "name = value" line per declared
       * field; a field that cannot be read prints as a single space.
       */
      public String toString() {
         String lineSeparator = System.getProperty("line.separator");
         StringBuffer buffer = new StringBuffer(lineSeparator);
         buffer.append("|---------");
         buffer.append(getClass());
         buffer.append("---------|");
         buffer.append(lineSeparator);
         getClass().getMethods();
         Field[] fields = getClass().getDeclaredFields();
         if (fields != null && fields.length > 0) {
            Field field = null;
            for (int i = 0; i < fields.length; i++) {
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
	    	// Positions 1 to 4 and 7 are inputs and positions 5 and 6 are outputs, and this order
	    	// must match the procedure's parameter list.
	    	stmt = rep.createStoredProcedure("{call TURMA_VALID(?,?,?,?,?,?,?)}");
         stmt.setString(1, pars.getP_disciplina()); //IN
         stmt.setString(2, pars.getP_turma()); //IN
         // Rounded to scale 0 with HALF_UP, so 2023.5 becomes 2024 and a semester of 2.4 becomes
         // 2; null is passed as SQL NULL.
         stmt.setBigDecimal(3, pars.getP_ano() == null ? null : pars.getP_ano().setScale(0, RoundingMode.HALF_UP)); //IN
			stmt.setBigDecimal(4, pars.getP_semestre() == null ? null : pars.getP_semestre().setScale(0, RoundingMode.HALF_UP)); //IN
			stmt.setString(5, pars.getP_return()); //OUT
         // Registered as CHAR rather than VARCHAR, and the returned string is stored without
         // trimming.
         stmt.registerOutParameter(5, java.sql.Types.CHAR);
			stmt.setString(6, pars.getP_mensagem()); //OUT
         stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
         stmt.setString(7, pars.getP_nivel()); //IN
         stmt.execute();
         // Only positions 5 and 6 are read back, so p_nivel keeps the caller's value.
         pars.setP_return(stmt.getString(5)); //OUT
         pars.setP_mensagem(stmt.getString(6)); //OUT
         stmt.close();
      } catch (SQLException e) {
         // SQL errors become TechneApplicationException with only their message; nothing here
         // checks p_return, so an unfavourable result still returns normally.
         if (e.getErrorCode() > 50000)
            throw new TechneApplicationException(e.getMessage());
         throw new TechneApplicationException(e.getMessage());
      } finally {
         // Closes the statement on every exit once it exists, keeping the cause if closing fails.
         if (stmt != null) {
            try {
               stmt.close();
            } catch (SQLException e) {
               throw new TechneApplicationException(e.getMessage(), e);
            }
         }
      }
   }
}
