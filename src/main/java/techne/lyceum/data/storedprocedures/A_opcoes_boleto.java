/*
 * Calls the database procedure A_OPCOES_BOLETO through a CallableStatement obtained from the given
 * Repositorio, sending a bank number and five text values and reading two CHAR results back. The
 * caller fills a Params object and passes it to execute, then reads p_exibeultimospagtos and
 * p_exibecobrancasvencidas from that same object, because execute writes the procedure's outputs
 * into it. Any SQLException raised while binding, running or closing the call surfaces as a
 * TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.sql.CallableStatement;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class A_opcoes_boleto {

    /**
     * Mutable holder shared by the caller and execute: all six fields go in as arguments, and the
     * last two are overwritten with the procedure's results.
     */
    public static class Params {

        private java.math.BigDecimal p_banco;
        private java.lang.String p_agencia;
        private java.lang.String p_conta;
        private java.lang.String p_carteira;
        /**
         * Sent as argument 5 and replaced after a successful call, so whatever it held beforehand
         * is lost.
         */
        private java.lang.String p_exibeultimospagtos;
        private java.lang.String p_exibecobrancasvencidas;

        public java.math.BigDecimal getP_banco() {
            return p_banco;
        }

        public void setP_banco(java.math.BigDecimal p_banco) {
            this.p_banco = p_banco;
        }

        public java.lang.String getP_agencia() {
            return p_agencia;
        }

        public void setP_agencia(java.lang.String p_agencia) {
            this.p_agencia = p_agencia;
        }

        public java.lang.String getP_conta() {
            return p_conta;
        }

        public void setP_conta(java.lang.String p_conta) {
            this.p_conta = p_conta;
        }

        public java.lang.String getP_carteira() {
            return p_carteira;
        }

        public void setP_carteira(java.lang.String p_carteira) {
            this.p_carteira = p_carteira;
        }

        public java.lang.String getP_exibeultimospagtos() {
            return p_exibeultimospagtos;
        }

        public void setP_exibeultimospagtos(java.lang.String p_exibeultimospagtos) {
            this.p_exibeultimospagtos = p_exibeultimospagtos;
        }

        public java.lang.String getP_exibecobrancasvencidas() {
            return p_exibecobrancasvencidas;
        }

        public void setP_exibecobrancasvencidas(java.lang.String p_exibecobrancasvencidas) {
            this.p_exibecobrancasvencidas = p_exibecobrancasvencidas;
        }

        @Override
        public java.lang.String toString() {
            String lineSeparator = System.getProperty("line.separator");
            // Builds a multi-line dump: a header naming the class, then one "name = value" line
            // per field declared in Params, read by reflection so private fields need no getters;
            // a null field prints as null and an unreadable one as a single space.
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
            stmt = rep.createStoredProcedure("{call A_OPCOES_BOLETO(?,?,?,?,?,?)}");
            // The bank number is rounded to a whole number before sending, so 341.5 goes out as
            // 342 and 341.4 as 341; a null skips rounding and reaches the driver as null.
            stmt.setBigDecimal(1, pars.getP_banco() == null ? null : pars.getP_banco().setScale(0, java.math.RoundingMode.HALF_UP));
            stmt.setString(2, pars.getP_agencia());
            stmt.setString(3, pars.getP_conta());
            stmt.setString(4, pars.getP_carteira());
            stmt.setString(5, pars.getP_exibeultimospagtos());
            // Positions 5 and 6 are both inputs and outputs: the value just set is sent in, and
            // the CHAR registration lets the returned value be read after execute.
            stmt.registerOutParameter(5, java.sql.Types.CHAR);
            stmt.setString(6, pars.getP_exibecobrancasvencidas());
            stmt.registerOutParameter(6, java.sql.Types.CHAR);
            stmt.execute();
            // Outputs can be read only after execute, and copying them into pars is the only way
            // the caller receives them.
            pars.setP_exibeultimospagtos(stmt.getString(5));
            pars.setP_exibecobrancasvencidas(stmt.getString(6));
            stmt.close();
        } catch (SQLException e) {
            // Whatever the error code, every SQLException ends as a TechneApplicationException
            // holding only the database message.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        } finally {
            // Runs on success and failure alike to release the statement; under JDBC, closing an
            // already closed statement has no effect, and a close failure is rethrown with the
            // SQLException as cause.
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
