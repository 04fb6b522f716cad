/*
 * Runs the AY_COPIA_ROTEIRO_OUTRO_EVENTO database procedure with four positional parameters from a
 * Params holder. The first three are p_ano, p_evento_origem and p_evento_destino, each rounded to
 * whole numbers. The fourth, p_inverter, is passed as text exactly as set. execute binds them,
 * runs the call and closes the statement, returning nothing. SQL failures reach the caller as
 * TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Ay_copia_roteiro_outro_evento {
  public static class Params {
    /* Propriedades */
    private java.math.BigDecimal p_ano;
    private java.math.BigDecimal p_evento_origem;
    private java.math.BigDecimal p_evento_destino;
    /**
     * Sent unchanged as a string; no value check happens here, so any text or null reaches the
     * procedure.
     */
    private java.lang.String p_inverter;
    /* Getters e Setters */
    public java.math.BigDecimal getP_ano() { return this.p_ano; }
    public void setP_ano(java.math.BigDecimal p_ano) { this.p_ano = p_ano; }
    public java.math.BigDecimal getP_evento_origem() { return this.p_evento_origem; }
    public void setP_evento_origem(java.math.BigDecimal p_evento_origem) { this.p_evento_origem = p_evento_origem; }
    public java.math.BigDecimal getP_evento_destino() { return this.p_evento_destino; }
    public void setP_evento_destino(java.math.BigDecimal p_evento_destino) { this.p_evento_destino = p_evento_destino; }
    public java.lang.String getP_inverter() { return this.p_inverter; }
    public void setP_inverter(java.lang.String p_inverter) { this.p_inverter = p_inverter; }
    @Override
    public String toString() {
      String lineSeparator = System.getProperty("line.separator");
      StringBuffer buffer = new StringBuffer(lineSeparator);
      buffer.append("|---------");
      buffer.append(this.getClass());
      buffer.append("---------|");
      buffer.append(lineSeparator);
      java.lang.reflect.Method[] methods = this.getClass().getMethods();
      java.lang.reflect.Field[] fields = this.getClass().getDeclaredFields();
      if (fields != null && fields.length > 0) {
        java.lang.reflect.Field field = null;
        for( int i=0; i<fields.length; i++) {
          field = fields[i];
          // Private fields need access opened before field.get; a read that still fails prints a
          // single space.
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
    java.sql.CallableStatement stmt = null;
    try {
      // The four markers are bound by position, so the setters below must keep the procedure's
      // parameter order.
      stmt = rep.createStoredProcedure("{call AY_COPIA_ROTEIRO_OUTRO_EVENTO(?,?,?,?)}");
      // Each number is rounded to a whole value first, e.g. event 3.5 becomes 4 and 3.49 becomes
      // 3; a null is sent as SQL NULL.
      stmt.setBigDecimal(1, pars.getP_ano()==null?null:pars.getP_ano().setScale(0, java.math.RoundingMode.HALF_UP));
      stmt.setBigDecimal(2, pars.getP_evento_origem()==null?null:pars.getP_evento_origem().setScale(0, java.math.RoundingMode.HALF_UP));
      stmt.setBigDecimal(3, pars.getP_evento_destino()==null?null:pars.getP_evento_destino().setScale(0, java.math.RoundingMode.HALF_UP));
      // setString accepts null, so an unset p_inverter goes to the procedure as SQL NULL.
      stmt.setString(4, pars.getP_inverter());
      stmt.execute();
      stmt.close();
    } catch (java.sql.SQLException e) {
      // Whatever the error code, the SQLException becomes a TechneApplicationException carrying
      // only its message.
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    } finally {
      // This runs on success as well; closing an already closed statement is a no-op under JDBC,
      // and a close failure is rethrown with its cause.
      if (stmt != null) {
        try {
          stmt.close();
        } catch (java.sql.SQLException e) {
          throw new TechneApplicationException(e.getMessage(), e);
        }
      }
    }
  }

}
