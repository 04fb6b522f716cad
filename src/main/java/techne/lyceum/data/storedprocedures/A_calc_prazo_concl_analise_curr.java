/*
 * Runs A_CALC_PRAZO_CONCL_ANALISE_CURR through a Repositorio. execute binds p_aluno,
 * p_curso_simulacao, p_turno_simulacao, p_curriculo_simulacao and p_serie_simulacao as inputs at
 * indices 1 to 5. It binds p_prazo_atual and p_prazo_simulacao at 6 and 7 as in-out VARCHAR
 * parameters. After the call those two are copied back into the same Params for the caller to
 * read, and execute leaves the other five fields unchanged. A SQLException becomes a
 * TechneApplicationException with the driver message.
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

public class A_calc_prazo_concl_analise_curr {

    public static class Params {
        private String p_aluno;
        private String p_curso_simulacao;
        private String p_turno_simulacao;
        private String p_curriculo_simulacao;
        /**
         * The only numeric input, rounded to a whole number when bound: 3.5 is sent as 4 and 3.4
         * as 3. BigDecimal is immutable, so the field keeps the caller's unrounded value.
         */
        private BigDecimal p_serie_simulacao;
        /**
         * p_prazo_atual and p_prazo_simulacao are overwritten by execute on success. The caller's
         * values are still bound as inputs first.
         */
        private String p_prazo_atual;
        private String p_prazo_simulacao;

        public String getP_aluno() {
            return p_aluno;
        }

        public void setP_aluno(String p_aluno) {
            this.p_aluno = p_aluno;
        }

        public String getP_curso_simulacao() {
            return p_curso_simulacao;
        }

        public void setP_curso_simulacao(String p_curso_simulacao) {
            this.p_curso_simulacao = p_curso_simulacao;
        }

        public String getP_turno_simulacao() {
            return p_turno_simulacao;
        }

        public void setP_turno_simulacao(String p_turno_simulacao) {
            this.p_turno_simulacao = p_turno_simulacao;
        }

        public String getP_curriculo_simulacao() {
            return p_curriculo_simulacao;
        }

        public void setP_curriculo_simulacao(String p_curriculo_simulacao) {
            this.p_curriculo_simulacao = p_curriculo_simulacao;
        }

        public BigDecimal getP_serie_simulacao() {
            return p_serie_simulacao;
        }

        public void setP_serie_simulacao(BigDecimal p_serie_simulacao) {
            this.p_serie_simulacao = p_serie_simulacao;
        }

        public String getP_prazo_atual() {
            return p_prazo_atual;
        }

        public void setP_prazo_atual(String p_prazo_atual) {
            this.p_prazo_atual = p_prazo_atual;
        }

        public String getP_prazo_simulacao() {
            return p_prazo_simulacao;
        }

        public void setP_prazo_simulacao(String p_prazo_simulacao) {
            this.p_prazo_simulacao = p_prazo_simulacao;
        }

        /**
         * Reflection-based dump: a banner from getClass(), then one "name = value" line per
         * declared field, so all seven fields show up with no per-field code.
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
                        // A read failure writes a single space, so the remaining fields are still
                        // listed.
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
        Validacoes.validarCampoObrigatorio(rep, "Repositório");
        // Runs ahead of the try block, so anything thrown here skips the SQLException handling and
        // the close in finally.
        Validacoes.validarCampoObrigatorio(pars, "Params");
        CallableStatement stmt = null;
        try {

            // Seven placeholders, bound by index in the order the procedure declares them.
            stmt = rep.createStoredProcedure("{call A_CALC_PRAZO_CONCL_ANALISE_CURR(?,?,?,?,?,?,?)}");

            // Nome do parâmetro:p_aluno
            stmt.setString(1, pars.getP_aluno());

            // Nome do parâmetro:p_curso_simulacao
            stmt.setString(2, pars.getP_curso_simulacao());

            // Nome do parâmetro:p_turno_simulacao
            stmt.setString(3, pars.getP_turno_simulacao());

            // Nome do parâmetro:p_curriculo_simulacao
            stmt.setString(4, pars.getP_curriculo_simulacao());

            // Nome do parâmetro:p_serie_simulacao
            stmt.setBigDecimal(5, pars.getP_serie_simulacao() == null ? null : pars.getP_serie_simulacao().setScale(0, RoundingMode.HALF_UP));

            // Nome do parâmetro: p_prazo_atual
            stmt.setString(6, pars.getP_prazo_atual());
            // Index 6 is both set and registered as VARCHAR, making it in-out; index 7 repeats the
            // pattern.
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);

            // Nome do parâmetro: p_prazo_simulacao
            stmt.setString(7, pars.getP_prazo_simulacao());
            // After execute both outputs are read back by index. getString returns null for an SQL
            // NULL, and that null replaces the field.
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);

            // Executa a SP
            stmt.execute();

            // Nome do parâmetro: p_prazo_atual
            pars.setP_prazo_atual(stmt.getString(6));
            // Nome do parâmetro: p_prazo_simulacao
            pars.setP_prazo_simulacao(stmt.getString(7));

            stmt.close();
        } catch (SQLException e) {
            // TODO:Acertar mensagem
            if (e.getErrorCode() > 50000) {
                // The error-code test makes no difference: either way only the message of the
                // SQLException is wrapped, and no output has been copied back yet.
                throw new TechneApplicationException(e.getMessage());

            } else {
                throw new TechneApplicationException(e.getMessage());
            }

        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    // A close failure is wrapped with its cause. Being thrown from finally, it
                    // takes the place of any exception already on its way out.
                    throw new TechneApplicationException(e.getMessage(), e);
                }
            }
        }
    }

}
