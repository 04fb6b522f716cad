/*
 * Calls A_TOTAL_GRP_DISCIPLINA_HIST with p_coluna, p_aluno and p_grupo_disc, and receives a
 * NUMERIC total in p_soma through the fourth parameter, which is in/out. execute binds the three
 * strings and sends p_soma rounded to four decimals. It then runs the procedure and replaces
 * p_soma in the same Params with the returned value.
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

public class A_total_grp_disciplina_hist {

    /**
     * p_coluna is passed as a plain string like the other inputs. This class places no limit on
     * its content. p_soma is the only field written back.
     */
    public static class Params {
        private String p_coluna;
        private String p_aluno;
        private String p_grupo_disc;
        private java.math.BigDecimal p_soma;

        public String getP_coluna() {
            return p_coluna;
        }

        public void setP_coluna(String p_coluna) {
            this.p_coluna = p_coluna;
        }

        public String getP_aluno() {
            return p_aluno;
        }

        public void setP_aluno(String p_aluno) {
            this.p_aluno = p_aluno;
        }

        public String getP_grupo_disc() {
            return p_grupo_disc;
        }

        public void setP_grupo_disc(String p_grupo_disc) {
            this.p_grupo_disc = p_grupo_disc;
        }

        public java.math.BigDecimal getP_soma() {
            return p_soma;
        }

        public void setP_soma(java.math.BigDecimal p_soma) {
            this.p_soma = p_soma;
        }

        /**
         * Prints each declared field by reflection as "name = value" beneath a class header. A
         * failed read prints a space.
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
            // Four placeholders in procedure order, with p_coluna first. Swapping the index
            // numbers would send values to the wrong parameters, because JDBC matches by position.
            stmt = rep.createStoredProcedure("{call A_TOTAL_GRP_DISCIPLINA_HIST(?,?,?,?)}");
            stmt.setString(1, pars.getP_coluna());
            stmt.setString(2, pars.getP_aluno());
            stmt.setString(3, pars.getP_grupo_disc());
            // p_soma is sent with four decimals, HALF_UP, so 0.00005 becomes 0.0001 and 0.00004
            // becomes 0.0000. A null is sent as null.
            stmt.setBigDecimal(4, pars.getP_soma() == null ? null : pars.getP_soma().setScale(4, RoundingMode.HALF_UP));
            // Setting and then registering index 4 makes it an in/out NUMERIC. The registration
            // has to precede execute.
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            stmt.execute();
            // Stored as the driver returns it, without rescaling. SQL NULL becomes null. This must
            // run before the close, since outputs cannot be read from a closed statement.
            pars.setP_soma(stmt.getBigDecimal(4));
            stmt.close();

        } catch (SQLException e) {
            // Both branches produce a TechneApplicationException with the database message. On
            // failure pars keeps the caller's unrounded p_soma.
            if(e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        } finally {
            // Runs on every path. It closes the statement if an exception skipped the close in the
            // try block, and otherwise has no effect.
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
