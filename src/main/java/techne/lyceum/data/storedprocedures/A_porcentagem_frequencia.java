/*
 * Calls the database procedure A_PORCENTAGEM_FREQUENCIA with a student, a year and semester, a
 * course and class, and three class and absence counts, and receives two percentages back. The
 * caller fills Params and calls execute, which rounds each number to a fixed scale, binds the ten
 * arguments in order and runs the call. It then writes the two NUMERIC outputs into
 * p_porc_calc_pres and p_porc_calc_ause of the same object. Database errors reach the caller as
 * TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.sql.CallableStatement;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class A_porcentagem_frequencia {

    /**
     * Carries the ten procedure arguments, in the order of their positions; after execute, the
     * last two hold the computed percentages rather than what the caller set.
     */
    public static class Params {

        private java.lang.String p_aluno;
        private java.math.BigDecimal p_ano;
        private java.math.BigDecimal p_semestre;
        private java.lang.String p_disciplina;
        private java.lang.String p_turma;
        private java.math.BigDecimal p_aulas_previstas;
        private java.math.BigDecimal p_aulas_dadas;
        private java.math.BigDecimal p_total_faltas;
        /**
         * Argument 9: any value set here is sent in, but a successful call replaces it with the
         * procedure's output.
         */
        private java.math.BigDecimal p_porc_calc_pres;
        /**
         * Argument 10, handled like p_porc_calc_pres: sent in and then overwritten with the
         * procedure's output.
         */
        private java.math.BigDecimal p_porc_calc_ause;

        public java.lang.String getP_aluno() {
            return p_aluno;
        }

        public void setP_aluno(java.lang.String p_aluno) {
            this.p_aluno = p_aluno;
        }

        public java.math.BigDecimal getP_ano() {
            return p_ano;
        }

        public void setP_ano(java.math.BigDecimal p_ano) {
            this.p_ano = p_ano;
        }

        public java.math.BigDecimal getP_semestre() {
            return p_semestre;
        }

        public void setP_semestre(java.math.BigDecimal p_semestre) {
            this.p_semestre = p_semestre;
        }

        public java.lang.String getP_disciplina() {
            return p_disciplina;
        }

        public void setP_disciplina(java.lang.String p_disciplina) {
            this.p_disciplina = p_disciplina;
        }

        public java.lang.String getP_turma() {
            return p_turma;
        }

        public void setP_turma(java.lang.String p_turma) {
            this.p_turma = p_turma;
        }

        public java.math.BigDecimal getP_aulas_previstas() {
            return p_aulas_previstas;
        }

        public void setP_aulas_previstas(java.math.BigDecimal p_aulas_previstas) {
            this.p_aulas_previstas = p_aulas_previstas;
        }

        public java.math.BigDecimal getP_aulas_dadas() {
            return p_aulas_dadas;
        }

        public void setP_aulas_dadas(java.math.BigDecimal p_aulas_dadas) {
            this.p_aulas_dadas = p_aulas_dadas;
        }

        public java.math.BigDecimal getP_total_faltas() {
            return p_total_faltas;
        }

        public void setP_total_faltas(java.math.BigDecimal p_total_faltas) {
            this.p_total_faltas = p_total_faltas;
        }

        public java.math.BigDecimal getP_porc_calc_pres() {
            return p_porc_calc_pres;
        }

        public void setP_porc_calc_pres(java.math.BigDecimal p_porc_calc_pres) {
            this.p_porc_calc_pres = p_porc_calc_pres;
        }

        public java.math.BigDecimal getP_porc_calc_ause() {
            return p_porc_calc_ause;
        }

        public void setP_porc_calc_ause(java.math.BigDecimal p_porc_calc_ause) {
            this.p_porc_calc_ause = p_porc_calc_ause;
        }

        @Override
        public java.lang.String toString() {
            String lineSeparator = System.getProperty("line.separator");
            // Lists each field declared in Params as "name = value" under a header with the class
            // name; reflection reaches the private fields, a null prints as null, and a read
            // failure prints as a space.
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
            stmt = rep.createStoredProcedure("{call A_PORCENTAGEM_FREQUENCIA(?,?,?,?,?,?,?,?,?,?)}");
            stmt.setString(1, pars.getP_aluno());
            // Year and semester are rounded to integers before binding, so a year of 2023.6 is
            // sent as 2024 and a semester of 1.2 as 1; null values skip rounding.
            stmt.setBigDecimal(2, pars.getP_ano() == null ? null : pars.getP_ano().setScale(0, java.math.RoundingMode.HALF_UP));
            stmt.setBigDecimal(3, pars.getP_semestre() == null ? null : pars.getP_semestre().setScale(0, java.math.RoundingMode.HALF_UP));
            stmt.setString(4, pars.getP_disciplina());
            stmt.setString(5, pars.getP_turma());
            // Planned and given class counts keep four decimals with HALF_UP rounding, so
            // 40.123456 becomes 40.1235; the output percentages at positions 9 and 10 are bound
            // the same way.
            stmt.setBigDecimal(6, pars.getP_aulas_previstas() == null ? null : pars.getP_aulas_previstas().setScale(4, java.math.RoundingMode.HALF_UP));
            stmt.setBigDecimal(7, pars.getP_aulas_dadas() == null ? null : pars.getP_aulas_dadas().setScale(4, java.math.RoundingMode.HALF_UP));
            // The absence total uses two decimals instead of four, so 3.456 goes out as 3.46 and
            // 3.454 as 3.45.
            stmt.setBigDecimal(8, pars.getP_total_faltas() == null ? null : pars.getP_total_faltas().setScale(2, java.math.RoundingMode.HALF_UP));
            stmt.setBigDecimal(9, pars.getP_porc_calc_pres() == null ? null : pars.getP_porc_calc_pres().setScale(4, java.math.RoundingMode.HALF_UP));
            // Registering positions 9 and 10 as NUMERIC makes them in/out, so their values can be
            // read once execute returns.
            stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
            stmt.setBigDecimal(10, pars.getP_porc_calc_ause() == null ? null : pars.getP_porc_calc_ause().setScale(4, java.math.RoundingMode.HALF_UP));
            stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
            stmt.execute();
            // The outputs are read only after execute and written into pars, which is how the
            // caller gets the two percentages.
            pars.setP_porc_calc_pres(stmt.getBigDecimal(9));
            pars.setP_porc_calc_ause(stmt.getBigDecimal(10));
            stmt.close();
        } catch (SQLException e) {
            // Any SQLException, whatever its error code, is turned into a
            // TechneApplicationException with the database message.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        } finally {
            // Releases the statement on every path, including after an exception; a second close
            // has no effect under JDBC, and a close failure is rethrown with its cause.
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
