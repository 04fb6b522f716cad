/*
 * Calls the database procedure a_Mensagem_Financeira with p_aluno, a year, a period, a date range
 * and p_resp, and receives a VARCHAR result in p_msg_finan. The caller fills the Params bean, runs
 * execute with a Repositorio, and reads p_msg_finan afterwards. Numbers are rounded to whole
 * values and dates converted to Timestamp before binding; SQLExceptions leave as
 * TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class A_mensagem_financeira
{
    /**
     * Params declares no toString of its own. Only p_msg_finan is changed by execute; p_resp goes
     * out as parameter 7 and keeps its value in the bean.
     */
    public static class Params
    {
        private String p_aluno;
        private java.math.BigDecimal p_ano;
        private java.math.BigDecimal p_periodo;
        private java.util.Date p_data_inicial;
        private java.util.Date p_data_final;
        private String p_msg_finan;
        private String p_resp;

        public Params()
        {
        }

        public String getP_aluno()
        {
            return p_aluno;
        }

        public void setP_aluno(String p_aluno)
        {
            this.p_aluno = p_aluno;
        }

        public java.math.BigDecimal getP_ano()
        {
            return p_ano;
        }

        public void setP_ano(java.math.BigDecimal p_ano)
        {
            this.p_ano = p_ano;
        }

        public java.math.BigDecimal getP_periodo()
        {
            return p_periodo;
        }

        public void setP_periodo(java.math.BigDecimal p_periodo)
        {
            this.p_periodo = p_periodo;
        }

        public java.util.Date getP_data_inicial()
        {
            return p_data_inicial;
        }

        public void setP_data_inicial(java.util.Date p_data_inicial)
        {
            this.p_data_inicial = p_data_inicial;
        }

        public java.util.Date getP_data_final()
        {
            return p_data_final;
        }

        public void setP_data_final(java.util.Date p_data_final)
        {
            this.p_data_final = p_data_final;
        }

        public String getP_msg_finan()
        {
            return p_msg_finan;
        }

        public void setP_msg_finan(String p_msg_finan)
        {
            this.p_msg_finan = p_msg_finan;
        }

        public String getP_resp()
        {
            return p_resp;
        }

        public void setP_resp(String p_resp)
        {
            this.p_resp = p_resp;
        }
    }

    public static void execute(Repositorio rep, Params pars)
    {
        Validacoes.validarCampoObrigatorio(rep, "Repositório");
        Validacoes.validarCampoObrigatorio(pars, "Params");

        CallableStatement stmt = null;
        try
        {
            stmt = rep.createStoredProcedure("{call a_Mensagem_Financeira(?,?,?,?,?,?,?)}");

            stmt.setString(1, pars.getP_aluno());
            // Rounded HALF_UP to scale 0, so a period of 2.5 is sent as 3; null is passed as null.
            stmt.setBigDecimal(2, pars.getP_ano() == null ? null : pars.getP_ano().setScale(0, RoundingMode.HALF_UP));
            stmt.setBigDecimal(3, pars.getP_periodo() == null ? null : pars.getP_periodo().setScale(0, RoundingMode.HALF_UP));
            // new Timestamp(getTime()) keeps the full millisecond instant, time of day included,
            // so a date set to 10:30 is sent with 10:30, not midnight; null dates are sent as
            // null.
            stmt.setTimestamp(4, pars.getP_data_inicial() == null ? null : new Timestamp(pars.getP_data_inicial().getTime()));
            stmt.setTimestamp(5, pars.getP_data_final() == null ? null : new Timestamp(pars.getP_data_final().getTime()));
            stmt.setString(6, pars.getP_msg_finan());
            // Parameter 6 is in/out: the set value goes in, and the VARCHAR registration must come
            // before execute for getString(6) to work.
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.setString(7, pars.getP_resp());

            stmt.execute();

            // Replaces the caller's p_msg_finan, possibly with null if the procedure returns SQL
            // NULL.
            pars.setP_msg_finan(stmt.getString(6));

            stmt.close();
        }
        catch (SQLException e)
        {
            // Both branches rethrow just the driver message as TechneApplicationException.
            if (e.getErrorCode() > 50000)
            {
                throw new techne.TechneApplicationException(e.getMessage());
            }
            else
            {
                throw new techne.TechneApplicationException(e.getMessage());
            }
        }
        finally
        {
            try
            {
                // Null when createStoredProcedure threw; otherwise a second close, which JDBC
                // makes a no-op.
                if (stmt != null)
                {
                    stmt.close();
                }
            }
            catch (SQLException e)
            {
                throw new techne.TechneApplicationException(e.getMessage(), e);
            }
        }
    }

}
