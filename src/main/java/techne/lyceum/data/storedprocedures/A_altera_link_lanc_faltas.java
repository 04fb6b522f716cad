/*
 * Runs the database procedure A_ALTERA_LINK_LANC_FALTAS, whose three string parameters are all
 * sent and then replaced in Params by the values the procedure returns. execute brackets the call
 * with two other helpers from this package: Remerros.execute runs on the same Repositorio just
 * before the procedure, and Geterros.execute runs after the statement is closed, its p_erro text
 * becoming an exception when it is not blank.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

@SuppressWarnings({ "unused", "synthetic-access" })
public class A_altera_link_lanc_faltas {

    // Caller-filled holder whose three values are all overwritten with the procedure's outputs
    // once the procedure has run.
    public static class Params {

        private String p_aplicacao;

        private String p_modulo;

        private String p_pagina;

        public String getP_aplicacao() {
            return p_aplicacao;
        }

        public void setP_aplicacao(String p_aplicacao) {
            this.p_aplicacao = p_aplicacao;
        }

        public String getP_modulo() {
            return p_modulo;
        }

        public void setP_modulo(String p_modulo) {
            this.p_modulo = p_modulo;
        }

        public String getP_pagina() {
            return p_pagina;
        }

        public void setP_pagina(String p_pagina) {
            this.p_pagina = p_pagina;
        }

        /**
         * Same reflective dump as the other procedure holders: a class header, then one "name =
         * value" line per declared field.
         */
        public String toString() {
            String lineSeparator = System.getProperty("line.separator");
            StringBuffer buffer = new StringBuffer(lineSeparator);
            buffer.append("|---------");
            buffer.append(this.getClass());
            buffer.append("---------|");
            buffer.append(lineSeparator);
            Method[] methods = this.getClass().getMethods();
            Field[] fields = this.getClass().getDeclaredFields();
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
            stmt = rep.createStoredProcedure("{call A_ALTERA_LINK_LANC_FALTAS(?,?,?)}");
            // Each index is set and then registered as VARCHAR output, so the caller's value goes
            // in and the procedure's value for the same position comes back.
            stmt.setString(1, pars.getP_aplicacao());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.setString(2, pars.getP_modulo());
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.setString(3, pars.getP_pagina());
            stmt.registerOutParameter(3, Types.VARCHAR);
            // Remerros.execute is called on the same repository before the procedure runs, and the
            // Geterros check below follows it, so the two bracket this one call.
            Remerros.execute(rep);
            stmt.execute();
            // Outputs are copied into Params before the error check, so a caller that catches the
            // exception below still sees the returned values.
            pars.setP_aplicacao(stmt.getString(1));
            pars.setP_modulo(stmt.getString(2));
            pars.setP_pagina(stmt.getString(3));
            stmt.close();
            Geterros.Params parErro = new Geterros.Params();
            Geterros.execute(rep, parErro);
            // A null or whitespace-only p_erro counts as success; any other text becomes the
            // exception message as returned, untrimmed.
            if (parErro.getP_erro() != null && !parErro.getP_erro().trim().isEmpty()) {
                throw new TechneApplicationException(parErro.getP_erro());
            }
        } catch (SQLException e) {
            // Both branches rethrow only the message, without the SQLException attached as cause.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        } finally {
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
