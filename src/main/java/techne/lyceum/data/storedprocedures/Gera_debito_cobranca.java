/*
 * Passes the 12 values of a Params object by position to the GERA_DEBITO_COBRANCA stored procedure
 * and copies the value returned at position 12 back into p_lanc_deb. execute binds everything,
 * calls Remerros.execute, runs the procedure and closes the statement. It then asks Geterros for
 * error text and throws a TechneApplicationException if that text is not blank. Whole numbers are
 * rounded HALF_UP to scale 0, the debit amount to scale 6, and the due date is sent as a
 * Timestamp.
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

public class Gera_debito_cobranca 
{
  public static class Params
  {
    private String p_sessao_id;
    private String p_codigo_lanc;
    private String p_aluno;
    private BigDecimal p_ano_letivo;
    private BigDecimal p_periodo_letivo;
    /**
     * Bound with six decimals: 2.0000005 goes out as 2.000001.
     */
    private BigDecimal p_valor_debito;
    private BigDecimal p_lote_deb;
    private String p_descricao;
    /**
     * Converted to a Timestamp through getTime, keeping the time of day; null is passed on as
     * null.
     */
    private Date p_data_vencimento;
    private String p_grupo_desconto;
    private String p_grupo_encargo;
    /**
     * In/out at position 12, the last placeholder: sent rounded, then overwritten by the NUMERIC
     * the procedure returns, which may be null.
     */
    private BigDecimal p_lanc_deb;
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
    public BigDecimal getP_lote_deb() 
    {
      return p_lote_deb;
    }
    public void setP_lote_deb(BigDecimal p_lote_deb) 
    {
      this.p_lote_deb = p_lote_deb;
    }
    public String getP_descricao() 
    {
      return p_descricao;
    }
    public void setP_descricao(String p_descricao) 
    {
      this.p_descricao = p_descricao;
    }
    public Date getP_data_vencimento() 
    {
      return p_data_vencimento;
    }
    public void setP_data_vencimento(Date p_data_vencimento) 
    {
      this.p_data_vencimento = p_data_vencimento;
    }
    public String getP_grupo_desconto() 
    {
      return p_grupo_desconto;
    }
    public void setP_grupo_desconto(String p_grupo_desconto) 
    {
      this.p_grupo_desconto = p_grupo_desconto;
    }
    public String getP_grupo_encargo() 
    {
      return p_grupo_encargo;
    }
    public void setP_grupo_encargo(String p_grupo_encargo) 
    {
      this.p_grupo_encargo = p_grupo_encargo;
    }
    public BigDecimal getP_lanc_deb() 
    {
      return p_lanc_deb;
    }
    public void setP_lanc_deb(BigDecimal p_lanc_deb) 
    {
      this.p_lanc_deb = p_lanc_deb;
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
   * Changes only p_lanc_deb in pars. That value is set before the Geterros check, so it is filled
   * even when execute then throws.
   */
  public static void execute(Repositorio rep, Params pars)
  {
      Validacoes.validarCampoObrigatorio(rep, "Repositório");
      Validacoes.validarCampoObrigatorio(pars, "Params");
      CallableStatement stmt = null;
      try
      {
          // Twelve placeholders bound by explicit index; inserting a parameter means renumbering
          // every later binding and the OUT registration.
          stmt = rep.createStoredProcedure("{call GERA_DEBITO_COBRANCA(?,?,?,?,?,?,?,?,?,?,?,?)}");
          stmt.setString(1, pars.getP_sessao_id());
          stmt.setString(2, pars.getP_codigo_lanc());
          stmt.setString(3, pars.getP_aluno());
          // Null-checked because setScale would throw on null; HALF_UP at scale 0 turns 3.5 into 4
          // and 3.4 into 3.
          stmt.setBigDecimal(4, (pars.getP_ano_letivo() == null)?null:(pars.getP_ano_letivo().setScale(0, RoundingMode.HALF_UP)));
          stmt.setBigDecimal(5, (pars.getP_periodo_letivo() == null)?null:(pars.getP_periodo_letivo().setScale(0, RoundingMode.HALF_UP)));
          stmt.setBigDecimal(6, (pars.getP_valor_debito() == null)?null:(pars.getP_valor_debito().setScale(6, RoundingMode.HALF_UP)));
          stmt.setBigDecimal(7, (pars.getP_lote_deb() == null)?null:(pars.getP_lote_deb().setScale(0, RoundingMode.HALF_UP)));
          stmt.setString(8, pars.getP_descricao());
          stmt.setTimestamp(9, (pars.getP_data_vencimento() == null)?null:(new Timestamp(pars.getP_data_vencimento().getTime())));
          stmt.setString(10, pars.getP_grupo_desconto());
          stmt.setString(11, pars.getP_grupo_encargo());
          stmt.setBigDecimal(12, (pars.getP_lanc_deb() == null)?null:(pars.getP_lanc_deb().setScale(0, RoundingMode.HALF_UP)));
          // Registration must come before execute so getBigDecimal(12) can read the output
          // afterwards.
          stmt.registerOutParameter(12, Types.NUMERIC);
          // Runs on the same rep after binding and just before the procedure; Geterros.execute
          // below runs after it.
          Remerros.execute(rep);
          stmt.execute();
          pars.setP_lanc_deb(stmt.getBigDecimal(12));        
          // Closed before the Geterros step; the second close in finally has no effect on a closed
          // JDBC statement.
          stmt.close();
          Geterros.Params parErro = new Geterros.Params();
          Geterros.execute(rep, parErro);
          // Null, empty or whitespace-only text means no error. Anything else becomes the
          // exception message unchanged.
          if (parErro.getP_erro() != null && !parErro.getP_erro().trim().isEmpty())
          {
              throw new TechneApplicationException(parErro.getP_erro());
          }
      }
      catch (SQLException e)
      {
          // Either branch throws an exception built from the message alone, without the error code
          // or the SQLException.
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
