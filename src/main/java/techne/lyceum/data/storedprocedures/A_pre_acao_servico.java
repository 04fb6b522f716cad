/*
 * Runs the database procedure A_PRE_ACAO_SERVICO with five inputs: a service, a step, a request, a
 * request item and an action. It follows the same sequence as the post-action call: bind the
 * arguments, run Remerros, execute the procedure, close it, then query Geterros and throw its
 * error text if that text is not blank. Nothing is written back into Params, so a normal return
 * means no error was signalled by either the database or Geterros.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.sql.CallableStatement;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class A_pre_acao_servico {

    /**
     * Holds the five call arguments in position order; execute only reads them.
     */
    public static class Params {

        private java.lang.String servico;
        private java.math.BigDecimal passo;
        private java.math.BigDecimal solicitacao;
        private java.math.BigDecimal item_solicitacao;
        private java.lang.String acao;

        public java.lang.String getServico() {
            return servico;
        }

        public void setServico(java.lang.String servico) {
            this.servico = servico;
        }

        public java.math.BigDecimal getPasso() {
            return passo;
        }

        public void setPasso(java.math.BigDecimal passo) {
            this.passo = passo;
        }

        public java.math.BigDecimal getSolicitacao() {
            return solicitacao;
        }

        public void setSolicitacao(java.math.BigDecimal solicitacao) {
            this.solicitacao = solicitacao;
        }

        public java.math.BigDecimal getItem_solicitacao() {
            return item_solicitacao;
        }

        public void setItem_solicitacao(java.math.BigDecimal item_solicitacao) {
            this.item_solicitacao = item_solicitacao;
        }

        public java.lang.String getAcao() {
            return acao;
        }

        public void setAcao(java.lang.String acao) {
            this.acao = acao;
        }

        @Override
        public java.lang.String toString() {
            String lineSeparator = System.getProperty("line.separator");
            // Lists the Params fields found by reflection as "name = value" lines under a header
            // with the class name, showing null values as null.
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
            stmt = rep.createStoredProcedure("{call A_PRE_ACAO_SERVICO(?,?,?,?,?)}");
            stmt.setString(1, pars.getServico());
            // Numeric identifiers are rounded to whole numbers before binding, so 12.5 becomes 13
            // and 12.49 becomes 12; nulls skip rounding.
            stmt.setBigDecimal(2, pars.getPasso() == null ? null : pars.getPasso().setScale(0, java.math.RoundingMode.HALF_UP));
            stmt.setBigDecimal(3, pars.getSolicitacao() == null ? null : pars.getSolicitacao().setScale(0, java.math.RoundingMode.HALF_UP));
            stmt.setBigDecimal(4, pars.getItem_solicitacao() == null ? null : pars.getItem_solicitacao().setScale(0, java.math.RoundingMode.HALF_UP));
            stmt.setString(5, pars.getAcao());
            // Remerros is run on the same repository after binding and before executing, so it
            // precedes the procedure in the shared session.
            techne.lyceum.data.storedprocedures.Remerros.execute(rep);
            stmt.execute();
            stmt.close();
            // A new Geterros.Params is created for each call, and Geterros runs only after the
            // procedure's statement has been closed.
            techne.lyceum.data.storedprocedures.Geterros.Params parErro = new techne.lyceum.data.storedprocedures.Geterros.Params();
            techne.lyceum.data.storedprocedures.Geterros.execute(rep, parErro);
            // A null, empty or all-space error text means success; any other text, such as "x",
            // makes execute fail with exactly that message.
            if (parErro.getP_erro() != null && !parErro.getP_erro().trim().isEmpty()) {
                // Being outside SQLException, this passes the catch block untouched and reaches
                // the caller, and the finally block still runs.
                throw new TechneApplicationException(parErro.getP_erro());
            }
        } catch (SQLException e) {
            // SQLExceptions of any error code end as TechneApplicationException with the driver's
            // message.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        } finally {
            // Closes the statement on both normal and failing exits; a repeated close is a no-op
            // under JDBC, and a close failure keeps its SQLException as cause.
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
