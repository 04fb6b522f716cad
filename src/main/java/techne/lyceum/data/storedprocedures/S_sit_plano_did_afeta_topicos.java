/*
 * Runs S_SIT_PLANO_DID_AFETA_TOPICOS with one in-out string and writes the procedure's output back
 * into the same Params object. execute binds the field, registers the same placeholder as CHAR
 * output and runs Remerros. It then executes, copies the result back, and checks p_erro through
 * Geterros, throwing TechneApplicationException for non-blank text. The caller reads the result
 * with getSit_plano_did_afeta_topicos after execute returns.
 */
package techne.lyceum.data.storedprocedures;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class S_sit_plano_did_afeta_topicos {

    /**
     * A one-field holder that serves as both the input and the place where execute stores the
     * output, so the value set before the call is replaced once the call completes.
     */
    public static class Params {
        
        private String sit_plano_did_afeta_topicos;

        public Params() {
            this.sit_plano_did_afeta_topicos = null;
        }

        /**
        * @return sit_plano_did_afeta_topicos - String
        */
        public String getSit_plano_did_afeta_topicos() {
            return this.sit_plano_did_afeta_topicos;
        }

        /**
        * @param sit_plano_did_afeta_topicos - String
        */
        public void setSit_plano_did_afeta_topicos(String sit_plano_did_afeta_topicos) {
            this.sit_plano_did_afeta_topicos = sit_plano_did_afeta_topicos;
        }

        /**
         * Same reflective format: a banner with the class, then "sit_plano_did_afeta_topicos =
         * value", printing "null" when the field is unset and a space when the read fails.
         */
        public String toString() {
            String lineSeparator = System.getProperty("line.separator");
            StringBuffer buffer = new StringBuffer(lineSeparator);
            buffer.append("|---------");
            buffer.append(this.getClass());
            buffer.append("---------|");
            buffer.append(lineSeparator);
            this.getClass().getMethods();
            java.lang.reflect.Field[] fields = this.getClass().getDeclaredFields();
            if (fields != null && fields.length > 0) {
                java.lang.reflect.Field field = null;
                for (int line = 0; line < fields.length; line++) {
                    field = fields[line];
                    field.setAccessible(true);
                    buffer.append(field.getName());
                    buffer.append(" = ");
                    try {
                        buffer.append(field.get(this));
                    } catch (Exception exception) {
                        buffer.append(" ");
                    }
                    buffer.append(lineSeparator);
                }
            }
            return buffer.toString();
        }
    }

    /**
     * Este método é responsável por executar a procedure.
     * @param rep - Objeto Repositorio
     * @param pars - Objeto S_sit_plano_did_afeta_topicos.Params que contém os parâmetros necessários
     */
    public static void execute(Repositorio rep, S_sit_plano_did_afeta_topicos.Params pars) {
        Validacoes.validarCampoObrigatorio(rep, "Repositório");
        Validacoes.validarCampoObrigatorio(pars, "Params");
        CallableStatement stmt = null;
        try {
            // Criando parametros para a procedure
            stmt = rep.createStoredProcedure("{call S_SIT_PLANO_DID_AFETA_TOPICOS(?)}");
            // Placeholder 1 is both set and registered as CHAR output, which makes it an in-out
            // parameter. The input may be null.
            stmt.setString(1, pars.sit_plano_did_afeta_topicos);
            stmt.registerOutParameter(1, Types.CHAR);

            techne.lyceum.data.storedprocedures.Remerros.execute(rep);
            // Executando a procedure
            stmt.execute();
            // The field is overwritten right after execute and before the p_erro check. When
            // p_erro is non-blank, the exception is thrown with the new value already stored in
            // pars.
            pars.setSit_plano_did_afeta_topicos(stmt.getString(1));
            stmt.close();                       

            techne.lyceum.data.storedprocedures.Geterros.Params parErro = new techne.lyceum.data.storedprocedures.Geterros.Params();
            // Verificar se houve erros
            techne.lyceum.data.storedprocedures.Geterros.execute(rep, parErro);
            // A null or blank p_erro means success; any other text becomes the exception message.
            if (parErro.getP_erro() != null && parErro.getP_erro().trim().isEmpty() == false) {
                throw new TechneApplicationException(parErro.getP_erro());
            }
        } catch (SQLException exception) {
            // Any SQLException is rethrown as TechneApplicationException carrying only its
            // message.
            if (exception.getErrorCode() > 50000) {
                throw new TechneApplicationException(exception.getMessage());
            }
            throw new TechneApplicationException(exception.getMessage());
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException exception) {
                    // Thrown from finally, this wrapped close failure replaces any exception
                    // already leaving the try block.
                    throw new TechneApplicationException(exception.getMessage(), exception);
                }
            }
        }
    }

}
