/*
 * Runs the database procedure ACERTA_COBRANCA_BOLETO, which returns no output parameters, and
 * reports problems through a separate error channel. Remerros.execute runs just before the
 * procedure and Geterros.execute just after it. A non-blank p_erro from Geterros is turned into an
 * exception. SQL failures are likewise rethrown as TechneApplicationException.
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

public class Acerta_cobranca_boleto {

    /**
     * Holds the four inputs. None are changed by execute, so after a successful call the object
     * still holds what the caller set.
     */
    public static class Params {

        private String p_sessao_id; 
        private BigDecimal p_ano; 
        private BigDecimal p_periodo; 
        private String p_evadido; 

        public String getP_sessao_id() {
            return p_sessao_id;
        }

        public void setP_sessao_id(String p_sessao_id) {
            this.p_sessao_id = p_sessao_id;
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

        public String getP_evadido() {
            return p_evadido;
        }

        public void setP_evadido(String p_evadido) {
            this.p_evadido = p_evadido;
        }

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
     * Requires a non-null repository and Params. The order of steps matters: bind, call Remerros,
     * run the procedure, close it, then call Geterros and check its message.
     */
    public static void execute(Repositorio rep, Params pars) {
        Validacoes.validarCampoObrigatorio(rep, "Reposit\u00f3rio");
        Validacoes.validarCampoObrigatorio(pars, "Params");
        CallableStatement stmt = null;
        try {
            stmt = rep.createStoredProcedure("{call ACERTA_COBRANCA_BOLETO(?,?,?,?)}");
            stmt.setString(1, pars.getP_sessao_id());
            // Year and period are rounded to whole numbers with HALF_UP, so 2.5 becomes 3. A null
            // is sent as SQL NULL.
            stmt.setBigDecimal(2, pars.getP_ano() == null ? null : pars.getP_ano().setScale(0, RoundingMode.HALF_UP));
            stmt.setBigDecimal(3, pars.getP_periodo() == null ? null : pars.getP_periodo().setScale(0, RoundingMode.HALF_UP));
            stmt.setString(4, pars.getP_evadido());

            // Runs before execute, so anything Geterros reports afterwards comes after this point.
            Remerros.execute(rep);

            stmt.execute();
            stmt.close();

            // A fresh Geterros.Params receives p_erro. A null or whitespace-only value counts as
            // success, and any other text is thrown as a TechneApplicationException with that text
            // as the message.
            Geterros.Params parErro = new Geterros.Params();
            Geterros.execute(rep, parErro);

            if (parErro.getP_erro()!= null && !parErro.getP_erro().trim().isEmpty()){
                throw new TechneApplicationException(parErro.getP_erro());
            }
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        } finally {
            // The statement is closed whenever it was created, including after a failure in
            // binding, Remerros, execute or Geterros. A close error is wrapped with its cause.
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
