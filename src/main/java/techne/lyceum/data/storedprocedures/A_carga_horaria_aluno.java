/*
 * Runs A_CARGA_HORARIA_ALUNO through a Repositorio. execute sends p_aluno, p_ano and p_periodo as
 * inputs at indices 1 to 3. It sends p_carga_hor_grade and p_carga_hor_aluno at 4 and 5 as in-out
 * DECIMAL parameters. After the call the two DECIMAL outputs are stored back into the same Params,
 * where the caller reads them. A failing call surfaces as TechneApplicationException with the
 * driver message, and no field is written back.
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

public class A_carga_horaria_aluno {

    public static class Params {
        private String p_aluno;
        /**
         * p_ano and p_periodo are rounded to scale 0 with HALF_UP before binding, so 1.5 is sent
         * as 2 and 1.4 as 1. The fields themselves are not modified.
         */
        private BigDecimal p_ano;
        private BigDecimal p_periodo;
        /**
         * In-out values. The caller's numbers are sent rounded to two decimals, then replaced by
         * the procedure's outputs exactly as getBigDecimal returns them, with no rounding on the
         * way back.
         */
        private BigDecimal p_carga_hor_grade;
        private BigDecimal p_carga_hor_aluno;

        public String getP_aluno() {
            return p_aluno;
        }

        public void setP_aluno(String p_aluno) {
            this.p_aluno = p_aluno;
        }

        public BigDecimal getP_ano() {
            return p_ano;
        }

        public void setP_ano(BigDecimal p_ano) {
            this.p_ano = p_ano;
        }

        public BigDecimal getP_periodo() {
            return p_periodo;
        }

        public void setP_periodo(BigDecimal p_periodo) {
            this.p_periodo = p_periodo;
        }

        public BigDecimal getP_carga_hor_grade() {
            return p_carga_hor_grade;
        }

        public void setP_carga_hor_grade(BigDecimal p_carga_hor_grade) {
            this.p_carga_hor_grade = p_carga_hor_grade;
        }

        public BigDecimal getP_carga_hor_aluno() {
            return p_carga_hor_aluno;
        }

        public void setP_carga_hor_aluno(BigDecimal p_carga_hor_aluno) {
            this.p_carga_hor_aluno = p_carga_hor_aluno;
        }

        /**
         * Dumps every declared field as "name = value" under a getClass() banner, using reflection
         * instead of the getters.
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
                        // A field read that fails prints a single space and the loop moves on.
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
        // Both checks precede the try, so what they throw is not caught or wrapped below.
        Validacoes.validarCampoObrigatorio(pars, "Params");
        CallableStatement stmt = null;
        try {

            // Five placeholders, matched by index to the procedure's parameter order.
            stmt = rep.createStoredProcedure("{call A_CARGA_HORARIA_ALUNO(?,?,?,?,?)}");

            // Nome do parâmetro:p_aluno
            stmt.setString(1, pars.getP_aluno());

            // Nome do parâmetro:p_ano
            stmt.setBigDecimal(2, pars.getP_ano() == null ? null : pars.getP_ano().setScale(0, RoundingMode.HALF_UP));

            // Nome do parâmetro:p_periodo
            stmt.setBigDecimal(3, pars.getP_periodo() == null ? null : pars.getP_periodo().setScale(0, RoundingMode.HALF_UP));

            // Nome do parâmetro: p_carga_hor_grade
            stmt.setBigDecimal(4, pars.getP_carga_hor_grade() == null ? null : pars.getP_carga_hor_grade().setScale(2, RoundingMode.HALF_UP));
            // Scale 2 with HALF_UP turns 12.345 into 12.35, 12.344 into 12.34 and -0.125 into
            // -0.13. The DECIMAL registration lets getBigDecimal(4) read the output.
            stmt.registerOutParameter(4, java.sql.Types.DECIMAL);

            // Nome do parâmetro: p_carga_hor_aluno
            stmt.setBigDecimal(5, pars.getP_carga_hor_aluno() == null ? null : pars.getP_carga_hor_aluno().setScale(2, RoundingMode.HALF_UP));
            // Same in-out pattern for index 5; after execute both outputs overwrite the Params
            // fields, null included.
            stmt.registerOutParameter(5, java.sql.Types.DECIMAL);

            // Executa a SP
            stmt.execute();

            // Nome do parâmetro: p_carga_hor_grade
            pars.setP_carga_hor_grade(stmt.getBigDecimal(4));
            // Nome do parâmetro: p_carga_hor_aluno
            pars.setP_carga_hor_aluno(stmt.getBigDecimal(5));

            stmt.close();
        } catch (SQLException e) {
            // TODO:Acertar mensagem
            if (e.getErrorCode() > 50000) {
                // The error-code comparison leads to the same result: a TechneApplicationException
                // holding only e.getMessage().
                throw new TechneApplicationException(e.getMessage());

            } else {
                throw new TechneApplicationException(e.getMessage());
            }

        } finally {
            // Skipped only when no statement was created. Per JDBC, closing again after the close
            // in the try has no effect.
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
