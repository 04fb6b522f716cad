package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_lanc_deb_parc;

/**
 * Classe base do artefato servico para tabela LY_LANC_DEB_PARC
 */
public abstract class ServicoLancDebParcDAOBase extends ServicoDAO<Ly_lanc_deb_parc> {

  /**
   * Table name used by the base class to build its SQL and to identify this service's table.
   */
  public String getTabela() {
    return "LY_LANC_DEB_PARC";
  }

  /**
   * Builds column metadata for the five table columns, in table order, as maps with name, type
   * code and size. The sizes here (10, 4, 2, 10, 10) are the same limits that validarTamanhoCampos
   * enforces, so a size change must be made in both places to keep metadata and validation in
   * agreement.
   */
  public List<DataMap> getDefinicaoColunas() {
    List<DataMap> listaColunas = new ArrayList<DataMap>();

    // LANC_DEB.
    DataMap lanc_deb = new DataMap();
    // The type codes such as T_NUMERO are passed through as plain strings for the base class to
    // interpret; a mistyped code is not caught here.
    lanc_deb.put("nomeColuna", "LANC_DEB");
    lanc_deb.put("tipoColuna", "T_NUMERO");
    lanc_deb.put("tamanhoColuna", Integer.valueOf("10"));
    listaColunas.add(lanc_deb);

    // ANO.
    DataMap ano = new DataMap();
    ano.put("nomeColuna", "ANO");
    ano.put("tipoColuna", "T_ANO");
    ano.put("tamanhoColuna", Integer.valueOf("4"));
    listaColunas.add(ano);

    // MES.
    DataMap mes = new DataMap();
    mes.put("nomeColuna", "MES");
    mes.put("tipoColuna", "T_MES");
    mes.put("tamanhoColuna", Integer.valueOf("2"));
    listaColunas.add(mes);

    // PARCELA.
    DataMap parcela = new DataMap();
    parcela.put("nomeColuna", "PARCELA");
    parcela.put("tipoColuna", "T_NUMERO");
    parcela.put("tamanhoColuna", Integer.valueOf("10"));
    listaColunas.add(parcela);

    // VALOR.
    DataMap valor = new DataMap();
    valor.put("nomeColuna", "VALOR");
    valor.put("tipoColuna", "T_DECIMAL_MEDIO");
    valor.put("tamanhoColuna", Integer.valueOf("10"));
    // For VALOR the size is a total digit count (precision), not a character length, as
    // validarTamanhoCampos shows.
    listaColunas.add(valor);

    // A new list is built on every call, so callers may change it without affecting later calls.
    return listaColunas;
  }

  /**
   * Obtem a mensagem de erro por chave.
   * 
   * @param chave a chave com a mensagem.
   * @return a String.
   */
  public String getErrorMessage(String chave) {

    // Each branch looks up the key in MensagemLyceum and uses the built-in text only when the
    // lookup returns the key itself, meaning the catalogue has no entry for it. Callers always
    // receive readable text for known keys, even with an empty catalogue.
    if (chave.equals("lyceum.ly_lanc_deb_parc.cadastro.campo.lanc_deb.nao.informado")) {
      return chave.equals(MensagemLyceum.get(chave)) ? "Campo lanc_deb não informado." : MensagemLyceum.get(chave);
    }

    if (chave.equals("lyceum.ly_lanc_deb_parc.cadastro.tamanho.campo.lanc_deb.nao.permitido")) {
      return chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo lanc_deb não permitido." : MensagemLyceum.get(chave);
    }

    if (chave.equals("lyceum.ly_lanc_deb_parc.cadastro.campo.ano.nao.informado")) {
      return chave.equals(MensagemLyceum.get(chave)) ? "Campo ano não informado." : MensagemLyceum.get(chave);
    }

    if (chave.equals("lyceum.ly_lanc_deb_parc.cadastro.tamanho.campo.ano.nao.permitido")) {
      return chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo ano não permitido." : MensagemLyceum.get(chave);
    }

    if (chave.equals("lyceum.ly_lanc_deb_parc.cadastro.campo.mes.nao.informado")) {
      return chave.equals(MensagemLyceum.get(chave)) ? "Campo mes não informado." : MensagemLyceum.get(chave);
    }

    if (chave.equals("lyceum.ly_lanc_deb_parc.cadastro.tamanho.campo.mes.nao.permitido")) {
      return chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo mes não permitido." : MensagemLyceum.get(chave);
    }

    if (chave.equals("lyceum.ly_lanc_deb_parc.cadastro.campo.parcela.nao.informado")) {
      return chave.equals(MensagemLyceum.get(chave)) ? "Campo parcela não informado." : MensagemLyceum.get(chave);
    }

    if (chave.equals("lyceum.ly_lanc_deb_parc.cadastro.tamanho.campo.parcela.nao.permitido")) {
      return chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo parcela não permitido." : MensagemLyceum.get(chave);
    }

    if (chave.equals("lyceum.ly_lanc_deb_parc.cadastro.campo.valor.nao.informado")) {
      return chave.equals(MensagemLyceum.get(chave)) ? "Campo valor não informado." : MensagemLyceum.get(chave);
    }

    if (chave.equals("lyceum.ly_lanc_deb_parc.cadastro.tamanho.campo.valor.nao.permitido")) {
      return chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo valor não permitido." : MensagemLyceum.get(chave);
    }

    // This precision key has a built-in text, but validarTamanhoCampos reports VALOR overflow with
    // the size key instead.
    if (chave.equals("lyceum.ly_lanc_deb_parc.cadastro.precisao.campo.valor.nao.permitido")) {
      return chave.equals(MensagemLyceum.get(chave)) ? "Precisão do campo valor não permitido." : MensagemLyceum.get(chave);
    }

    if (chave.equals("lyceum.ly_lanc_deb_parc.cadastro.lancdebparc.nao.cadastrado")) {
      return chave.equals(MensagemLyceum.get(chave)) ? "LancDebParc não cadastrado." : MensagemLyceum.get(chave);
    }

    if (chave.equals("lyceum.ly_lanc_deb_parc.cadastro.lancdebparc.ja.cadastrado")) {
      return chave.equals(MensagemLyceum.get(chave)) ? "LancDebParc já cadastrado." : MensagemLyceum.get(chave);
    }

    // The insertion and alteration variants of this key are built dynamically in
    // validarForeignKeyFkLyLancDividaPaLyLanc from the operation name, so these two strings must
    // stay in step with that builder.
    if (chave.equals("lyceum.ly_lanc_deb_parc.cadastro.insercao.nao.permitida.nao.existe.lancdebito.associado.a.lancdebparc")) {
      return chave.equals(MensagemLyceum.get(chave)) ?
          "Inserção não permitida: não existe LancDebito associado a LancDebParc." : MensagemLyceum.get(chave);
    }

    if (chave.equals("lyceum.ly_lanc_deb_parc.cadastro.alteracao.nao.permitida.nao.existe.lancdebito.associado.a.lancdebparc")) {
      return chave.equals(MensagemLyceum.get(chave)) ?
          "Alteração não permitida: não existe LancDebito associado a LancDebParc." : MensagemLyceum.get(chave);
    }

    // Unknown keys are returned unchanged, so a misspelled key shows up as the raw key text rather
    // than as an exception.
    return chave;
  }

  /**
   * Checks the five fields in column order and throws LyceumException on the first one that
   * Validacoes.ehNullOuVazio reports as empty. A row missing both ano and mes is therefore
   * reported only for ano. All five columns are treated as mandatory whatever the operation.
   */
  protected void validarNull(Ly_lanc_deb_parc entidade, boolean validaIdentity) {
    // Campo obrigatório.
    if (Validacoes.ehNullOuVazio(entidade.getLanc_deb())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_lanc_deb_parc.cadastro.campo.lanc_deb.nao.informado"));
    }
    // Campo obrigatório.
    if (Validacoes.ehNullOuVazio(entidade.getAno())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_lanc_deb_parc.cadastro.campo.ano.nao.informado"));
    }
    // Campo obrigatório.
    if (Validacoes.ehNullOuVazio(entidade.getMes())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_lanc_deb_parc.cadastro.campo.mes.nao.informado"));
    }
    // Campo obrigatório.
    if (Validacoes.ehNullOuVazio(entidade.getParcela())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_lanc_deb_parc.cadastro.campo.parcela.nao.informado"));
    }
    // Campo obrigatório.
    if (Validacoes.ehNullOuVazio(entidade.getValor())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_lanc_deb_parc.cadastro.campo.valor.nao.informado"));
    }
  }

  /**
   * Size checks skip null fields, because presence is validarNull's job; validarCampos always runs
   * validarNull first on the same entity. Integral fields are measured by the character length of
   * toString, so a minus sign counts: -123456789 is 10 characters and passes, while 12345678901 is
   * 11 and fails.
   */
  protected void validarTamanhoCampos(Ly_lanc_deb_parc entidade) {
    // Validação de tamanho para o campo lanc_deb.
    // Tipo NUMERO: Como o tipo de dados não é decimal, transforma em String para comparação.
    final int TAMANHO_LANC_DEB =  10;
    if (entidade.getLanc_deb() != null && entidade.getLanc_deb().toString().length() > TAMANHO_LANC_DEB) {
      throw new LyceumException(getErrorMessage("lyceum.ly_lanc_deb_parc.cadastro.tamanho.campo.lanc_deb.nao.permitido"));
    }
    // Validação de tamanho para o campo ano.
    // Tipo ANO: Como o tipo de dados não é decimal, transforma em String para comparação.
    final int TAMANHO_ANO =  4;
    // Example: an ano of 12345 has length 5, which exceeds 4 and raises the size error.
    if (entidade.getAno() != null && entidade.getAno().toString().length() > TAMANHO_ANO) {
      throw new LyceumException(getErrorMessage("lyceum.ly_lanc_deb_parc.cadastro.tamanho.campo.ano.nao.permitido"));
    }
    // Validação de tamanho para o campo mes.
    // Tipo MES: Como o tipo de dados não é decimal, transforma em String para comparação.
    final int TAMANHO_MES =  2;
    // Example: a mes of 123 has length 3 and is rejected, while 12 passes. The value range itself
    // (such as 1 to 12) is not checked here.
    if (entidade.getMes() != null && entidade.getMes().toString().length() > TAMANHO_MES) {
      throw new LyceumException(getErrorMessage("lyceum.ly_lanc_deb_parc.cadastro.tamanho.campo.mes.nao.permitido"));
    }
    // Validação de tamanho para o campo parcela.
    // Tipo NUMERO: Como o tipo de dados não é decimal, transforma em String para comparação.
    final int TAMANHO_PARCELA =  10;
    if (entidade.getParcela() != null && entidade.getParcela().toString().length() > TAMANHO_PARCELA) {
      throw new LyceumException(getErrorMessage("lyceum.ly_lanc_deb_parc.cadastro.tamanho.campo.parcela.nao.permitido"));
    }
    // Validação de tamanho para o campo valor.
    // Tipo DECIMAL MEDIO.
    BigDecimal valorCampoValor = entidade.getValor();
    // VALOR uses numeric precision instead of string length, so the sign, decimal point and
    // exponent notation do not count.
    if (!Validacoes.ehNullOuVazio(valorCampoValor)) {
      // The value is rounded to 2 decimals before counting, and trailing zeros are stripped.
      // Example: 1234567890.1 becomes 1234567890.10 and then 1234567890.1, with precision 11, so
      // it fails. 123456789.50 becomes 123456789.5, with precision 10, so it passes. 1000.00
      // strips to 1E+3, with precision 1. The rounded value is used only for this check and is not
      // written back to the entity.
      valorCampoValor = valorCampoValor.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
      final int TAMANHO_VALOR =  10;
      // The null test is always true here, since the value was non-empty before setScale and
      // setScale never returns null.
      if (valorCampoValor != null && valorCampoValor.precision() > TAMANHO_VALOR) {
        throw new LyceumException(getErrorMessage("lyceum.ly_lanc_deb_parc.cadastro.tamanho.campo.valor.nao.permitido"));
      }
    }
  }


  /**
   * Picks which entity to check by operation. Insertion checks only the new row, removal only the
   * old row, and alteration checks both, new first. Any other OperacaoDAO value passes without
   * checks.
   */
  @Override
  protected void validarCampos(Ly_lanc_deb_parc entidadeVelha, Ly_lanc_deb_parc entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.INSERCAO) {
      // Validações para inserção.
      validarNull(entidadeNova, false);
      validarTamanhoCampos(entidadeNova);
    } else if (operacao == OperacaoDAO.REMOCAO) {
      // Validações para remoção.
      validarNull(entidadeVelha, true);
      validarTamanhoCampos(entidadeVelha);
    } else if (operacao == OperacaoDAO.ALTERACAO) {
      // Validações para alteração.
      validarNull(entidadeNova, true);
      validarTamanhoCampos(entidadeNova);
      // The old row is validated too during alteration, so an existing row that breaks these rules
      // cannot be updated until both versions pass.
      validarNull(entidadeVelha, true);
      validarTamanhoCampos(entidadeVelha);
    }
  }

  /**
   * Checks key existence against the repository, with a different rule per operation.
   */
  @Override
  protected void validarPrimaryKey(Ly_lanc_deb_parc entidadeVelha, Ly_lanc_deb_parc entidadeNova, OperacaoDAO operacao) {
    // Validação de primary key.
    if (operacao == OperacaoDAO.REMOCAO) {
      // Validações para remoção.
      if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_lanc_deb_parc.class)) {
        // Removal requires a non-null key that exists. A null key is reported as "não cadastrado"
        // instead of failing inside existePK.
        throw new LyceumException(getErrorMessage("lyceum.ly_lanc_deb_parc.cadastro.lancdebparc.nao.cadastrado"));
      }
    } else if (operacao == OperacaoDAO.ALTERACAO) {
      // Validações para alteração.
      if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_lanc_deb_parc.class)) {
        // Alteration checks the new row's key only when it is non-null. If the key columns change
        // to a key with no row, the update is rejected as not registered.
        throw new LyceumException(getErrorMessage("lyceum.ly_lanc_deb_parc.cadastro.lancdebparc.nao.cadastrado"));
      }
    } else if (operacao == OperacaoDAO.INSERCAO) {
      // Validações para inserção.
      if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_lanc_deb_parc.class)) {
        // Insertion rejects a key that already exists. A null key skips the check and is left to
        // the other validations and the database.
        throw new LyceumException(getErrorMessage("lyceum.ly_lanc_deb_parc.cadastro.lancdebparc.ja.cadastrado"));
      }
    }
  }

  /**
   * Checks that the row's LANC_DEB refers to an existing LY_LANC_DEBITO row. The check runs only
   * on insertion and alteration; removal never queries the parent table.
   */
  protected void validarForeignKeyFkLyLancDividaPaLyLanc(Ly_lanc_deb_parc entidadeVelha, Ly_lanc_deb_parc entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
      // A null LANC_DEB skips the lookup. validarNull would reject such a row anyway when
      // validarCampos runs on the same entity.
      if (entidadeNova.getLanc_deb() == null) {
        return;
      }

      // Na alteração, só valida se o lanc_deb mudou.
      if (operacao == OperacaoDAO.ALTERACAO) {
        // During alteration an unchanged LANC_DEB is assumed still valid, which saves a query on
        // every update that keeps the same parent. This needs the old entity to be non-null.
        if (entidadeNova.getLanc_deb().equals(entidadeVelha.getLanc_deb())) {
          return;
        }
      }

      // Existence is tested with a named parameter instead of string concatenation, so the value
      // is never spliced into the SQL text.
      String query = " SELECT DISTINCT 1 FROM LY_LANC_DEBITO WHERE  LY_LANC_DEBITO.LANC_DEB = :lanc_deb ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put("lanc_deb", entidadeNova.getLanc_deb());

      // The error key is assembled from the lower-cased operation text. getErrorMessage recognises
      // the "insercao" and "alteracao" forms of the key; any other text gets no built-in message,
      // and the key itself is shown.
      if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
        throw new LyceumException(getErrorMessage(
            new StringBuilder("lyceum.ly_lanc_deb_parc.cadastro.")
            .append(operacao.toString().toLowerCase())
            .append(".nao.permitida.nao.existe.lancdebito.associado.a.lancdebparc").toString()));
      }
    }
  }

  /**
   * Delegates to the single foreign-key rule this table has. Further constraints would be chained
   * here as more calls.
   */
  @Override
  protected void validarForeignKey(Ly_lanc_deb_parc entidadeVelha, Ly_lanc_deb_parc entidadeNova, OperacaoDAO operacao) {
    validarForeignKeyFkLyLancDividaPaLyLanc(entidadeVelha, entidadeNova, operacao);
  }

  /**
   * Runs the optional pre-insert procedure. It returns null when the procedure is absent, or
   * otherwise the error text the procedure writes to its first parameter.
   */
  @Override
  protected String executePrI(Ly_lanc_deb_parc entidade) {
    // existeEP is consulted first, so a database without this procedure skips the hook silently
    // instead of failing on the call.
    if (!existeEP("a_APrI_LY_LANC_DEB_PARC")) {
      return null;
    }
    // Only the statement is closed by the try block; the connection belongs to the repository and
    // stays open for the rest of the operation.
    Connection conn = getRepositorio().getConnection();

    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_LANC_DEB_PARC(?,?,?,?,?,?)}")) {
      // Parameter 1 is the procedure's error output and is sent as SQL NULL on input. Parameters 2
      // to 6 carry the row's columns in the same order as getDefinicaoColunas.
      stmt.setString(1, null);
      // Each integral key is sent as a BigDecimal built from its primitive value, and a null field
      // stays SQL NULL.
      stmt.setBigDecimal(2, entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb().longValue()) : null);
      stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
      stmt.setBigDecimal(4, entidade.getMes() != null ? new BigDecimal(entidade.getMes().byteValue()) : null);
      stmt.setBigDecimal(5, entidade.getParcela() != null ? new BigDecimal(entidade.getParcela().longValue()) : null);
      stmt.setBigDecimal(6, entidade.getValor());
      // All six parameters are registered as outputs, so the procedure can replace any column
      // before the insert happens.
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.registerOutParameter(2, Types.NUMERIC);
      stmt.registerOutParameter(3, Types.NUMERIC);
      stmt.registerOutParameter(4, Types.NUMERIC);
      stmt.registerOutParameter(5, Types.NUMERIC);
      stmt.registerOutParameter(6, Types.DECIMAL);
      stmt.execute();
      // The returned error text is passed back unchanged; deciding whether it aborts the insert is
      // left to the caller.
      erro = stmt.getString(1);
      // The fields are copied back from the procedure. JDBC getLong, getShort and getByte return 0
      // for SQL NULL, so a column the procedure sets to NULL comes back as 0, while getBigDecimal
      // keeps NULL as null.
      entidade.setLanc_deb(stmt.getLong(2));
      entidade.setAno(stmt.getShort(3));
      entidade.setMes(stmt.getByte(4));
      entidade.setParcela(stmt.getLong(5));
      entidade.setValor(stmt.getBigDecimal(6));
      return erro;

    } catch (SQLException e) { 
      // Every SQLException is rethrown as TechneApplicationException carrying the driver's
      // message, so callers handle a single exception type.
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      }
      throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * Runs the optional post-insert procedure with the final column values. Only the error output is
   * registered, so the entity is not changed after the insert.
   */
  @Override
  protected String executePoI(Ly_lanc_deb_parc entidade) {
    if (!existeEP("a_APoI_LY_LANC_DEB_PARC")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();

    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_LANC_DEB_PARC(?,?,?,?,?,?)}")) {
      // Same layout as the pre-insert call: parameter 1 is the error output, and parameters 2 to 6
      // are the columns, sent as input only.
      stmt.setString(1, null);
      stmt.setBigDecimal(2, entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb().longValue()) : null);
      stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
      stmt.setBigDecimal(4, entidade.getMes() != null ? new BigDecimal(entidade.getMes().byteValue()) : null);
      stmt.setBigDecimal(5, entidade.getParcela() != null ? new BigDecimal(entidade.getParcela().longValue()) : null);
      stmt.setBigDecimal(6, entidade.getValor());
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.execute();
      erro = stmt.getString(1);
      return erro;

    } catch (SQLException e) { 
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      }
      throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * Runs the optional pre-update procedure. Parameters 2 to 6 carry the old row as input only, and
   * parameters 7 to 11 carry the new row as input and output, so the procedure can adjust the
   * values about to be written.
   */
  @Override
  protected String executePrU(Ly_lanc_deb_parc entidadeNova, Ly_lanc_deb_parc entidadeVelha) {
    if (!existeEP("a_APrU_LY_LANC_DEB_PARC")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();

    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_LANC_DEB_PARC(?,?,?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      // The old values identify the stored row and are never read back, so entidadeVelha is left
      // unchanged.
      stmt.setBigDecimal(2, entidadeVelha.getLanc_deb() != null ? new BigDecimal(entidadeVelha.getLanc_deb().longValue()) : null);
      stmt.setBigDecimal(3, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
      stmt.setBigDecimal(4, entidadeVelha.getMes() != null ? new BigDecimal(entidadeVelha.getMes().byteValue()) : null);
      stmt.setBigDecimal(5, entidadeVelha.getParcela() != null ? new BigDecimal(entidadeVelha.getParcela().longValue()) : null);
      stmt.setBigDecimal(6, entidadeVelha.getValor());
      stmt.setBigDecimal(7, entidadeNova.getLanc_deb() != null ? new BigDecimal(entidadeNova.getLanc_deb().longValue()) : null);
      stmt.setBigDecimal(8, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
      stmt.setBigDecimal(9, entidadeNova.getMes() != null ? new BigDecimal(entidadeNova.getMes().byteValue()) : null);
      stmt.setBigDecimal(10, entidadeNova.getParcela() != null ? new BigDecimal(entidadeNova.getParcela().longValue()) : null);
      stmt.setBigDecimal(11, entidadeNova.getValor());
      stmt.registerOutParameter(1, Types.VARCHAR);
      // Only the new-row positions and the error text are registered as outputs, matching the
      // fields that are copied back below.
      stmt.registerOutParameter(7, Types.NUMERIC);
      stmt.registerOutParameter(8, Types.NUMERIC);
      stmt.registerOutParameter(9, Types.NUMERIC);
      stmt.registerOutParameter(10, Types.NUMERIC);
      stmt.registerOutParameter(11, Types.DECIMAL);
      stmt.execute();
      erro = stmt.getString(1);
      // The procedure's values overwrite entidadeNova. As in the pre-insert hook, a NULL integral
      // output becomes 0.
      entidadeNova.setLanc_deb(stmt.getLong(7));
      entidadeNova.setAno(stmt.getShort(8));
      entidadeNova.setMes(stmt.getByte(9));
      entidadeNova.setParcela(stmt.getLong(10));
      entidadeNova.setValor(stmt.getBigDecimal(11));
      return erro;

    } catch (SQLException e) { 
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      }
      throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * Runs the optional post-update procedure with old and new rows in the same 11-parameter layout
   * as the pre-update call. Only the error text is read back.
   */
  @Override
  protected String executePoU(Ly_lanc_deb_parc entidadeNova, Ly_lanc_deb_parc entidadeVelha) {
    if (!existeEP("a_APoU_LY_LANC_DEB_PARC")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();

    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_LANC_DEB_PARC(?,?,?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setBigDecimal(2, entidadeVelha.getLanc_deb() != null ? new BigDecimal(entidadeVelha.getLanc_deb().longValue()) : null);
      stmt.setBigDecimal(3, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
      stmt.setBigDecimal(4, entidadeVelha.getMes() != null ? new BigDecimal(entidadeVelha.getMes().byteValue()) : null);
      stmt.setBigDecimal(5, entidadeVelha.getParcela() != null ? new BigDecimal(entidadeVelha.getParcela().longValue()) : null);
      stmt.setBigDecimal(6, entidadeVelha.getValor());
      stmt.setBigDecimal(7, entidadeNova.getLanc_deb() != null ? new BigDecimal(entidadeNova.getLanc_deb().longValue()) : null);
      stmt.setBigDecimal(8, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
      stmt.setBigDecimal(9, entidadeNova.getMes() != null ? new BigDecimal(entidadeNova.getMes().byteValue()) : null);
      stmt.setBigDecimal(10, entidadeNova.getParcela() != null ? new BigDecimal(entidadeNova.getParcela().longValue()) : null);
      stmt.setBigDecimal(11, entidadeNova.getValor());
      stmt.registerOutParameter(1, Types.VARCHAR);
      // No column outputs are registered, so neither entity is changed after the update.
      stmt.execute();
      erro = stmt.getString(1);
      return erro;

    } catch (SQLException e) { 
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      }
      throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * Runs the optional pre-delete procedure. All five column parameters are registered as outputs,
   * like the pre-insert hook, so the procedure can rewrite the entity before the delete.
   */
  @Override
  protected String executePrD(Ly_lanc_deb_parc entidade) {
    if (!existeEP("a_APrD_LY_LANC_DEB_PARC")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();

    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_LANC_DEB_PARC(?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setBigDecimal(2, entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb().longValue()) : null);
      stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
      stmt.setBigDecimal(4, entidade.getMes() != null ? new BigDecimal(entidade.getMes().byteValue()) : null);
      stmt.setBigDecimal(5, entidade.getParcela() != null ? new BigDecimal(entidade.getParcela().longValue()) : null);
      stmt.setBigDecimal(6, entidade.getValor());
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.registerOutParameter(2, Types.NUMERIC);
      stmt.registerOutParameter(3, Types.NUMERIC);
      stmt.registerOutParameter(4, Types.NUMERIC);
      stmt.registerOutParameter(5, Types.NUMERIC);
      stmt.registerOutParameter(6, Types.DECIMAL);
      stmt.execute();
      erro = stmt.getString(1);
      // The read-back values replace the entity's fields. A NULL key output becomes 0, which
      // changes which row the entity identifies from here on.
      entidade.setLanc_deb(stmt.getLong(2));
      entidade.setAno(stmt.getShort(3));
      entidade.setMes(stmt.getByte(4));
      entidade.setParcela(stmt.getLong(5));
      entidade.setValor(stmt.getBigDecimal(6));
      return erro;

    } catch (SQLException e) { 
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      }
      throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * Runs the optional post-delete procedure with the deleted row's values as input only and
   * returns its error text.
   */
  @Override
  protected String executePoD(Ly_lanc_deb_parc entidade) {
    if (!existeEP("a_APoD_LY_LANC_DEB_PARC")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();

    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_LANC_DEB_PARC(?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setBigDecimal(2, entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb().longValue()) : null);
      stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
      stmt.setBigDecimal(4, entidade.getMes() != null ? new BigDecimal(entidade.getMes().byteValue()) : null);
      stmt.setBigDecimal(5, entidade.getParcela() != null ? new BigDecimal(entidade.getParcela().longValue()) : null);
      stmt.setBigDecimal(6, entidade.getValor());
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.execute();
      // A null return here can mean the procedure set no error text; it differs from the null
      // returned when the procedure does not exist only in whether the procedure ran.
      erro = stmt.getString(1);
      return erro;

    } catch (SQLException e) { 
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      }
      throw new TechneApplicationException(e.getMessage());
    }
  }

}
