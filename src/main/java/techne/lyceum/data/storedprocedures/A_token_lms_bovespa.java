/*
 * Calls a three-parameter stored procedure whose parameters are all in/out strings, and copies the
 * returned p_linkgerador, p_linkintegracao and p_token back into Params. Beyond the plain call,
 * execute first runs Remerros on the same repository. After reading the outputs it runs Geterros
 * and turns any non-blank p_erro into a TechneApplicationException. The outputs are already stored
 * in pars at that point, so a caller that catches the exception still sees them.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.sql.CallableStatement;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class A_token_lms_bovespa {

    /**
     * Each field is sent as input and then replaced by the procedure's output. Values set before
     * the call are therefore overwritten, with null when the procedure returns SQL NULL.
     */
    public static class Params {
        private String p_linkgerador;
        private String p_linkintegracao;
        private String p_token;

        public String getP_linkgerador() {
            return p_linkgerador;
        }

        public void setP_linkgerador(String p_linkgerador) {
            this.p_linkgerador = p_linkgerador;
        }

        public String getP_linkintegracao() {
            return p_linkintegracao;
        }

        public void setP_linkintegracao(String p_linkintegracao) {
            this.p_linkintegracao = p_linkintegracao;
        }

        public String getP_token() {
            return p_token;
        }

        public void setP_token(String p_token) {
            this.p_token = p_token;
        }

        /**
         * Reflection-based dump of the three fields as "name = value" lines under a class header.
         */
        @Override
        public String toString() {
            String lineSeparator = System.getProperty("line.separator");
            StringBuffer buffer = new StringBuffer(lineSeparator);
            buffer.append( "|---------" ).append( getClass() ).append("---------|").append(lineSeparator);
            getClass().getMethods();
            Field[] fields = getClass().getDeclaredFields();
            if (fields != null && fields.length > 0) {
                Field field = null;
                for (int i = 0; i < fields.length; i++) {
                    field = fields[i];
                    field.setAccessible(true);
                    buffer.append(field.getName()).append(" = ");
                    try {
                        buffer.append(field.get(this));
                    } catch (Exception e) { buffer.append(" "); }
                    buffer.append(lineSeparator);
                }
            }

            return buffer.toString();
        }

    }

    public static void execute(Repositorio rep, Params pars) {
        Validacoes.validarCampoObrigatorio(rep, "Repositório");
        Validacoes.validarCampoObrigatorio(pars, "Params");
        CallableStatement stmt =  null;
        try {
            // Each placeholder is set and then registered as a VARCHAR output, which makes all
            // three in/out. The registrations have to happen before execute.
            stmt = rep.createStoredProcedure("{call A_TOKEN_LMS_BOVESPA(?,?,?)}");
            stmt.setString(1, pars.getP_linkgerador());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.setString(2, pars.getP_linkintegracao());
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.setString(3, pars.getP_token());
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            // Remerros runs on the same repository after the statement is prepared and before the
            // procedure executes. Its outcome is not checked here.
            Remerros.execute(rep);
            stmt.execute();
            pars.setP_linkgerador(stmt.getString(1));
            pars.setP_linkintegracao(stmt.getString(2));
            pars.setP_token(stmt.getString(3));
            // Closed before the error lookup, so the close in the finally block has no further
            // effect on the success path.
            stmt.close();
            {
                // A fresh Geterros.Params is used each time, so p_erro holds only what
                // Geterros.execute leaves in it. trim() makes whitespace-only text count as no
                // error: "  " raises nothing, while "x" is thrown as the message.
                Geterros.Params parErro = new Geterros.Params();
                Geterros.execute(rep, parErro);
                if(parErro.getP_erro() != null && !parErro.getP_erro().trim().isEmpty())
                    throw new TechneApplicationException(parErro.getP_erro());
            }

        } catch (SQLException e) {
            // SQLExceptions from the procedure, from the output reads or from the close all reach
            // the caller as a TechneApplicationException carrying the driver message.
            if(e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        } finally {
            // Only acts when the statement exists. A failure here replaces any exception already
            // propagating, including the one built from p_erro.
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
