/*
 * Runs the database procedure A_BUSCA_BOLETO_SERVICO through a Repositorio, using one Params
 * object as both input and result holder. execute binds seven placeholders in order. p_sessao_id
 * and p_aluno are input only, while p_banco, p_agencia, p_conta, p_convenio and p_carteira are
 * sent and also registered as outputs. After the call those five are copied back into the same
 * Params, where the caller reads them through the getters. A SQLException raised during the call
 * reaches the caller as a TechneApplicationException carrying the driver message.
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

public class A_busca_boleto_servico {

    /**
     * Mutable holder shared by the caller and execute. On success the five in-out fields are
     * overwritten with the procedure's values, so a reused instance no longer holds what the
     * caller set. On failure the exception comes before any write-back, so the fields keep their
     * input values.
     */
    public static class Params {
        private String p_sessao_id;
        /**
         * Bound and read through setBigDecimal/getBigDecimal, and rounded to scale 0 by execute
         * before it is sent.
         */
        private BigDecimal p_banco;
        private String p_agencia;
        private String p_conta;
        private String p_convenio;
        private String p_carteira;
        private String p_aluno;

        public String getP_sessao_id() {
            return p_sessao_id;
        }

        public void setP_sessao_id(String p_sessao_id) {
            this.p_sessao_id = p_sessao_id;
        }

        public BigDecimal getP_banco() {
            return p_banco;
        }

        public void setP_banco(BigDecimal p_banco) {
            this.p_banco = p_banco;
        }

        public String getP_agencia() {
            return p_agencia;
        }

        public void setP_agencia(String p_agencia) {
            this.p_agencia = p_agencia;
        }

        public String getP_conta() {
            return p_conta;
        }

        public void setP_conta(String p_conta) {
            this.p_conta = p_conta;
        }

        public String getP_convenio() {
            return p_convenio;
        }

        public void setP_convenio(String p_convenio) {
            this.p_convenio = p_convenio;
        }

        public String getP_carteira() {
            return p_carteira;
        }

        public void setP_carteira(String p_carteira) {
            this.p_carteira = p_carteira;
        }

        public String getP_aluno() {
            return p_aluno;
        }

        public void setP_aluno(String p_aluno) {
            this.p_aluno = p_aluno;
        }

        /**
         * Builds a reflective dump: a leading line separator, then a banner around getClass(),
         * which prints as "class " followed by the binary name ending in "$Params". After that
         * comes one "name = value" line per declared field, so fields added later appear without
         * changes here.
         */
        @Override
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
                        // A field that cannot be read is shown as a single space, so one failure
                        // does not abort the dump; null fields print as "null".
                        buffer.append(" ");
                    }
                    buffer.append(lineSeparator);
                }
            }
            return buffer.toString();
        }
    }

    /**
     *
     * Procedimento para execu&ccedil;&atilde;o da Stored Procedure
     *
     * @param rep Implementa&ccedil;&atilde;o do reposit&oacute;rio
     * @param pars Par&acirc;metros
     */
    public static void execute(Repositorio rep, Params pars) {
        // Both checks run before the try block, so anything they throw bypasses the catch and the
        // finally-close below.
        Validacoes.validarCampoObrigatorio(rep, "Repositório");
        Validacoes.validarCampoObrigatorio(pars, "Params");
        CallableStatement stmt = null;
        try {

            // Seven placeholders, each filled by index below in the procedure's parameter order. A
            // new parameter needs another '?' here plus its own index.
            stmt = rep.createStoredProcedure("{call A_BUSCA_BOLETO_SERVICO(?,?,?,?,?,?,?)}");

            // Nome do parâmetro:p_sessao_id
            stmt.setString(1, pars.getP_sessao_id());

            // Nome do parâmetro: p_banco
            stmt.setBigDecimal(2, pars.getP_banco() == null ? null : pars.getP_banco().setScale(0, RoundingMode.HALF_UP));
            // p_banco is sent rounded to scale 0 with HALF_UP, so 2.5 becomes 3 and 2.49 becomes
            // 2, while null stays SQL NULL. It is registered as NUMERIC so that getBigDecimal(2)
            // reads the procedure's value back.
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);

            // Nome do parâmetro: p_agencia
            stmt.setString(3, pars.getP_agencia());
            // Indices 3 to 6 share one in-out pattern: the caller's string is bound as input, and
            // the VARCHAR registration lets getString after execute replace the field, possibly
            // with null.
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);

            // Nome do parâmetro: p_conta
            stmt.setString(4, pars.getP_conta());
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);

            // Nome do parâmetro: p_convenio
            stmt.setString(5, pars.getP_convenio());
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);

            // Nome do parâmetro: p_carteira
            stmt.setString(6, pars.getP_carteira());
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);

            // Nome do parâmetro:p_aluno
            stmt.setString(7, pars.getP_aluno());

            // Executa a SP
            stmt.execute();

            // Nome do parâmetro: p_banco
            pars.setP_banco(stmt.getBigDecimal(2));
            // Nome do parâmetro: p_agencia
            pars.setP_agencia(stmt.getString(3));
            // Nome do parâmetro: p_conta
            pars.setP_conta(stmt.getString(4));
            // Nome do parâmetro: p_convenio
            pars.setP_convenio(stmt.getString(5));
            // Nome do parâmetro: p_carteira
            pars.setP_carteira(stmt.getString(6));

            stmt.close();
        } catch (SQLException e) {
            // TODO:Acertar mensagem
            if (e.getErrorCode() > 50000) {
                // Codes above 50000 and all others end the same way: only e.getMessage() is
                // carried into TechneApplicationException.
                throw new TechneApplicationException(e.getMessage());

            } else {
                throw new TechneApplicationException(e.getMessage());
            }

        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    // An exception thrown from finally supersedes any already propagating from the
                    // try block. Unlike the catch above, this one keeps the SQLException as its
                    // cause.
                    throw new TechneApplicationException(e.getMessage(), e);
                }
            }
        }
    }

}
