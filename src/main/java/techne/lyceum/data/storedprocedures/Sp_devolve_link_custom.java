/*
 * Wraps the database procedure SP_DEVOLVE_LINK_CUSTOM. A caller fills a Params bean with six input
 * values, and execute binds them by position to a JDBC call on the given Repositorio, runs it and
 * copies the three output strings back into the same bean. Params therefore serves as both request
 * and result: the caller reads p_aplicacaocustom, p_modulocustom and p_telacustom after execute
 * returns. Any SQL failure surfaces as TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Sp_devolve_link_custom {
   public static class Params {
      private String p_aplicacaoatual;
      private String p_moduloatual;
      private String p_telaatual;
      private String p_codservico;
      private String p_aluno;
      /**
       * Numeric value held as BigDecimal; execute rounds it to a whole number before binding it.
       */
      private BigDecimal p_docente;
      /**
       * This field and the next two are overwritten by execute from the procedure's outputs, but
       * whatever they hold beforehand is also bound as their input value.
       */
      private String p_aplicacaocustom;
      private String p_modulocustom;
      private String p_telacustom;
      
	public String getP_aplicacaoatual() {
			return p_aplicacaoatual;
		}

		public void setP_aplicacaoatual(String p_aplicacaoatual) {
			this.p_aplicacaoatual = p_aplicacaoatual;
		}

		public String getP_moduloatual() {
			return p_moduloatual;
		}

		public void setP_moduloatual(String p_moduloatual) {
			this.p_moduloatual = p_moduloatual;
		}

		public String getP_telaatual() {
			return p_telaatual;
		}

		public void setP_telaatual(String p_telaatual) {
			this.p_telaatual = p_telaatual;
		}

		public String getP_codservico() {
			return p_codservico;
		}

		public void setP_codservico(String p_codservico) {
			this.p_codservico = p_codservico;
		}

		public String getP_aluno() {
			return p_aluno;
		}

		public void setP_aluno(String p_aluno) {
			this.p_aluno = p_aluno;
		}

		public BigDecimal getP_docente() {
			return p_docente;
		}

		public void setP_docente(BigDecimal p_docente) {
			this.p_docente = p_docente;
		}

		public String getP_aplicacaocustom() {
			return p_aplicacaocustom;
		}

		public void setP_aplicacaocustom(String p_aplicacaocustom) {
			this.p_aplicacaocustom = p_aplicacaocustom;
		}

		public String getP_modulocustom() {
			return p_modulocustom;
		}

		public void setP_modulocustom(String p_modulocustom) {
			this.p_modulocustom = p_modulocustom;
		}

		public String getP_telacustom() {
			return p_telacustom;
		}

		public void setP_telacustom(String p_telacustom) {
			this.p_telacustom = p_telacustom;
		}
   }
   
   public static void execute(Repositorio rep, Params pars) {
	    // Both arguments go through the required-field checks before any statement is created.
	    Validacoes.validarCampoObrigatorio(rep, "Repositório");
      Validacoes.validarCampoObrigatorio(pars, "Params");

      CallableStatement stmt = null;
      try {
         // The placeholder order in this call string fixes the indexes below: positions 1 to 6 are
         // inputs and 7 to 9 are outputs.
         stmt = rep.createStoredProcedure("{call SP_DEVOLVE_LINK_CUSTOM(?,?,?,?,?,?,?,?,?)}");
         stmt.setString(1, pars.getP_aplicacaoatual()); //IN
         stmt.setString(2, pars.getP_moduloatual()); //IN
         stmt.setString(3, pars.getP_telaatual()); //IN
         stmt.setString(4, pars.getP_codservico()); //IN
         stmt.setString(5, pars.getP_aluno()); //IN
         // Scale 0 with HALF_UP turns 12.5 into 13 and 12.4 into 12, while null is bound as SQL
         // NULL and setScale is never called on it.
         stmt.setBigDecimal(6, pars.getP_docente() == null ? null : pars.getP_docente().setScale(0, RoundingMode.HALF_UP)); //IN
         stmt.setString(7, pars.getP_aplicacaocustom()); //OUT
         // Registering this index after setString makes position 7 an input/output parameter: the
         // bean's prior value goes in and a VARCHAR is read back.
         stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.setString(8, pars.getP_modulocustom()); //OUT
         stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
         stmt.setString(9, pars.getP_telacustom()); //OUT
         stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
         stmt.execute();
         // Outputs are read after execute and before the statement is closed, and a null from the
         // procedure replaces the bean field with null.
         pars.setP_aplicacaocustom(stmt.getString(7)); //OUT
         pars.setP_modulocustom(stmt.getString(8)); //OUT
         pars.setP_telacustom(stmt.getString(9)); //OUT
         stmt.close();
      } catch (SQLException e) {
         // Any SQLException from binding, executing or reading becomes a
         // TechneApplicationException that carries only its message, without the original
         // exception as cause.
         if (e.getErrorCode() > 50000)
            throw new TechneApplicationException(e.getMessage());
         throw new TechneApplicationException(e.getMessage());
      } finally {
         // The finally block closes the statement on every exit once it exists, and a close error
         // is rethrown with its cause kept.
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
