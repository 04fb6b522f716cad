/*
 * Calls SP_USER_SESSION with the system and user held in a Params bean, then writes the
 * procedure's two output strings, erro and p_restricao_tipo, back into that bean. execute binds
 * four positional parameters, runs the call on the given Repositorio and turns SQL failures into
 * TechneApplicationException. It does not throw when erro comes back filled, so the caller must
 * inspect that field.
 */
package techne.lyceum.data.storedprocedures;

import java.sql.CallableStatement;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;

public class Sp_user_session {
   public static class Params {
      private String erro;
      private String p_sistema;
      private String p_usuario;
      private String p_restricao_tipo;
      public String getErro() {
			return erro;
		}
		public void setErro(String erro) {
			this.erro = erro;
		}
		public String getP_sistema() {
			return p_sistema;
		}
		public void setP_sistema(String p_sistema) {
			this.p_sistema = p_sistema;
		}
		public String getP_usuario() {
			return p_usuario;
		}
		public void setP_usuario(String p_usuario) {
			this.p_usuario = p_usuario;
		}
		public String getP_restricao_tipo() {
			return p_restricao_tipo;
		}
		public void setP_restricao_tipo(String p_restricao_tipo) {
			this.p_restricao_tipo = p_restricao_tipo;
		}
   }
   
   /**
    * rep and pars are used without a prior check, so a null in either fails with
    * NullPointerException rather than TechneApplicationException.
    */
   public static void execute(Repositorio rep, Params pars) {
      CallableStatement stmt = null;
      try {
			stmt = rep.createStoredProcedure("{call SP_USER_SESSION(?,?,?,?)}");
         // Position 1 comes before the inputs in the call string; its current bean value is bound,
         // and it is also registered as a VARCHAR output.
         stmt.setString(1, pars.getErro()); //OUT
         stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
         stmt.setString(2, pars.getP_sistema()); //IN
         stmt.setString(3, pars.getP_usuario()); //IN
         stmt.setString(4, pars.getP_restricao_tipo()); //OUT
         stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
         stmt.execute();
         pars.setErro(stmt.getString(1)); //OUT
         pars.setP_restricao_tipo(stmt.getString(4)); //OUT
      } catch (SQLException e) {
         if (e.getErrorCode() > 50000)
            throw new TechneApplicationException(e.getMessage());
         throw new TechneApplicationException(e.getMessage());
      } finally {
         // The statement is closed only here, on both success and failure, and a close error is
         // rethrown with its cause.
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
