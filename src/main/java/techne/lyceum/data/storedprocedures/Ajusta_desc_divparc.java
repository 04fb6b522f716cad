/*
 * Runs the AJUSTA_DESC_DIVPARC database procedure through a JDBC CallableStatement obtained from a
 * Repositorio. A caller fills a Params holder with p_sessao_id, p_lanc_deb, p_dt_reabertura and
 * p_opcao, then passes it to execute. execute binds the four values by position and runs the call.
 * The method returns nothing, and SQL failures reach the caller as TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Ajusta_desc_divparc {
  /**
   * execute only reads these fields, so the same instance can be filled and passed again for
   * another call.
   */
  public static class Params {
    /* Propriedades */
    private java.lang.String p_sessao_id;
    private java.math.BigDecimal p_lanc_deb;
    private java.util.Date p_dt_reabertura;
    private java.math.BigDecimal p_opcao;
    /* Getters e Setters */
    public java.lang.String getP_sessao_id() { return this.p_sessao_id; }
    public void setP_sessao_id(java.lang.String p_sessao_id) { this.p_sessao_id = p_sessao_id; }
    public java.math.BigDecimal getP_lanc_deb() { return this.p_lanc_deb; }
    public void setP_lanc_deb(java.math.BigDecimal p_lanc_deb) { this.p_lanc_deb = p_lanc_deb; }
    public java.util.Date getP_dt_reabertura() { return this.p_dt_reabertura; }
    public void setP_dt_reabertura(java.util.Date p_dt_reabertura) { this.p_dt_reabertura = p_dt_reabertura; }
    public java.math.BigDecimal getP_opcao() { return this.p_opcao; }
    public void setP_opcao(java.math.BigDecimal p_opcao) { this.p_opcao = p_opcao; }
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
          // The fields are private, so access is opened before field.get; if reading still fails,
          // a single space stands in for the value.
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
      // The four markers are bound by position, so the setter order below must match the
      // procedure's parameter order.
      stmt = rep.createStoredProcedure("{call AJUSTA_DESC_DIVPARC(?,?,?,?)}");
      stmt.setString(1, pars.getP_sessao_id());
      // Numbers are rounded to whole values before binding, e.g. 7.5 becomes 8, 7.49 becomes 7 and
      // -2.5 becomes -3; a null is sent as SQL NULL.
      stmt.setBigDecimal(2, pars.getP_lanc_deb()==null?null:pars.getP_lanc_deb().setScale(0, java.math.RoundingMode.HALF_UP));
      // A Timestamp built from getTime keeps the time of day and milliseconds of the Date, which a
      // java.sql.Date would drop.
      stmt.setTimestamp(3, pars.getP_dt_reabertura()==null?null:new java.sql.Timestamp(pars.getP_dt_reabertura().getTime()));
      stmt.setBigDecimal(4, pars.getP_opcao()==null?null:pars.getP_opcao().setScale(0, java.math.RoundingMode.HALF_UP));
      stmt.execute();
      stmt.close();
    } catch (java.sql.SQLException e) {
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    } finally {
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
