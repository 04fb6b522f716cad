/*
 * Runs the database procedure GERA_BOLETO_PRE_MATR for one student and school period, passing
 * fourteen positional arguments read from a Params bean. Execute first checks that the repository
 * and the bean are present and binds every argument. It then calls Remerros and Remwarning on the
 * same repository, runs the procedure and closes the statement. Next, Geterros fills an error
 * holder, and any non-blank error text is thrown. Last, Getwarning fills a warning holder, and
 * non-blank warning text is only printed and logged, so the call still succeeds.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.springframework.orm.hibernate3.HibernateTransactionManager;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.ReflectionUtil;
import techne.lyceum.util.Validacoes;

public class Gera_boleto_pre_matr {

  /**
   * The logger is looked up under ReflectionUtil's class name, so warnings from this class appear
   * under that name and follow that logger's level and handler configuration.
   */
  private static final Logger logger = Logger.getLogger(ReflectionUtil.class.getName());

  /**
   * Each field feeds one placeholder of the procedure call in execute, and the fields are declared
   * in placeholder order 1 to 14. A field added here therefore also needs a matching placeholder
   * and setter call there.
   */
  public static class Params {
    private String p_sessao_id;
    private String p_aluno;
    private BigDecimal p_ano_letivo;
    private BigDecimal p_periodo_letivo;
    private BigDecimal p_regerar_ano;
    private BigDecimal p_regerar_mes;
    private String p_ingresso;
    private String p_proxima_serie;
        private BigDecimal pqtdparcelamento;
        private String pparcelamentogd;
        private String pparcelamentoge;
        private String pparcconsidedaprimeira;
        private String pparcelamentofaturacobranca;
        private String pparcelamentogeraboleto;

    public String getP_sessao_id() {
      return p_sessao_id;
    }

    public void setP_sessao_id(String p_sessao_id) {
      this.p_sessao_id = p_sessao_id;
    }

    public String getP_aluno() {
      return p_aluno;
    }

    public void setP_aluno(String p_aluno) {
      this.p_aluno = p_aluno;
    }

    public BigDecimal getP_ano_letivo() {
      return p_ano_letivo;
    }

    public void setP_ano_letivo(BigDecimal p_ano_letivo) {
      this.p_ano_letivo = p_ano_letivo;
    }

    public BigDecimal getP_periodo_letivo() {
      return p_periodo_letivo;
    }

    public void setP_periodo_letivo(BigDecimal p_periodo_letivo) {
      this.p_periodo_letivo = p_periodo_letivo;
    }

    public BigDecimal getP_regerar_ano() {
      return p_regerar_ano;
    }

    public void setP_regerar_ano(BigDecimal p_regerar_ano) {
      this.p_regerar_ano = p_regerar_ano;
    }

    public BigDecimal getP_regerar_mes() {
      return p_regerar_mes;
    }

    public void setP_regerar_mes(BigDecimal p_regerar_mes) {
      this.p_regerar_mes = p_regerar_mes;
    }

    public String getP_ingresso() {
      return p_ingresso;
    }

    public void setP_ingresso(String p_ingresso) {
      this.p_ingresso = p_ingresso;
    }

    public String getP_proxima_serie() {
      return p_proxima_serie;
    }

    public void setP_proxima_serie(String p_proxima_serie) {
      this.p_proxima_serie = p_proxima_serie;
    }

        public BigDecimal getPqtdparcelamento() {
            return pqtdparcelamento;
        }

        public void setPqtdparcelamento(BigDecimal pqtdparcelamento) {
            this.pqtdparcelamento = pqtdparcelamento;
        }

        public String getPparcelamentogd() {
            return pparcelamentogd;
        }

        public void setPparcelamentogd(String pparcelamentogd) {
            this.pparcelamentogd = pparcelamentogd;
        }

        public String getPparcelamentoge() {
            return pparcelamentoge;
        }

        public void setPparcelamentoge(String pparcelamentoge) {
            this.pparcelamentoge = pparcelamentoge;
        }

        public String getPparcconsidedaprimeira() {
            return pparcconsidedaprimeira;
        }

        public void setPparcconsidedaprimeira(String pparcconsidedaprimeira) {
            this.pparcconsidedaprimeira = pparcconsidedaprimeira;
        }

        public String getPparcelamentofaturacobranca() {
            return pparcelamentofaturacobranca;
        }

        public void setPparcelamentofaturacobranca(String pparcelamentofaturacobranca) {
            this.pparcelamentofaturacobranca = pparcelamentofaturacobranca;
        }

        public String getPparcelamentogeraboleto() {
            return pparcelamentogeraboleto;
        }

        public void setPparcelamentogeraboleto(String pparcelamentogeraboleto) {
            this.pparcelamentogeraboleto = pparcelamentogeraboleto;
        }

    @Override
    public String toString() {

      // Builds a header line with the class, then one "name = value" line per declared field.
      // Fields are read by reflection with setAccessible, so private values show. A null field
      // prints as "null", and a field that cannot be read prints a single space. getDeclaredFields
      // gives no guaranteed order, so the line order can vary.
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
   * Requires rep and pars. It either returns normally or throws TechneApplicationException on a
   * SQL failure or a non-blank error reported through Geterros. Warnings never make it throw.
   */
  public static void execute(Repositorio rep, Params pars, HibernateTransactionManager tm) {
    Validacoes.validarCampoObrigatorio(rep, "Repositório");
    Validacoes.validarCampoObrigatorio(pars, "Params");

    CallableStatement stmt = null;

    try {
      // JDBC escape syntax for a procedure call. The fourteen question marks must match the setter
      // calls below, one for one, by index.
      stmt = rep.createStoredProcedure("{call GERA_BOLETO_PRE_MATR(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");

      stmt.setString(1, pars.getP_sessao_id());
      stmt.setString(2, pars.getP_aluno());
      // Numeric arguments are rounded to whole numbers with HALF_UP before binding, and a null
      // value is passed as SQL NULL. For example, 2024.5 is sent as 2025 and 1.49 as 1.
      stmt.setBigDecimal(3, (pars.getP_ano_letivo() == null ? null : pars.getP_ano_letivo().setScale(0, RoundingMode.HALF_UP)));
      stmt.setBigDecimal(4, (pars.getP_periodo_letivo() == null ? null : pars.getP_periodo_letivo().setScale(0, RoundingMode.HALF_UP)));
      stmt.setBigDecimal(5, (pars.getP_regerar_ano() == null ? null : pars.getP_regerar_ano().setScale(0, RoundingMode.HALF_UP)));
      stmt.setBigDecimal(6, (pars.getP_regerar_mes() == null ? null : pars.getP_regerar_mes().setScale(0, RoundingMode.HALF_UP)));
      stmt.setString(7, pars.getP_ingresso());
      stmt.setString(8, pars.getP_proxima_serie());
      stmt.setBigDecimal(9, (pars.getPqtdparcelamento() == null ? null : pars.getPqtdparcelamento().setScale(0, RoundingMode.HALF_UP)));
      stmt.setString(10, pars.getPparcelamentogd());
      stmt.setString(11, pars.getPparcelamentoge());
      stmt.setString(12, pars.getPparcconsidedaprimeira());
      stmt.setString(13, pars.getPparcelamentofaturacobranca());
      stmt.setString(14, pars.getPparcelamentogeraboleto());

      // Both of these run on rep before the procedure executes. Geterros and Getwarning are
      // queried only after it.
      Remerros.execute(rep);
      Remwarning.execute(rep);

      // The statement is closed right after it runs. The finally block closes it again, which JDBC
      // defines as having no effect on a statement that is already closed.
      stmt.execute();
      stmt.close();

      Geterros.Params parErro = new Geterros.Params();
      Geterros.execute(rep, parErro);

      // Error text that is empty or only whitespace counts as no error. Any other text becomes the
      // exception message as it stands.
      if (parErro.getP_erro() != null && !parErro.getP_erro().trim().isEmpty()) {
        throw new TechneApplicationException(parErro.getP_erro());
      }

      Getwarning.Params parWarning = new Getwarning.Params();
      Getwarning.execute(rep, parWarning);

      // A warning does not stop the call. The same text, with the student and the year/period,
      // goes to standard output and to the logger at INFO.
      if (parWarning.getP_warning() != null && !parWarning.getP_warning().trim().isEmpty()) {

        System.out.println("WARNING na Gera_boleto_pre_matr para o aluno: " + pars.getP_aluno() + ", ano/período: " + pars.getP_ano_letivo() + "/" + pars.getP_periodo_letivo() + " - " + parWarning.getP_warning());
        logger.log(Level.INFO, "WARNING na Gera_boleto_pre_matr para o aluno: " + pars.getP_aluno() + ", ano/período: " + pars.getP_ano_letivo() + "/" + pars.getP_periodo_letivo() + " - " + parWarning.getP_warning());


      }
    }
    catch (SQLException e) {
      // Whatever the vendor error code, each SQLException is rethrown as
      // TechneApplicationException carrying only its message, not the original exception.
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
          // A failure while closing is rethrown with its cause. If an exception is already
          // propagating from the try block, this one replaces it, as Java finally semantics
          // require.
          throw new TechneApplicationException(e.getMessage(), e);
        }
      }
    }
  }
}
