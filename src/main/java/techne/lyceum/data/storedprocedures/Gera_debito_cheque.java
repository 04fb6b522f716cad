/*
 * Passes the 15 values of a Params object by position to the GERA_DEBITO_CHEQUE stored procedure
 * and copies the value returned at position 9 back into p_lanc_deb. execute binds every parameter,
 * calls Remerros.execute, runs the procedure and closes the statement. It then calls
 * Geterros.execute and turns any non-blank p_erro it yields into a TechneApplicationException.
 * Whole-number inputs are rounded HALF_UP to scale 0, and the debit amount to scale 6.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Gera_debito_cheque 
{
  /**
   * Holds the inputs and, after execute, the returned p_lanc_deb. toString prints every declared
   * field by reflection, in the order getDeclaredFields yields.
   */
  public static class Params
  {
    private String p_sessao_id;
    private String p_codigo_lanc;
    private String p_cobranca;
    private String p_aluno;
    private BigDecimal p_ano_letivo;
    private BigDecimal p_periodo_letivo;
    /**
     * Bound with six decimals, so 10.1234565 goes out as 10.123457 and 5 as 5.000000.
     */
    private BigDecimal p_valor_debito;
    private String p_descricao;
    /**
     * In/out at position 9: the rounded value is sent, then overwritten after the call by the
     * NUMERIC the procedure returns, possibly null.
     */
    private BigDecimal p_lanc_deb;
    private String p_resp_finan;
    private BigDecimal p_banco;
    private String p_agencia;
    private String p_conta_banco;
    private String p_serie;
    private String p_numero;
    public String getP_sessao_id() 
    {
      return p_sessao_id;
    }
    public void setP_sessao_id(String p_sessao_id) 
    {
      this.p_sessao_id = p_sessao_id;
    }
    public String getP_codigo_lanc() 
    {
      return p_codigo_lanc;
    }
    public void setP_codigo_lanc(String p_codigo_lanc) 
    {
      this.p_codigo_lanc = p_codigo_lanc;
    }
    public String getP_cobranca() 
    {
      return p_cobranca;
    }
    public void setP_cobranca(String p_cobranca) 
    {
      this.p_cobranca = p_cobranca;
    }
    public String getP_aluno() 
    {
      return p_aluno;
    }
    public void setP_aluno(String p_aluno) 
    {
      this.p_aluno = p_aluno;
    }
    public BigDecimal getP_ano_letivo() 
    {
      return p_ano_letivo;
    }
    public void setP_ano_letivo(BigDecimal p_ano_letivo) 
    {
      this.p_ano_letivo = p_ano_letivo;
    }
    public BigDecimal getP_periodo_letivo() 
    {
      return p_periodo_letivo;
    }
    public void setP_periodo_letivo(BigDecimal p_periodo_letivo) 
    {
      this.p_periodo_letivo = p_periodo_letivo;
    }
    public BigDecimal getP_valor_debito() 
    {
      return p_valor_debito;
    }
    public void setP_valor_debito(BigDecimal p_valor_debito) 
    {
      this.p_valor_debito = p_valor_debito;
    }
    public String getP_descricao() 
    {
      return p_descricao;
    }
    public void setP_descricao(String p_descricao) 
    {
      this.p_descricao = p_descricao;
    }
    public BigDecimal getP_lanc_deb() 
    {
      return p_lanc_deb;
    }
    public void setP_lanc_deb(BigDecimal p_lanc_deb) 
    {
      this.p_lanc_deb = p_lanc_deb;
    }
    public String getP_resp_finan() 
    {
      return p_resp_finan;
    }
    public void setP_resp_finan(String p_resp_finan) 
    {
      this.p_resp_finan = p_resp_finan;
    }
    public BigDecimal getP_banco() 
    {
      return p_banco;
    }
    public void setP_banco(BigDecimal p_banco) 
    {
      this.p_banco = p_banco;
    }
    public String getP_agencia() 
    {
      return p_agencia;
    }
    public void setP_agencia(String p_agencia) 
    {
      this.p_agencia = p_agencia;
    }
    public String getP_conta_banco() 
    {
      return p_conta_banco;
    }
    public void setP_conta_banco(String p_conta_banco) 
    {
      this.p_conta_banco = p_conta_banco;
    }
    public String getP_serie() 
    {
      return p_serie;
    }
    public void setP_serie(String p_serie) 
    {
      this.p_serie = p_serie;
    }
    public String getP_numero() 
    {
      return p_numero;
    }
    public void setP_numero(String p_numero) 
    {
      this.p_numero = p_numero;
    }
    public String toString()
    {
        String lineSeparator = System.getProperty("line.separator");
        StringBuffer buffer = new StringBuffer(lineSeparator);
        buffer.append("|---------");
        buffer.append(getClass());
        buffer.append("---------|");
        buffer.append(lineSeparator);
        getClass().getMethods();
        Field[] fields = getClass().getDeclaredFields();
        if (fields != null && fields.length > 0)
        {
            Field field = null;
            for (int i=0; i<fields.length; i++)
            {
                field = fields[i];
                field.setAccessible(true);
                buffer.append(field.getName());
                buffer.append(" = ");
                try
                {
                    buffer.append(field.get(this));
                }
                catch (Exception e)
                {
                    buffer.append(" ");
                }
                buffer.append(lineSeparator);
            }
        }
        return buffer.toString();
    }
  }
  /**
   * Runs the procedure once for pars, changing only p_lanc_deb. Errors arrive two ways: a
   * SQLException from JDBC, or a non-blank text read through Geterros after the procedure has
   * finished.
   */
  public static void execute(Repositorio rep, Params pars)
  {
      Validacoes.validarCampoObrigatorio(rep, "Repositório");
      // Both checks run before any statement exists, so if either throws there is nothing to
      // close.
      Validacoes.validarCampoObrigatorio(pars, "Params");
      CallableStatement stmt = null;
      try
      {
          // Fifteen placeholders, bound by explicit index below; the indexes must follow the
          // procedure's parameter order.
          stmt = rep.createStoredProcedure("{call GERA_DEBITO_CHEQUE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
          stmt.setString(1, pars.getP_sessao_id());
          stmt.setString(2, pars.getP_codigo_lanc());
          stmt.setString(3, pars.getP_cobranca());
          stmt.setString(4, pars.getP_aluno());
          stmt.setBigDecimal(5, (pars.getP_ano_letivo() == null)?null:(pars.getP_ano_letivo().setScale(0, RoundingMode.HALF_UP)));
          stmt.setBigDecimal(6, (pars.getP_periodo_letivo() == null)?null:(pars.getP_periodo_letivo().setScale(0, RoundingMode.HALF_UP)));
          stmt.setBigDecimal(7, (pars.getP_valor_debito() == null)?null:(pars.getP_valor_debito().setScale(6, RoundingMode.HALF_UP)));
          stmt.setString(8, pars.getP_descricao());
          stmt.setBigDecimal(9, (pars.getP_lanc_deb() == null)?null:(pars.getP_lanc_deb().setScale(0, RoundingMode.HALF_UP)));
          // Registering position 9 as OUT after setting it makes it in/out, and registering before
          // execute allows getBigDecimal(9) afterwards.
          stmt.registerOutParameter(9, Types.NUMERIC);
          stmt.setString(10, pars.getP_resp_finan());
          stmt.setBigDecimal(11, (pars.getP_banco() == null)?null:(pars.getP_banco().setScale(0, RoundingMode.HALF_UP)));
          stmt.setString(12, pars.getP_agencia());
          stmt.setString(13, pars.getP_conta_banco());
          stmt.setString(14, pars.getP_serie());
          stmt.setString(15, pars.getP_numero());
          // Runs on the same rep after all binding and immediately before the procedure;
          // Geterros.execute below runs on that rep after it.
          Remerros.execute(rep);
          stmt.execute();
          // Written into pars before the Geterros check, so pars keeps the returned value even
          // when the check then throws.
          pars.setP_lanc_deb(stmt.getBigDecimal(9));        
          // Closed before Geterros runs; the close in finally then has no effect, since JDBC
          // ignores closing a closed statement.
          stmt.close();
          Geterros.Params parErro = new Geterros.Params();
          Geterros.execute(rep, parErro);
          // Null, empty and whitespace-only texts all count as no error, so "  " trims to empty
          // and is ignored. Any other text is thrown with its original spacing.
          if (parErro.getP_erro() != null && !parErro.getP_erro().trim().isEmpty())
          {
              throw new TechneApplicationException(parErro.getP_erro());
          }
      }
      catch (SQLException e)
      {
          // Both branches wrap only the message; neither the error code nor the SQLException is
          // passed on.
          if (e.getErrorCode()>50000)
          {
              throw new TechneApplicationException(e.getMessage());
          }
          else
          {
              throw new TechneApplicationException(e.getMessage());
          }
      }
      finally
      {
          if (stmt != null)
          {
              try
              {
                  stmt.close();
              }
              catch (SQLException e)
              {
                  // A close failure keeps the SQLException as its cause.
                  throw new TechneApplicationException(e.getMessage(), e);
              }
          }
      }
  }
}
