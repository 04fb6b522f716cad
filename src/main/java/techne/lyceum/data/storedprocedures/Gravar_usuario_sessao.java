/*
 * Calls the database procedure GRAVAR_USUARIO_SESSAO with five text values from Params: estacao,
 * usuario, transacao, audita and pagina. No output parameters are involved, so execute reads
 * Params but never changes it. Driver errors reach the caller as TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.sql.CallableStatement;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/*-< GRAVAR_USUARIO_SESSAO >------------------------------------------------*/
public class Gravar_usuario_sessao 
{
    /*-< Params >------------------------------------------------------------*/
    public static class Params {

        /**
         * Bound in declaration order as parameters 1 to 5 of the call.
         */
        private String estacao;
        private String usuario;
        private String transacao;
        private String audita;
        private String pagina;
		
		public String getEstacao() {
			return estacao;
		}
		
		public void setEstacao(String estacao) {
			this.estacao = estacao;
		}
		
		public String getUsuario() {
			return usuario;
		}
		
		public void setUsuario(String usuario) {
			this.usuario = usuario;
		}
		
		public String getTransacao() {
			return transacao;
		}
		
		public void setTransacao(String transacao) {
			this.transacao = transacao;
		}
		
		public String getAudita() {
			return audita;
		}
		
		public void setAudita(String audita) {
			this.audita = audita;
		}
		
		public String getPagina() {
			return pagina;
		}
		
		public void setPagina(String pagina) {
			this.pagina = pagina;
		}

		@Override
		public String toString() {
			// Reflects over the declared fields, making each accessible so the private values can
			// be read; a value that still cannot be read prints as a single space after "name = ".
			String br = System.getProperty("line.separator");

			StringBuffer sb = new StringBuffer(br);

			sb.append("|---------");	
			sb.append(getClass());
			sb.append("---------|");
			sb.append(br);

			//Método que retorna todos os métodos do objeto.
			getClass().getMethods();

			//Retorna os campos do objeto
			Field campos[] = getClass().getDeclaredFields();

			if ( campos == null || campos.length <= 0 ) {
				return sb.toString();
			}

			Field campo = null;

			// With five fields the result holds a header line and five "name = value" lines, in
			// whatever order getDeclaredFields returns.
			for ( int i = 0; i < campos.length; i++ ) {
				campo = campos[i];
				campo.setAccessible(true);

				sb.append(campo.getName());
				sb.append(" = ");

				try {
					sb.append(campo.get(this));
				} catch (Exception e) {
					sb.append(" ");
				}

				sb.append( br );
			}

			return sb.toString();
		}
    }
    
    /*-< execute >-----------------------------------------------------------*/
    public static void execute(Repositorio rep, Params pars) {

		Validacoes.validarCampoObrigatorio( rep, "Repositório" );
		Validacoes.validarCampoObrigatorio( pars, "Params" );

        CallableStatement statement = null;

        try {
            // The placeholder count in the call text must stay equal to the five setString calls
            // below.
            statement = 
                rep.createStoredProcedure("{call GRAVAR_USUARIO_SESSAO(?,?,?,?,?)}");

            statement.setString(1, pars.getEstacao());
            statement.setString(2, pars.getUsuario());
            statement.setString(3, pars.getTransacao());
            statement.setString(4, pars.getAudita());
            statement.setString(5, pars.getPagina());

            // No output parameters are registered, so there is nothing to read after execute.
            statement.execute();

            statement.close();

        } catch (SQLException e) {
            // Both branches rethrow alike, so callers see only the message, not the error code.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        } finally {
            if (statement != null) {
                try {
                    statement.close();
                } catch (SQLException e) {
                    throw new TechneApplicationException(e.getMessage(), e);
                }
            }
        }
    }
}
