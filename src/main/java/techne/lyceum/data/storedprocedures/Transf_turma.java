/*
 * Runs the TRANSF_TURMA procedure with a student, two option strings and two full class keys made
 * of discipline, class, year, semester and two sub-classes, the first key suffixed _nova and the
 * second _antiga. execute binds the sixteen Params values as inputs only, calls Remerros on the
 * same repository, runs the procedure, then asks Geterros for an error message and raises it as
 * TechneApplicationException when it is non-blank. Nothing is written back to Params, so returning
 * normally is the only sign of success.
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

public class Transf_turma {
   public static class Params {
   	
      private String p_sessao_id;
      
      private String p_aluno;
      private String p_ver_notas;
      private String p_gera_num_chamada;
      
      /**
       * Target class key, bound at positions 5 to 10.
       */
      private String p_disciplina_nova;
      private String p_turma_nova;
      /**
       * Year and semester are numeric, and execute rounds them to whole numbers before binding.
       */
      private BigDecimal p_ano_nova;
      private BigDecimal p_semestre_nova;
      private String p_subturma1_nova;
      private String p_subturma2_nova;
      
      /**
       * Source class key, bound at positions 11 to 16 in the same field order as the target key.
       */
      private String p_disciplina_antiga;
      private String p_turma_antiga;
      private BigDecimal p_ano_antiga;
      private BigDecimal p_semestre_antiga;
      private String p_subturma1_antiga;
      private String p_subturma2_antiga;
   
      
      
      
      
		public String getP_sessao_id() {
			return p_sessao_id;
		}
		public void setP_sessao_id(String p_sessao_id) {
			this.p_sessao_id = p_sessao_id;
		}
		public String getP_aluno() {
			return p_aluno;
		}
		public void setP_aluno(String p_aluno) {
			this.p_aluno = p_aluno;
		}
		public String getP_ver_notas() {
			return p_ver_notas;
		}
		public void setP_ver_notas(String p_ver_notas) {
			this.p_ver_notas = p_ver_notas;
		}
		public String getP_gera_num_chamada() {
			return p_gera_num_chamada;
		}
		public void setP_gera_num_chamada(String p_gera_num_chamada) {
			this.p_gera_num_chamada = p_gera_num_chamada;
		}
		public String getP_disciplina_nova() {
			return p_disciplina_nova;
		}
		public void setP_disciplina_nova(String p_disciplina_nova) {
			this.p_disciplina_nova = p_disciplina_nova;
		}
		public String getP_turma_nova() {
			return p_turma_nova;
		}
		public void setP_turma_nova(String p_turma_nova) {
			this.p_turma_nova = p_turma_nova;
		}
		public BigDecimal getP_ano_nova() {
			return p_ano_nova;
		}
		public void setP_ano_nova(BigDecimal p_ano_nova) {
			this.p_ano_nova = p_ano_nova;
		}
		public BigDecimal getP_semestre_nova() {
			return p_semestre_nova;
		}
		public void setP_semestre_nova(BigDecimal p_semestre_nova) {
			this.p_semestre_nova = p_semestre_nova;
		}
		public String getP_subturma1_nova() {
			return p_subturma1_nova;
		}
		public void setP_subturma1_nova(String p_subturma1_nova) {
			this.p_subturma1_nova = p_subturma1_nova;
		}
		public String getP_subturma2_nova() {
			return p_subturma2_nova;
		}
		public void setP_subturma2_nova(String p_subturma2_nova) {
			this.p_subturma2_nova = p_subturma2_nova;
		}
		public String getP_disciplina_antiga() {
			return p_disciplina_antiga;
		}
		public void setP_disciplina_antiga(String p_disciplina_antiga) {
			this.p_disciplina_antiga = p_disciplina_antiga;
		}
		public String getP_turma_antiga() {
			return p_turma_antiga;
		}
		public void setP_turma_antiga(String p_turma_antiga) {
			this.p_turma_antiga = p_turma_antiga;
		}
		public BigDecimal getP_ano_antiga() {
			return p_ano_antiga;
		}
		public void setP_ano_antiga(BigDecimal p_ano_antiga) {
			this.p_ano_antiga = p_ano_antiga;
		}
		public BigDecimal getP_semestre_antiga() {
			return p_semestre_antiga;
		}
		public void setP_semestre_antiga(BigDecimal p_semestre_antiga) {
			this.p_semestre_antiga = p_semestre_antiga;
		}
		public String getP_subturma1_antiga() {
			return p_subturma1_antiga;
		}
		public void setP_subturma1_antiga(String p_subturma1_antiga) {
			this.p_subturma1_antiga = p_subturma1_antiga;
		}
		public String getP_subturma2_antiga() {
			return p_subturma2_antiga;
		}
		public void setP_subturma2_antiga(String p_subturma2_antiga) {
			this.p_subturma2_antiga = p_subturma2_antiga;
		}
      
      /**
       * Builds a multi-line dump: a header naming the runtime class, then one "name = value" line
       * for each field declared on that class, in the order getDeclaredFields returns them, which
       * Java does not guarantee to be source order.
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
               // setAccessible lets the private fields be read, and a null field prints as the
               // text null through StringBuffer.append(Object).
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
	    // Required-field checks on both arguments run before any statement is created.
	    Validacoes.validarCampoObrigatorio(rep, "Repositório");
	    Validacoes.validarCampoObrigatorio(pars, "Params");

	    CallableStatement stmt = null;
	    try {
	    	// All sixteen placeholders are inputs and none is registered for output, so nothing is
	    	// read back from this statement.
	    	stmt = rep.createStoredProcedure("{call TRANSF_TURMA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
         stmt.setString(1, pars.getP_sessao_id()); //IN
         stmt.setString(2, pars.getP_aluno()); //IN
         stmt.setString(3, pars.getP_ver_notas()); //IN
         stmt.setString(4, pars.getP_gera_num_chamada()); //IN
         stmt.setString(5, pars.getP_disciplina_nova()); //IN
         stmt.setString(6, pars.getP_turma_nova()); //IN
         // A year of 2024.6 is bound as 2025 and a semester of 1.5 as 2 (scale 0, HALF_UP), while
         // null stays SQL NULL.
         stmt.setBigDecimal(7, pars.getP_ano_nova() == null ? null : pars.getP_ano_nova().setScale(0, RoundingMode.HALF_UP)); //IN
			stmt.setBigDecimal(8, pars.getP_semestre_nova() == null ? null : pars.getP_semestre_nova().setScale(0, RoundingMode.HALF_UP)); //IN
			stmt.setString(9, pars.getP_subturma1_nova()); //IN
			stmt.setString(10, pars.getP_subturma2_nova()); //IN
			stmt.setString(11, pars.getP_disciplina_antiga()); //IN
			stmt.setString(12, pars.getP_turma_antiga()); //IN
			stmt.setBigDecimal(13, pars.getP_ano_antiga() == null ? null : pars.getP_ano_antiga().setScale(0, RoundingMode.HALF_UP)); //IN
			stmt.setBigDecimal(14, pars.getP_semestre_antiga() == null ? null : pars.getP_semestre_antiga().setScale(0, RoundingMode.HALF_UP)); //IN
			stmt.setString(15, pars.getP_subturma1_antiga()); //IN
			stmt.setString(16, pars.getP_subturma2_antiga()); //IN
			
	      // Remerros runs on the same repository after all values are bound and just before the
	      // procedure executes, and Geterros is queried just after it.
	      Remerros.execute(rep);
         stmt.execute();
         // The statement is closed before Geterros runs; the finally block closes it again, which
         // JDBC treats as having no effect on an already closed statement.
         stmt.close();
         
         Geterros.Params parErro = new Geterros.Params();
			Geterros.execute(rep, parErro);
			// Only a non-null message with some non-whitespace content counts as an error: null,
			// "" or "   " let execute return normally, while " X " is thrown with its spaces kept.
			if (parErro.getP_erro() != null && !parErro.getP_erro().trim().isEmpty())
				throw new TechneApplicationException(parErro.getP_erro());
      } catch (SQLException e) {
         // A SQLException becomes a TechneApplicationException carrying only its message, while
         // the TechneApplicationException raised above for the Geterros message is not caught here
         // and passes straight out.
         if (e.getErrorCode() > 50000)
            throw new TechneApplicationException(e.getMessage());
         throw new TechneApplicationException(e.getMessage());
      } finally {
         // Runs on every exit, including the Geterros error path.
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
