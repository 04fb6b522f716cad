/*
 * Runs the AY_TROCA_ORDEM_REGRA_SUBST database procedure with four whole-number arguments from a
 * Params holder: p_orc_ano, p_num_evento, p_id_subst_1 and p_id_subst_2. execute rounds and binds
 * each value in that order, runs the call and closes the statement. It returns nothing to the
 * caller. SQL errors reach the caller as TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Ay_troca_ordem_regra_subst {
  /**
   * A mutable holder that execute only reads, so the same instance can be refilled and reused for
   * another call.
   */
  public static class Params {
    /* Propriedades */
    private java.math.BigDecimal p_orc_ano;
    private java.math.BigDecimal p_num_evento;
    private java.math.BigDecimal p_id_subst_1;
    private java.math.BigDecimal p_id_subst_2;
    /* Getters e Setters */
    public java.math.BigDecimal getP_orc_ano() { return this.p_orc_ano; }
    public void setP_orc_ano(java.math.BigDecimal p_orc_ano) { this.p_orc_ano = p_orc_ano; }
    public java.math.BigDecimal getP_num_evento() { return this.p_num_evento; }
    public void setP_num_evento(java.math.BigDecimal p_num_evento) { this.p_num_evento = p_num_evento; }
    public java.math.BigDecimal getP_id_subst_1() { return this.p_id_subst_1; }
    public void setP_id_subst_1(java.math.BigDecimal p_id_subst_1) { this.p_id_subst_1 = p_id_subst_1; }
    public java.math.BigDecimal getP_id_subst_2() { return this.p_id_subst_2; }
    public void setP_id_subst_2(java.math.BigDecimal p_id_subst_2) { this.p_id_subst_2 = p_id_subst_2; }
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
          // The fields are private, so access is opened before field.get; if that still fails, a
          // single space takes the value's place.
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
      // Binding is by index only, so swapping two setter lines below would send the values to the
      // wrong procedure parameters without any error here.
      stmt = rep.createStoredProcedure("{call AY_TROCA_ORDEM_REGRA_SUBST(?,?,?,?)}");
      stmt.setBigDecimal(1, pars.getP_orc_ano()==null?null:pars.getP_orc_ano().setScale(0, java.math.RoundingMode.HALF_UP));
      stmt.setBigDecimal(2, pars.getP_num_evento()==null?null:pars.getP_num_evento().setScale(0, java.math.RoundingMode.HALF_UP));
      // Ids are rounded to whole numbers before binding, e.g. 10.5 becomes 11; a null is passed as
      // SQL NULL.
      stmt.setBigDecimal(3, pars.getP_id_subst_1()==null?null:pars.getP_id_subst_1().setScale(0, java.math.RoundingMode.HALF_UP));
      stmt.setBigDecimal(4, pars.getP_id_subst_2()==null?null:pars.getP_id_subst_2().setScale(0, java.math.RoundingMode.HALF_UP));
      stmt.execute();
      stmt.close();
    } catch (java.sql.SQLException e) {
      // Whatever the error code, the caller gets a TechneApplicationException with only the
      // driver's message.
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    } finally {
      // This also runs after the close in the try block; JDBC makes that second close a no-op, and
      // a close failure is rethrown with its SQLException as cause.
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
