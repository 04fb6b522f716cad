/*
 * Runs the procedure A_TIPO_DISCIPLINA with p_aluno, p_disciplina and p_serie, and reads
 * p_tipo_disciplina back as its result. Params carries the three inputs and the result slot.
 * execute binds them, runs the call and writes parameter 4 back into the same Params object, so
 * the caller reads the answer from pars after execute returns.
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

public class A_tipo_disciplina {

    /**
     * p_tipo_disciplina travels both ways. Any value set before the call is sent as the input half
     * of parameter 4, then overwritten with whatever the procedure returns, including null.
     */
    public static class Params {
        private String p_aluno;
        private String p_disciplina;
        private java.math.BigDecimal p_serie;
        private String p_tipo_disciplina;

        public String getP_aluno() {
            return p_aluno;
        }

        public void setP_aluno(String p_aluno) {
            this.p_aluno = p_aluno;
        }

        public String getP_disciplina() {
            return p_disciplina;
        }

        public void setP_disciplina(String p_disciplina) {
            this.p_disciplina = p_disciplina;
        }

        public java.math.BigDecimal getP_serie() {
            return p_serie;
        }

        public void setP_serie(java.math.BigDecimal p_serie) {
            this.p_serie = p_serie;
        }

        public String getP_tipo_disciplina() {
            return p_tipo_disciplina;
        }

        public void setP_tipo_disciplina(String p_tipo_disciplina) {
            this.p_tipo_disciplina = p_tipo_disciplina;
        }

        /**
         * Dumps each declared field by reflection as a "name = value" line below a class header. A
         * field whose read fails prints as a space.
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
            stmt = rep.createStoredProcedure("{call A_TIPO_DISCIPLINA(?,?,?,?)}");
            stmt.setString(1, pars.getP_aluno());
            stmt.setString(2, pars.getP_disciplina());
            // p_serie is rounded to a whole number with HALF_UP, so 1.5 becomes 2 and 1.49 becomes
            // 1. Halves round away from zero, so -1.5 becomes -2.
            stmt.setBigDecimal(3, pars.getP_serie() == null ? null : pars.getP_serie().setScale(0, RoundingMode.HALF_UP));
            stmt.setString(4, pars.getP_tipo_disciplina());
            // Registering the index that was just set turns parameter 4 into an in/out VARCHAR.
            // This must come before execute for getString(4) to return the procedure's value.
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.execute();
            // The value is copied back before the statement is closed, because outputs cannot be
            // read from a closed statement.
            pars.setP_tipo_disciplina(stmt.getString(4));
            stmt.close();

        } catch (SQLException e) {
            // Either branch rethrows the database message as a TechneApplicationException.
            // p_tipo_disciplina then keeps its input value, because the copy-back was never
            // reached.
            if(e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        } finally {
            // This second close has no effect after a successful run. It releases the statement
            // when an exception skipped the close in the try block.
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
