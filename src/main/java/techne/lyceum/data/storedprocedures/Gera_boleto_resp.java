/*
 * Runs the database procedure GERA_BOLETO_RESP with seventeen positional arguments taken from a
 * Params bean. Execute checks that the repository and the bean are present, then binds each
 * argument, rounding numbers to a fixed scale and turning the due date into a Timestamp. It calls
 * Remerros on the repository, runs and closes the statement, then calls Geterros. Any non-blank
 * error text it reports is thrown as TechneApplicationException. Unlike the pre-enrollment call,
 * there is no warning step.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Gera_boleto_resp {

  /**
   * The fields are declared in placeholder order 1 to 17 and bound in that order by execute.
   * Adding or reordering a field means changing the call string and the setter indices together.
   */
  public static class Params {
    private String p_sessao_id;
    private BigDecimal p_banco;
    private String p_agencia;
    private String p_conta;
    private String p_convenio;
    private String p_carteira;
    private String p_resp;
    private String p_apenasfaturar;
    /**
     * Held as java.util.Date. Execute sends it as a Timestamp built from its millisecond value, so
     * the time of day is passed along too.
     */
    private Date p_dtvenc;
    private String p_usa_cobr_pre_selecionadas;
    private BigDecimal p_lote;
    private String p_boleto_zerado;
    private String p_boleto_negativo;
    private String p_cobranca_com_nota;
    private BigDecimal p_apartir_valor;
    private BigDecimal p_tipo_cobranca;
    private String p_online;

    public String getP_sessao_id() {
      return p_sessao_id;
    }

    public void setP_sessao_id(String p_sessao_id) {
      this.p_sessao_id = p_sessao_id;
    }

    public BigDecimal getP_banco() {
      return p_banco;
    }

    public void setP_banco(BigDecimal p_banco) {
      this.p_banco = p_banco;
    }

    public String getP_agencia() {
      return p_agencia;
    }

    public void setP_agencia(String p_agencia) {
      this.p_agencia = p_agencia;
    }

    public String getP_conta() {
      return p_conta;
    }

    public void setP_conta(String p_conta) {
      this.p_conta = p_conta;
    }

    public String getP_convenio() {
      return p_convenio;
    }

    public void setP_convenio(String p_convenio) {
      this.p_convenio = p_convenio;
    }

    public String getP_carteira() {
      return p_carteira;
    }

    public void setP_carteira(String p_carteira) {
      this.p_carteira = p_carteira;
    }

    public String getP_resp() {
      return p_resp;
    }

    public void setP_resp(String p_resp) {
      this.p_resp = p_resp;
    }

    public String getP_apenasfaturar() {
      return p_apenasfaturar;
    }

    public void setP_apenasfaturar(String p_apenasfaturar) {
      this.p_apenasfaturar = p_apenasfaturar;
    }

    public Date getP_dtvenc() {
      return p_dtvenc;
    }

    public void setP_dtvenc(Date p_dtvenc) {
      this.p_dtvenc = p_dtvenc;
    }

    public String getP_usa_cobr_pre_selecionadas() {
      return p_usa_cobr_pre_selecionadas;
    }

    public void setP_usa_cobr_pre_selecionadas(String p_usa_cobr_pre_selecionadas) {
      this.p_usa_cobr_pre_selecionadas = p_usa_cobr_pre_selecionadas;
    }

    public BigDecimal getP_lote() {
      return p_lote;
    }

    public void setP_lote(BigDecimal p_lote) {
      this.p_lote = p_lote;
    }

    public String getP_boleto_zerado() {
      return p_boleto_zerado;
    }

    public void setP_boleto_zerado(String p_boleto_zerado) {
      this.p_boleto_zerado = p_boleto_zerado;
    }

    public String getP_boleto_negativo() {
      return p_boleto_negativo;
    }

    public void setP_boleto_negativo(String p_boleto_negativo) {
      this.p_boleto_negativo = p_boleto_negativo;
    }

    public String getP_cobranca_com_nota() {
      return p_cobranca_com_nota;
    }

    public void setP_cobranca_com_nota(String p_cobranca_com_nota) {
      this.p_cobranca_com_nota = p_cobranca_com_nota;
    }

    public BigDecimal getP_apartir_valor() {
      return p_apartir_valor;
    }

    public void setP_apartir_valor(BigDecimal p_apartir_valor) {
      this.p_apartir_valor = p_apartir_valor;
    }

    public BigDecimal getP_tipo_cobranca() {
      return p_tipo_cobranca;
    }

    public void setP_tipo_cobranca(BigDecimal p_tipo_cobranca) {
      this.p_tipo_cobranca = p_tipo_cobranca;
    }

    public String getP_online() {
      return p_online;
    }

    public void setP_online(String p_online) {
      this.p_online = p_online;
    }

    @Override
    public String toString() {

      // Writes the class name, then one "name = value" line per declared field, read through
      // reflection. A null field prints "null", and a field that cannot be read prints a space.
      // The order of the lines follows getDeclaredFields, which the JDK does not fix.
      String lineSeparator = System.getProperty("line.separator");
      StringBuffer buffer = new StringBuffer(lineSeparator);
      buffer.append("|---------");
      buffer.append(this.getClass());
      buffer.append("---------|");
      buffer.append(lineSeparator);

      this.getClass().getMethods();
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

  /**
   * Requires rep and pars. It returns normally unless SQL fails or Geterros reports non-blank
   * error text, and in both cases it throws TechneApplicationException.
   */
  public static void execute(Repositorio rep, Params pars) {
    Validacoes.validarCampoObrigatorio(rep, "Repositório");
    Validacoes.validarCampoObrigatorio(pars, "Params");

    CallableStatement stmt = null;

    try {
      // There are seventeen placeholders, and each index below must line up with one of them.
      stmt = rep.createStoredProcedure("{call GERA_BOLETO_RESP(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");

      stmt.setString(1, pars.getP_sessao_id());
      // Whole-number arguments are rounded with HALF_UP, so 3.5 is sent as 4 and 3.4 as 3. A null
      // value is bound as SQL NULL.
      stmt.setBigDecimal(2, (pars.getP_banco() == null ? null : pars.getP_banco().setScale(0, RoundingMode.HALF_UP)));
      stmt.setString(3, pars.getP_agencia());
      stmt.setString(4, pars.getP_conta());
      stmt.setString(5, pars.getP_convenio());
      stmt.setString(6, pars.getP_carteira());
      stmt.setString(7, pars.getP_resp());
      stmt.setString(8, pars.getP_apenasfaturar());
      stmt.setTimestamp(9, (pars.getP_dtvenc() == null ? null : new Timestamp(pars.getP_dtvenc().getTime())));
      stmt.setString(10, pars.getP_usa_cobr_pre_selecionadas());
      stmt.setBigDecimal(11, (pars.getP_lote() == null ? null : pars.getP_lote().setScale(0, RoundingMode.HALF_UP)));
      stmt.setString(12, pars.getP_boleto_zerado());
      stmt.setString(13, pars.getP_boleto_negativo());
      stmt.setString(14, pars.getP_cobranca_com_nota());
      // Only this value keeps six decimal places. With HALF_UP, 10.1234565 is sent as 10.123457,
      // and 10 is sent as 10.000000.
      stmt.setBigDecimal(15, (pars.getP_apartir_valor() == null ? null : pars.getP_apartir_valor().setScale(6, RoundingMode.HALF_UP)));
      stmt.setBigDecimal(16, (pars.getP_tipo_cobranca() == null ? null : pars.getP_tipo_cobranca().setScale(0, RoundingMode.HALF_UP)));
      stmt.setString(17, pars.getP_online());

      // Remerros runs before the procedure, and Geterros is read after it. No warning calls are
      // made here.
      Remerros.execute(rep);

      // The statement is closed right away. Closing it again in finally has no effect under JDBC.
      stmt.execute();
      stmt.close();

      Geterros.Params parErro = new Geterros.Params();
      Geterros.execute(rep, parErro);

      // Blank or whitespace-only error text means success. Any other text is thrown as the
      // exception message.
      if (parErro.getP_erro() != null && !parErro.getP_erro().trim().isEmpty()) {
        throw new TechneApplicationException(parErro.getP_erro());
      }
    }
    catch (SQLException e) {
      // Both branches rethrow the SQLException message alone as TechneApplicationException,
      // whatever its error code.
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      }
      else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
    finally {
      if (stmt != null) {
        try {
          stmt.close();
        }
        catch (SQLException e) {
          // A failure while closing is wrapped with its cause. Thrown from finally, it replaces
          // any exception already leaving the try block.
          throw new TechneApplicationException(e.getMessage(), e);
        }
      }
    }
  }
}
