/*
 * Runs the AY_COPIA_PLANO_CONTAS database procedure with two whole-number arguments, p_ano_origem
 * and p_ano_destino, read from a Params holder. execute binds them by position, runs the call and
 * closes the statement. It returns nothing to the caller. SQL errors are rethrown as
 * TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Ay_copia_plano_contas {
  public static class Params {
    /* Propriedades */
    private java.math.BigDecimal p_ano_origem;
    private java.math.BigDecimal p_ano_destino;
    /* Getters e Setters */
    public java.math.BigDecimal getP_ano_origem() { return this.p_ano_origem; }
    public void setP_ano_origem(java.math.BigDecimal p_ano_origem) { this.p_ano_origem = p_ano_origem; }
    public java.math.BigDecimal getP_ano_destino() { return this.p_ano_destino; }
    public void setP_ano_destino(java.math.BigDecimal p_ano_destino) { this.p_ano_destino = p_ano_destino; }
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
          // Private fields need access opened before field.get; if reading fails anyway, a single
          // space is printed in place of the value.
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
      // The first marker receives the origin value and the second the destination value, so the
      // setter order must match the procedure's signature.
      stmt = rep.createStoredProcedure("{call AY_COPIA_PLANO_CONTAS(?,?)}");
      // Rounding to scale 0 with HALF_UP sends whole numbers, e.g. 2022.5 becomes 2023 and 2022.4
      // becomes 2022; null stays SQL NULL.
      stmt.setBigDecimal(1, pars.getP_ano_origem()==null?null:pars.getP_ano_origem().setScale(0, java.math.RoundingMode.HALF_UP));
      stmt.setBigDecimal(2, pars.getP_ano_destino()==null?null:pars.getP_ano_destino().setScale(0, java.math.RoundingMode.HALF_UP));
      stmt.execute();
      stmt.close();
    } catch (java.sql.SQLException e) {
      // Whatever the error code, the caller gets a TechneApplicationException with the driver's
      // message and no attached cause.
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    } finally {
      // This runs on success too; JDBC makes closing an already closed statement a no-op, while a
      // close failure keeps its SQLException as cause.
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
