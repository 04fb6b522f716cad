/*
 * Calls A_TOTAL_FALTAS with p_aluno, p_ano, p_semestre, p_disciplina, p_turma and p_mes, and
 * receives a decimal total through parameter 6. Params holds the seven values in call order.
 * execute rounds the numeric inputs, makes p_total_faltas an in/out DECIMAL, runs the procedure
 * and writes the returned total into pars. p_mes sits after the output in the parameter list but
 * is input only.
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

public class A_total_faltas {

    /**
     * Field order matches the procedure's parameter order. p_total_faltas is the only field
     * execute writes back; the rest are read only.
     */
    public static class Params {
        private String p_aluno;
        private java.math.BigDecimal p_ano;
        private java.math.BigDecimal p_semestre;
        private String p_disciplina;
        private String p_turma;
        private java.math.BigDecimal p_total_faltas;
        private java.math.BigDecimal p_mes;

        public String getP_aluno() {
            return p_aluno;
        }

        public void setP_aluno(String p_aluno) {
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

        public String getP_disciplina() {
            return p_disciplina;
        }

        public void setP_disciplina(String p_disciplina) {
            this.p_disciplina = p_disciplina;
        }

        public String getP_turma() {
            return p_turma;
        }

        public void setP_turma(String p_turma) {
            this.p_turma = p_turma;
        }

        public java.math.BigDecimal getP_total_faltas() {
            return p_total_faltas;
        }

        public void setP_total_faltas(java.math.BigDecimal p_total_faltas) {
            this.p_total_faltas = p_total_faltas;
        }

        public java.math.BigDecimal getP_mes() {
            return p_mes;
        }

        public void setP_mes(java.math.BigDecimal p_mes) {
            this.p_mes = p_mes;
        }

        /**
         * Reflection dump of each declared field as "name = value" lines following a class header
         * that begins on a new line.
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
            stmt = rep.createStoredProcedure("{call A_TOTAL_FALTAS(?,?,?,?,?,?,?)}");
            stmt.setString(1, pars.getP_aluno());
            // p_ano and p_semestre are rounded to whole numbers with HALF_UP, so 1.5 is sent as 2
            // and 1.4 as 1. Nulls bypass setScale and are sent as null.
            stmt.setBigDecimal(2, pars.getP_ano() == null ? null : pars.getP_ano().setScale(0, RoundingMode.HALF_UP));
            stmt.setBigDecimal(3, pars.getP_semestre() == null ? null : pars.getP_semestre().setScale(0, RoundingMode.HALF_UP));
            stmt.setString(4, pars.getP_disciplina());
            stmt.setString(5, pars.getP_turma());
            // The total is sent with two decimals, HALF_UP, so 4.125 becomes 4.13 and 4.124
            // becomes 4.12. Only this value becomes the input half of the in/out parameter.
            stmt.setBigDecimal(6, pars.getP_total_faltas() == null ? null : pars.getP_total_faltas().setScale(2, RoundingMode.HALF_UP));
            // Registered as DECIMAL right after it is set, which makes parameter 6 in/out. This
            // must come before execute for getBigDecimal(6) to work.
            stmt.registerOutParameter(6, java.sql.Types.DECIMAL);
            // p_mes is bound after the output registration. Only the index numbers tie values to
            // procedure parameters, not the order of these calls. It is rounded to a whole number
            // like p_ano.
            stmt.setBigDecimal(7, pars.getP_mes() == null ? null : pars.getP_mes().setScale(0, RoundingMode.HALF_UP));
            stmt.execute();
            // Overwrites p_total_faltas with the driver's value at whatever scale it returns, or
            // null for SQL NULL. The other fields keep their unrounded inputs.
            pars.setP_total_faltas(stmt.getBigDecimal(6));
            stmt.close();

        } catch (SQLException e) {
            // Any database error, whatever its code, becomes a TechneApplicationException with the
            // driver message. In that case p_total_faltas keeps the value the caller set.
            if(e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        } finally {
            // stmt is null only when creating the call failed. Otherwise it is closed again here,
            // which has no effect after the earlier close.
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
