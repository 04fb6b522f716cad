/*
 * Calls the database procedure A_TAGS_REQUERIMENTO with eight input values that a caller gathers
 * in the nested Params holder. The caller fills Params through its setters and hands it, together
 * with a Repositorio, to execute. execute builds the JDBC call, binds the values by position, runs
 * it and closes the statement. No parameter is registered as an output, so nothing comes back and
 * pars is left exactly as the caller set it. Any SQLException reaches the caller as a
 * TechneApplicationException.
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

public class A_tags_requerimento {

    /**
     * Holds the eight values in the same order as the procedure's parameters 1 to 8. The three
     * BigDecimal fields are null-checked before rounding, so a null reaches the driver unchanged.
     */
    public static class Params {
        private String p_sessao_id;
        private String p_aluno;
        private String p_curso;
        private String p_turno;
        private String p_curriculo;
        private java.math.BigDecimal p_serie;
        private java.math.BigDecimal p_ano;
        private java.math.BigDecimal p_semestre;

        public String getP_sessao_id() {
            return p_sessao_id;
        }

        public void setP_sessao_id(String p_sessao_id) {
            this.p_sessao_id = p_sessao_id;
        }

        public String getP_aluno() {
            return p_aluno;
        }

        public void setP_aluno(String p_aluno) {
            this.p_aluno = p_aluno;
        }

        public String getP_curso() {
            return p_curso;
        }

        public void setP_curso(String p_curso) {
            this.p_curso = p_curso;
        }

        public String getP_turno() {
            return p_turno;
        }

        public void setP_turno(String p_turno) {
            this.p_turno = p_turno;
        }

        public String getP_curriculo() {
            return p_curriculo;
        }

        public void setP_curriculo(String p_curriculo) {
            this.p_curriculo = p_curriculo;
        }

        public java.math.BigDecimal getP_serie() {
            return p_serie;
        }

        public void setP_serie(java.math.BigDecimal p_serie) {
            this.p_serie = p_serie;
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

        /**
         * Builds a debug dump by reflection, so a field added later appears without editing this
         * method. The text starts with a line separator, then a header naming the class, then one
         * "name = value" line per declared field. A null field prints as null, and a field whose
         * read throws prints a single space. Field order comes from getDeclaredFields, which the
         * platform does not promise to sort.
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

    /**
     * rep and pars both go through validarCampoObrigatorio before any statement is created. pars
     * is only read here, never written.
     */
    public static void execute(Repositorio rep, Params pars) {
        Validacoes.validarCampoObrigatorio(rep, "Repositório");
        Validacoes.validarCampoObrigatorio(pars, "Params");
        CallableStatement stmt =  null;
        try {
            // Uses the JDBC call escape with one placeholder per Params field. Indexes are 1-based
            // and must follow the procedure's own parameter order.
            stmt = rep.createStoredProcedure("{call A_TAGS_REQUERIMENTO(?,?,?,?,?,?,?,?)}");
            stmt.setString(1, pars.getP_sessao_id());
            stmt.setString(2, pars.getP_aluno());
            stmt.setString(3, pars.getP_curso());
            stmt.setString(4, pars.getP_turno());
            stmt.setString(5, pars.getP_curriculo());
            // p_serie, p_ano and p_semestre are rounded to whole numbers with HALF_UP, so 2.5 is
            // sent as 3 and 2.4 as 2. A null skips setScale, which would otherwise throw
            // NullPointerException.
            stmt.setBigDecimal(6, pars.getP_serie() == null ? null : pars.getP_serie().setScale(0, RoundingMode.HALF_UP));
            stmt.setBigDecimal(7, pars.getP_ano() == null ? null : pars.getP_ano().setScale(0, RoundingMode.HALF_UP));
            stmt.setBigDecimal(8, pars.getP_semestre() == null ? null : pars.getP_semestre().setScale(0, RoundingMode.HALF_UP));
            stmt.execute();
            // Closes the statement on success. The finally block closes it again, which JDBC
            // treats as having no effect on a closed statement, so that second close only matters
            // when an exception skipped this line.
            stmt.close();

        } catch (SQLException e) {
            // Both branches wrap only the driver's message. Whatever the error code, the caller
            // gets a TechneApplicationException whose text is the database message.
            if(e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        } finally {
            // stmt is still null if createStoredProcedure threw, and then there is nothing to
            // close. An exception thrown by this close replaces any exception already leaving the
            // try or catch block.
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
