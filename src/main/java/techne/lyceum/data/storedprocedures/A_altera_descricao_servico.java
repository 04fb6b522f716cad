/*
 * Runs the database procedure a_ALTERA_DESCRICAO_SERVICO with the six values held in a Params
 * object and writes the procedure's returned description back into that same object. The caller
 * fills Params through its setters, passes it to execute with a Repositorio, and reads
 * getP_descricao afterwards; the other five values are only sent. Numbers are rounded before
 * binding, and any SQLException surfaces as a TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

@SuppressWarnings({ "unused", "synthetic-access" })
public class A_altera_descricao_servico {

    // Mutable holder shared by the caller and execute: five fields are inputs only, while
    // p_descricao is both sent to the procedure and overwritten from it.
    public static class Params {

        private String p_tipo;

        private BigDecimal p_boleto_cobranca;

        private String p_descricao;

        private BigDecimal p_codigo_servico;

        private BigDecimal p_aliquota;

        private String p_nota_fiscal_serie;

        public String getP_tipo() {
            return p_tipo;
        }

        public void setP_tipo(String p_tipo) {
            this.p_tipo = p_tipo;
        }

        public BigDecimal getP_boleto_cobranca() {
            return p_boleto_cobranca;
        }

        public void setP_boleto_cobranca(BigDecimal p_boleto_cobranca) {
            this.p_boleto_cobranca = p_boleto_cobranca;
        }

        public String getP_descricao() {
            return p_descricao;
        }

        public void setP_descricao(String p_descricao) {
            this.p_descricao = p_descricao;
        }

        public BigDecimal getP_codigo_servico() {
            return p_codigo_servico;
        }

        public void setP_codigo_servico(BigDecimal p_codigo_servico) {
            this.p_codigo_servico = p_codigo_servico;
        }

        public BigDecimal getP_aliquota() {
            return p_aliquota;
        }

        public void setP_aliquota(BigDecimal p_aliquota) {
            this.p_aliquota = p_aliquota;
        }

        public String getP_nota_fiscal_serie() {
            return p_nota_fiscal_serie;
        }

        public void setP_nota_fiscal_serie(String p_nota_fiscal_serie) {
            this.p_nota_fiscal_serie = p_nota_fiscal_serie;
        }

        /**
         * Builds a debug dump by reflection: a header line with the class, then one "name = value"
         * line per declared field, so new fields appear without editing this method; a null field
         * prints as null and an unreadable one as a blank.
         */
        public String toString() {
            String lineSeparator = System.getProperty("line.separator");
            StringBuffer buffer = new StringBuffer(lineSeparator);
            buffer.append("|---------");
            buffer.append(this.getClass());
            buffer.append("---------|");
            buffer.append(lineSeparator);
            Method[] methods = this.getClass().getMethods();
            Field[] fields = this.getClass().getDeclaredFields();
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

    // The indexes below follow the parameter order in the call string, so adding or reordering a
    // procedure parameter means renumbering the set calls.
    @SuppressWarnings("boxing")
    public static void execute(Repositorio rep, Params pars) {
        Validacoes.validarCampoObrigatorio(rep, "Repositório");
        Validacoes.validarCampoObrigatorio(pars, "Params");
        CallableStatement stmt = null;
        try {
            stmt = rep.createStoredProcedure("{call a_ALTERA_DESCRICAO_SERVICO(?,?,?,?,?,?)}");
            stmt.setString(1, pars.getP_tipo());
            // Codes are rounded to whole numbers with HALF_UP before binding, e.g. 12.5 becomes 13
            // and 12.49 becomes 12; a null is passed on as null.
            stmt.setBigDecimal(2, pars.getP_boleto_cobranca() == null ? null : pars.getP_boleto_cobranca().setScale(0, RoundingMode.HALF_UP));
            stmt.setString(3, pars.getP_descricao());
            // Index 3 is in/out: the value set above is sent, and registering it before execute
            // lets getString(3) read the replacement afterwards.
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.setBigDecimal(4, pars.getP_codigo_servico() == null ? null : pars.getP_codigo_servico().setScale(0, RoundingMode.HALF_UP));
            // The rate keeps two decimals, so 7.125 is sent as 7.13.
            stmt.setBigDecimal(5, pars.getP_aliquota() == null ? null : pars.getP_aliquota().setScale(2, RoundingMode.HALF_UP));
            stmt.setString(6, pars.getP_nota_fiscal_serie());
            stmt.execute();
            // The returned text replaces the caller's description, even when the procedure returns
            // null.
            pars.setP_descricao(stmt.getString(3));
            stmt.close();
        } catch (SQLException e) {
            // Both branches rethrow only the message, without the SQLException attached as cause.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        } finally {
            // Runs on every path; after a normal run the statement is already closed, and a second
            // close has no effect under JDBC.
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
