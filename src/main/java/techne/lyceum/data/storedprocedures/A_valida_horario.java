/*
 * Runs the database procedure A_VALIDA_HORARIO with the values held in a Params object and copies
 * its two output values back into that same object. A caller fills Params, calls execute with a
 * Repositorio, and then reads getP_valido and getP_msg, which execute overwrites with what the
 * procedure returned. Numeric inputs are rounded to whole numbers and dates are sent as timestamps
 * before binding. Any SQLException reaches the caller as a TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class A_valida_horario {

    /**
     * Mutable holder for the procedure's ten arguments. p_valido and p_msg are sent in and then
     * replaced by the procedure's output; the other fields are inputs only.
     */
    public static class Params {

        private BigDecimal p_ano; 
        private BigDecimal p_semestre; 
        private String p_disciplina; 
        private String p_turma; 
        private Date p_horaini_aula; 
        private Date p_horafim_aula; 
        private String p_valido; 
        private String p_msg; 
        private String p_tipo_aula; 
        private BigDecimal p_dia_semana; 

        public BigDecimal getP_ano() {
            return p_ano;
        }

        public void setP_ano(BigDecimal p_ano) {
            this.p_ano = p_ano;
        }

        public BigDecimal getP_semestre() {
            return p_semestre;
        }

        public void setP_semestre(BigDecimal p_semestre) {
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

        public Date getP_horaini_aula() {
            return p_horaini_aula;
        }

        public void setP_horaini_aula(Date p_horaini_aula) {
            this.p_horaini_aula = p_horaini_aula;
        }

        public Date getP_horafim_aula() {
            return p_horafim_aula;
        }

        public void setP_horafim_aula(Date p_horafim_aula) {
            this.p_horafim_aula = p_horafim_aula;
        }

        public String getP_valido() {
            return p_valido;
        }

        public void setP_valido(String p_valido) {
            this.p_valido = p_valido;
        }

        public String getP_msg() {
            return p_msg;
        }

        public void setP_msg(String p_msg) {
            this.p_msg = p_msg;
        }

        public String getP_tipo_aula() {
            return p_tipo_aula;
        }

        public void setP_tipo_aula(String p_tipo_aula) {
            this.p_tipo_aula = p_tipo_aula;
        }

        public BigDecimal getP_dia_semana() {
            return p_dia_semana;
        }

        public void setP_dia_semana(BigDecimal p_dia_semana) {
            this.p_dia_semana = p_dia_semana;
        }

        /**
         * Builds a multi-line dump: a leading line separator, a header naming the class, and then
         * one name = value line per declared field, read by reflection so no getter is needed. A
         * null field prints as null, and a field whose read throws prints as a single space.
         */
        @Override
        public String toString() {
            String separator = System.getProperty("line.separator");
            StringBuffer buffer = new StringBuffer(separator);

            buffer.append("|---------").append(getClass()).append("---------|");
            buffer.append(separator);

            getClass().getMethods();
            Field[] compos = getClass().getDeclaredFields();

            if (compos != null && compos.length > 0) {
                Field campo = null;
                for (int i = 0; i < compos.length; i++) {
                    campo = compos[i];
                    // The fields are private, so without setAccessible the get call would throw
                    // and every value would print as a blank.
                    campo.setAccessible(true);
                    buffer.append(campo.getName()).append(" = ");
                    try {
                        buffer.append(campo.get(this));
                    } catch (Exception e) {
                        buffer.append(" ");
                    }
                    buffer.append(separator);
                }
            }

            return buffer.toString();
        }
    }

    /**
     * rep and pars are both checked through Validacoes before any statement exists. The ten
     * placeholders are bound by position, so any change to the procedure's arguments must update
     * the call string and every index together.
     */
    public static void execute(Repositorio rep, Params pars) {
        Validacoes.validarCampoObrigatorio(rep, "Reposit\u00f3rio");
        Validacoes.validarCampoObrigatorio(pars, "Params");
        CallableStatement stmt = null;
        try {
            stmt = rep.createStoredProcedure("{call A_VALIDA_HORARIO(?,?,?,?,?,?,?,?,?,?)}");
            // setScale(0, HALF_UP) rounds to a whole number, with halves going away from zero:
            // 2023.5 becomes 2024 and 1.4 becomes 1. A null value is sent as SQL NULL.
            stmt.setBigDecimal(1, pars.getP_ano() == null ? null : pars.getP_ano().setScale(0, RoundingMode.HALF_UP));
            stmt.setBigDecimal(2, pars.getP_semestre() == null ? null : pars.getP_semestre().setScale(0, RoundingMode.HALF_UP));
            stmt.setString(3, pars.getP_disciplina());
            stmt.setString(4, pars.getP_turma());
            // The Date is copied into a Timestamp with the same millisecond value, so the time of
            // day reaches the procedure.
            stmt.setTimestamp(5, pars.getP_horaini_aula() == null ? null : new Timestamp(pars.getP_horaini_aula().getTime()));
            stmt.setTimestamp(6, pars.getP_horafim_aula() == null ? null : new Timestamp(pars.getP_horafim_aula().getTime()));
            stmt.setString(7, pars.getP_valido());
            // Position 7 is both input and output: the current p_valido is sent, and registering
            // it as CHAR lets getString read the procedure's value after execute. Position 8 works
            // the same way as VARCHAR.
            stmt.registerOutParameter(7, Types.CHAR);
            stmt.setString(8, pars.getP_msg());
            stmt.registerOutParameter(8, Types.VARCHAR);
            stmt.setString(9, pars.getP_tipo_aula());
            stmt.setBigDecimal(10, pars.getP_dia_semana() == null ? null : pars.getP_dia_semana().setScale(0, RoundingMode.HALF_UP));

            stmt.execute();

            // Outputs can only be read after execute, and they replace whatever the caller had put
            // in pars.
            pars.setP_valido(stmt.getString(7));
            pars.setP_msg(stmt.getString(8));
            stmt.close();
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        } finally {
            // Closing here also covers the paths where a bind or execute threw. A failure to close
            // is rethrown with the SQLException as its cause.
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
