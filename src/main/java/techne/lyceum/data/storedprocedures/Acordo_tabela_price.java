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

/**
 * Binds a Params bean to ACORDO_TABELA_PRICE and reads back the computed installment. Unlike
 * Acordo, no error text is fetched afterwards, so only a SQLException from the driver signals
 * failure.
 */
public class Acordo_tabela_price {
  /**
   * Holds the three inputs and the in/out installment. Fields start null.
   */
  public static class Params {
    
    /**
     * @see Acordo_tabela_price.Params#getP_capital()
     * @see Acordo_tabela_price.Params#setP_capital(BigDecimal)
    */  
    private BigDecimal p_capital; 
    
    /**
     * @see Acordo_tabela_price.Params#getP_prazo()
     * @see Acordo_tabela_price.Params#setP_prazo(BigDecimal)
    */  
    private BigDecimal p_prazo; 
    
    /**
     * @see Acordo_tabela_price.Params#getP_tx_juros()
     * @see Acordo_tabela_price.Params#setP_tx_juros(BigDecimal)
    */  
    private BigDecimal p_tx_juros; 
    
    /**
     * @see Acordo_tabela_price.Params#getP_prestacao_out()
     * @see Acordo_tabela_price.Params#setP_prestacao_out(BigDecimal)
    */  
    private BigDecimal p_prestacao_out; 
    
    /**
    * @see P_CAPITAL in the ACORDO_TABELA_PRICE stored procedure.
    */   
    public BigDecimal getP_capital() {
      return this.p_capital;
    }
    
    /**
    * @see P_CAPITAL in the ACORDO_TABELA_PRICE stored procedure.
    */   
    public void setP_capital(BigDecimal p_capital) {
      this.p_capital=p_capital;
    }
    
    /**
    * @see P_PRAZO in the ACORDO_TABELA_PRICE stored procedure.
    */   
    public BigDecimal getP_prazo() {
      return this.p_prazo;
    }
    
    /**
    * @see P_PRAZO in the ACORDO_TABELA_PRICE stored procedure.
    */   
    public void setP_prazo(BigDecimal p_prazo) {
      this.p_prazo=p_prazo;
    }
    
    /**
    * @see P_TX_JUROS in the ACORDO_TABELA_PRICE stored procedure.
    */   
    public BigDecimal getP_tx_juros() {
      return this.p_tx_juros;
    }
    
    /**
    * @see P_TX_JUROS in the ACORDO_TABELA_PRICE stored procedure.
    */   
    public void setP_tx_juros(BigDecimal p_tx_juros) {
      this.p_tx_juros=p_tx_juros;
    }
    
    /**
    * @see P_PRESTACAO_OUT in the ACORDO_TABELA_PRICE stored procedure.
    */   
    public BigDecimal getP_prestacao_out() {
      // After execute this holds the value returned in argument 4, or null if the procedure
      // returned SQL NULL.
      return this.p_prestacao_out;
    }
    
    /**
    * @see P_PRESTACAO_OUT in the ACORDO_TABELA_PRICE stored procedure.
    */   
    public void setP_prestacao_out(BigDecimal p_prestacao_out) {
      // A value set here is sent as the input side of argument 4 and is then replaced by the
      // procedure's result.
      this.p_prestacao_out=p_prestacao_out;
    }
    
    @Override
    public String toString() {  
      final String lineSeparator = System.getProperty("line.separator");
      final StringBuffer buffer = new StringBuffer(lineSeparator);
      buffer.append("|---------");
      buffer.append(this.getClass());
      buffer.append("---------|");
      buffer.append(lineSeparator);
      //  Métodos
      this.getClass().getMethods();
      //  Campos
      final Field fields[] = this.getClass().getDeclaredFields();
      if(fields!=null && fields.length > 0) {
        Field field = null;
        for(int i=0;i < fields.length;i++) {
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
  
  /**
  * Stored Procedure: ACORDO_TABELA_PRICE
  */
  public static void execute(Repositorio rep, Params pars) {
    Validacoes.validarCampoObrigatorio(rep, "Repositório");
    Validacoes.validarCampoObrigatorio(pars, "Params");
    CallableStatement stmt = null;
    try {
      //Preparar a Stored Procedure
      stmt = rep.createStoredProcedure("{call ACORDO_TABELA_PRICE(?,?,?,?)}");
      // Capital keeps two decimals, so 1000.555 becomes 1000.56. The term is rounded to a whole
      // number, so 11.5 becomes 12.
      stmt.setBigDecimal(1, pars.getP_capital() == null ? null : pars.getP_capital().setScale(2, RoundingMode.HALF_UP));
      stmt.setBigDecimal(2, pars.getP_prazo() == null ? null : pars.getP_prazo().setScale(0, RoundingMode.HALF_UP));
      // The interest rate keeps six decimals, for example 0.01234567 becomes 0.012346. The same
      // rate can therefore reach the procedure slightly changed from the caller's value.
      stmt.setBigDecimal(3, pars.getP_tx_juros() == null ? null : pars.getP_tx_juros().setScale(6, RoundingMode.HALF_UP));
      // Argument 4 is bound as input, with two decimals, before being registered as DECIMAL
      // output. Its result must be read before the statement is closed.
      stmt.setBigDecimal(4, pars.getP_prestacao_out() == null ? null : pars.getP_prestacao_out().setScale(2, RoundingMode.HALF_UP));
      stmt.registerOutParameter(4, Types.DECIMAL);
      //Executar a Stored Procedure
      stmt.execute();
      //Obter os valores dos parametros de saída
      pars.setP_prestacao_out( stmt.getBigDecimal(4) );
      //Fechar o statement
      stmt.close();
    } catch (SQLException e) {
      //Se gerar este erro
      //Processar o erro extraído
      if(e.getErrorCode() > 50000) {
        throw new TechneApplicationException( e.getMessage() );
      }
      throw new TechneApplicationException( e.getMessage() );
    } finally {
      if(stmt!=null) {
        try {
          // Closing an already-closed statement has no effect under JDBC. A failure here replaces
          // any exception already propagating from the try.
          stmt.close();          
        } catch (SQLException e) {
          throw new TechneApplicationException(e.getMessage(), e);
        }
      }
    }
  }
}
